/*
 * Translates handwriting gesture geometry, given in screen coordinates, into text offsets and
 * ranges on a Compose LegacyTextFieldState, and classifies code points for the deletion expansion
 * in TextHelpers. The file-level suppression lets the code reach LegacyTextFieldState and its
 * layoutResult and layoutCoordinates, which Compose does not expose publicly. Each screen-space
 * lookup converts through layoutCoordinates.screenToLocal and then queries the MultiParagraph.
 * When the field has no layout yet, the lookups return -1 or TextRange.Zero. The file also holds
 * an error box that shows a retry message in a centred column.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.ui

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.dp
import app.chat.spacing.Alignment as SpacingAlignment

/**
 * Background comes before padding in the modifier chain, so the error colour and the small shape
 * also cover the 16 dp padded area around the message.
 */
@Composable
fun ErrorRetryContent(
    modifier: Modifier = Modifier,
    onRetryClicked: () -> Unit,
) {
    val errorRed = SpacingAlignment.errorBackground
    val colors = MaterialTheme.shapes.small
    CenteredColumnContent(
        modifier =
            modifier
                .background(
                    color = errorRed,
                    shape = colors,
                ).padding(16.dp),
        content = { RetryMessage(onRetryClicked = onRetryClicked) },
    )
}

@Composable
fun CenteredColumnContent(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Children stack from the top and are centred horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

/** Text offset at the vertical middle of the line hit by a point given in screen coordinates, or -1. */
fun LegacyTextFieldState.findTextOffset(
    point: Offset,
    viewConfig: ViewConfiguration?,
): Int {
    // Returns -1 when the field has no layout or no coordinates yet, so callers must check for -1
    // before using the offset.
    val layout =
        this.layoutResult?.value?.multiParagraph
            ?: return -1
    val coordinates =
        this.layoutCoordinates
            ?: return -1
    val localPosition =
        coordinates.screenToLocal(point)
    val line =
        findLineForPoint(layout, localPosition, viewConfig)
    if (line == -1) {
        return -1
    }
    // The y is snapped to the middle of the hit line, so a point inside the margin above or below
    // the line still resolves to it; for a line from 40 to 60, the query uses y = 50.
    val top =
        layout.getLineTop(line)
    val bottom =
        layout.getLineBottom(line)
    return layout
        .getOffsetForPosition(
            localPosition.copy(y = (bottom + top) / 2.0f),
        )
}

/**
 * Returns the union of the ranges under both rectangles, or TextRange.Zero if either rectangle
 * covers no text, which includes the case where the field has no layout.
 */
fun LegacyTextFieldState.getSelectionRange(
    start: Rect,
    end: Rect,
    granularity: TextGranularity,
): TextRange {
    val startOffset = getLayoutOffset(start, granularity)
    if (startOffset.collapsed) {
        return TextRange.Zero
    }
    val endOffset = getLayoutOffset(end, granularity)
    if (endOffset.collapsed) {
        return TextRange.Zero
    }
    // Start 5..9 and end 2..4 give 2..9, so the order of the two rectangles does not matter.
    return TextRange(
        minOf(startOffset.start, endOffset.start),
        maxOf(startOffset.end, endOffset.end),
    )
}

/**
 * Inside a line, the result is true where the bidi run direction differs between offset - 1 and
 * offset; at a line's start or end, it is true where the run direction differs from the paragraph
 * direction.
 */
fun TextLayoutResult.isLineBreakBoundary(offset: Int): Boolean {
    val layout =
        this.multiParagraph
    val line =
        layout
            .getLineForOffset(offset)
    // offset - 1 is read only after this check, so it is at least the line start and is never
    // negative.
    if (offset != getLineStart(line)) {
        if (offset != layout.getLineEnd(line, false)) {
            return this.getBidiRunDirection(offset) != this.getBidiRunDirection(offset - 1)
        }
    }
    return this.getParagraphDirection(offset) != this.getBidiRunDirection(offset)
}

/**
 * The x and y carry over unchanged; no coordinate conversion happens here.
 */
fun PointF.pointToLong(): Offset = Offset(x, y)

/** Line under the point, allowing the configured margin around the text, or -1. */
fun findLineForPoint(
    layout: MultiParagraph,
    point: Offset,
    viewConfig: ViewConfiguration?,
): Int {
    // Without a view configuration the margin is 0, so only points inside the line bounds and the
    // layout width count.
    val slop =
        viewConfig?.handwritingGestureLineMargin ?: 0.0f
    val y =
        point.y
    val line =
        layout
            .getLineForVerticalPosition(y)
    // With slop 4 and a line spanning 100 to 120, y = 97 is accepted and y = 95 returns -1.
    if (y < layout.getLineTop(line) - slop) {
        return -1
    }
    if (y > layout.getLineBottom(line) + slop) {
        return -1
    }
    val x =
        point.x
    // The horizontal bounds use the whole layout width, not the width of the line's own text.
    if (x < (-slop)) {
        return -1
    }
    if (x > layout.width + slop) {
        return -1
    }
    return line
}

/** Text range covered by a rectangle given in screen coordinates. */
fun LegacyTextFieldState.getLayoutOffset(
    rect: Rect,
    granularity: TextGranularity,
): TextRange {
    val layout =
        this
            .layoutResult
            ?.value
            ?.multiParagraph
    val coordinates =
        this
            .layoutCoordinates
    if (layout != null && coordinates != null) {
        // Translating by the local position of the screen origin shifts the rectangle from screen
        // into layout coordinates; ContainsCenter includes a unit of the given granularity only
        // when its centre lies inside the rectangle.
        return layout.getRangeForRect(
            rect.translate(
                coordinates
                    .screenToLocal(Offset.Zero),
            ),
            granularity,
            TextInclusionStrategy.ContainsCenter,
        )
    }
    return TextRange.Zero
}

/**
 * Compares the general category from Character.getType against a fixed set of category values; a
 * code point in any other category is not punctuation.
 */
fun isPunctuation(i1: Int): Boolean =
    when (Character.getType(i1)) {
        30, 29, 24, 23, 22, 21, 20 -> true
        else -> false
    }

/**
 * Accepts everything Character.isWhitespace accepts, plus code point 160.
 */
fun isWhitespaceOrNbsp(i1: Int): Boolean = Character.isWhitespace(i1) || i1 == 160

fun isSelectableSpace(i1: Int): Boolean =
    isWhitespaceOrNbsp(i1) &&
        Character.getType(i1) != Character.PARAGRAPH_SEPARATOR.toInt() &&
        Character.getType(i1) != Character.LINE_SEPARATOR.toInt() &&
        i1 != 10
