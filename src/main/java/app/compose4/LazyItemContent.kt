/*
 * Supplies lazy-list item content for the timeline's empty state, and a modifier that bounds a
 * composable's height by a count of text lines. The two item builders read the pixel height from
 * an IntState inside the composable lambda, so the item recomposes when that value changes. They
 * convert that height to dp with the current density and pass the same theme colors to
 * TimelineEmptyState, differing only in the extra 260f argument. heightForLines measures sample
 * text again only when the style, density, direction or font changes, and turns the line counts
 * into heightIn bounds.
 */
package app.compose4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.EmptyTextReplacement
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.validateMinMaxLines
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Dp
import app.components.TimelineEmptyState
import app.theme.appTheme

/** List item showing the empty state, as tall as [heightPx] pixels. */
internal fun emptyStateItem(
    heightPx: IntState,
    imageRes: Int,
    messageRes: Int
): @Composable LazyItemScope.() -> Unit = {
    val height = with(LocalDensity.current) { heightPx.intValue.toDp() }
    TimelineEmptyState(
        Modifier.fillMaxWidth().height(height),
        imageRes,
        messageRes,
        appTheme().iconTint,
        null,
        MaterialTheme.colorScheme.background
    )
}

/** Same as [emptyStateItem], with 260 passed as the empty state's float argument. */
internal fun largeEmptyStateItem(
    heightPx: IntState,
    imageRes: Int,
    messageRes: Int
): @Composable LazyItemScope.() -> Unit = {
    val height = with(LocalDensity.current) { heightPx.intValue.toDp() }
    TimelineEmptyState(
        Modifier.fillMaxWidth().height(height),
        imageRes,
        messageRes,
        appTheme().iconTint,
        null,
        MaterialTheme.colorScheme.background,
        260f
    )
}

/**
 * Limits the height to what [minLines] and [maxLines] lines of [textStyle] take up.
 * The line height is measured as the difference between two lines and one line of sample text.
 */
internal fun Modifier.heightForLines(
    textStyle: TextStyle,
    minLines: Int,
    maxLines: Int
): Modifier = composed {
    // Invalid line counts are rejected here, before any text is measured.
    validateMinMaxLines(minLines, maxLines)
    // A one-line minimum with no maximum bounds nothing, so no text is measured and no height
    // limit is added.
    if (minLines == 1 && maxLines == Int.MAX_VALUE) return@composed Modifier

    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val layoutDirection = LocalLayoutDirection.current
    val resolvedStyle = remember(textStyle, layoutDirection) {
        resolveDefaults(textStyle, layoutDirection)
    }
    // The resolved typeface is a State, and its value keys the two measurements below, so they are
    // redone when a font finishes loading.
    val typeface = remember(fontFamilyResolver, resolvedStyle) {
        fontFamilyResolver.resolve(
            resolvedStyle.fontFamily,
            resolvedStyle.fontWeight ?: FontWeight.Normal,
            resolvedStyle.fontStyle ?: FontStyle.Normal,
            resolvedStyle.fontSynthesis ?: FontSynthesis.All
        )
    }
    val firstLineHeight = remember(density, fontFamilyResolver, textStyle, layoutDirection, typeface.value) {
        computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver, EmptyTextReplacement, 1).height
    }
    val firstTwoLinesHeight = remember(density, fontFamilyResolver, textStyle, layoutDirection, typeface.value) {
        computeSizeForDefaultText(
            resolvedStyle,
            density,
            fontFamilyResolver,
            EmptyTextReplacement + "\n" + EmptyTextReplacement,
            2
        ).height
    }
    // Subtracting one line from two leaves the height each further line adds, without whatever
    // only the first line carries. Example: one line of 20 px and two lines of 36 px give 16 px
    // per line, so minLines 3 yields 2 * 16 + 20 = 52 px.
    val lineHeight = firstTwoLinesHeight - firstLineHeight
    val minHeight = if (minLines == 1) null else (minLines - 1) * lineHeight + firstLineHeight
    // A side left unbounded becomes null here and Dp.Unspecified below, so heightIn constrains
    // only the other side.
    val maxHeight = if (maxLines == Int.MAX_VALUE) null else (maxLines - 1) * lineHeight + firstLineHeight
    Modifier.heightIn(
        min = minHeight?.let { with(density) { it.toDp() } } ?: Dp.Unspecified,
        max = maxHeight?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
    )
}
