/*
 * Builds styled text for Compose and turns handwriting input into editing commands.
 * RichTextContent joins a list of AnnotatedTextModel items into one AnnotatedString and hands it
 * to a Material Text. The other two functions do not edit text themselves. They produce
 * EditCommand values and pass them to the caller's onEdit callback. One commits a gesture's
 * fallback text. expandDeletionToWord widens a deletion range using the character tests from
 * TextSelectionUtils, then issues its commands in an order the deletion depends on.
 */
package app.ui

import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputConnection
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import app.ui4.AnnotatedTextModel

/**
 * Every recomposition rebuilds the whole annotated string from texts; an empty list gives an empty
 * Text.
 */
@Composable
fun RichTextContent(
    texts: List<AnnotatedTextModel>,
    modifier: Modifier = Modifier,
    maxLines: Int,
    minLines: Int,
    textAlign: TextAlign,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    val context = LocalContext.current
    val annotatedText =
        buildAnnotatedString {
            // A single space goes between items, never before the first, unless an item's
            // skipSpace() is true; for example "Hello" and "world" become "Hello world". An item
            // with onSeparateLine is followed by a newline, and the next item still gets its
            // leading space after that newline unless it skips it.
            texts.forEachIndexed { index, textInfo ->
                if (index != 0 && !textInfo.skipSpace()) {
                    append(" ")
                }
                if (textInfo.onClick != null) {
                    e(textInfo.text.resolve(context))
                }
                // style() is called once per property, and the span carries only these five
                // attributes.
                withStyle(
                    SpanStyle(
                        color = textInfo.style().color,
                        fontWeight = textInfo.style().fontWeight,
                        fontSize = textInfo.style().fontSize,
                        textDecoration = textInfo.style().textDecoration,
                        fontFamily = textInfo.style().fontFamily,
                    ),
                ) {
                    append(textInfo.text.resolve(context))
                }
                // This is guarded by the same onClick test as the call before the styled text, so
                // for each clickable item both calls happen together.
                if (textInfo.onClick != null) {
                    pop()
                }
                if (textInfo.onSeparateLine) {
                    append("\n")
                }
            }
        }
    Text(
        text = annotatedText,
        modifier = modifier,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        minLines = minLines,
    )
}

/**
 * Returns FAILED without calling onEdit when the gesture carries no fallback text; otherwise it
 * commits that text in place of the gesture.
 */
fun handleHandwritingFallback(
    gesture: HandwritingGesture,
    onEdit: (EditCommand) -> Unit,
): Int {
    val text = gesture.fallbackText ?: return InputConnection.HANDWRITING_GESTURE_RESULT_FAILED
    // A new cursor position of 1 places the cursor right after the committed text, as in
    // InputConnection.commitText.
    onEdit(
        CommitTextCommand(
            text,
            1,
        ),
    )
    return InputConnection.HANDWRITING_GESTURE_RESULT_FALLBACK
}

/**
 * Grows the range over the whitespace next to it when the other side is whitespace or punctuation,
 * then moves the cursor to the range end and deletes the range.
 */
fun expandDeletionToWord(
    range: TextRange,
    text: AnnotatedString,
    expand: Boolean,
    onEdit: (EditCommand) -> Unit,
) {
    // When expand is false, the range is deleted exactly as given.
    val selection =
        if (expand) {
            val start = range.start
            val end = range.end
            var newStart = start
            var newEnd = end

            // At the text's start and end, a '\n' code point stands in for the missing neighbour;
            // it passes isWhitespaceOrNbsp but never passes isSelectableSpace.
            var charBefore =
                if (newStart > 0) Character.codePointBefore(text.text, newStart) else '\n'.code
            var charAfter = if (newEnd < text.text.length) Character.codePointAt(text.text, newEnd) else '\n'.code

            when {
                // Trace: in "a  b." deleting b as range 3..4, charBefore is a space and charAfter
                // '.' is punctuation. The loop walks back over both spaces, the range becomes
                // 1..4, and the deletion leaves "a.".
                isSelectableSpace(charBefore) && (isWhitespaceOrNbsp(charAfter) || isPunctuation(charAfter)) -> {
                    // Steps back by the code point's char count, so a surrogate pair is skipped
                    // whole; the loop stops at index 0 or at the first character that is not a
                    // selectable space.
                    while (newStart != 0) {
                        newStart -= Character.charCount(charBefore)
                        if (newStart != 0) {
                            charBefore = Character.codePointBefore(text.text, newStart)
                            if (isSelectableSpace(charBefore)) {
                                continue
                            } else {
                                break
                            }
                        } else {
                            break
                        }
                    }
                    TextRange(newStart, newEnd)
                }

                isSelectableSpace(charAfter) && (isWhitespaceOrNbsp(charBefore) || isPunctuation(charBefore)) -> {
                    var currentEnd = newEnd
                    while (true) {
                        // Stops when currentEnd reaches the text length or at the first code point
                        // that is not a selectable space.
                        currentEnd += Character.charCount(charAfter)
                        if (currentEnd != text.text.length) {
                            charAfter = Character.codePointAt(text.text, currentEnd)
                            if (isSelectableSpace(charAfter)) {
                                continue
                            }
                        }
                        break
                    }
                    TextRange(newStart, currentEnd)
                }

                else -> {
                    range
                }
            }
        } else {
            range
        }

    // The cursor is collapsed at the range end first, because DeleteSurroundingTextCommand counts
    // characters before the cursor; deleting selection.length of them then removes exactly the
    // range.
    val finalEnd = selection.end
    arrayOf<EditCommand>(
        SetSelectionCommand(finalEnd, finalEnd),
        DeleteSurroundingTextCommand(selection.length, 0),
    ).forEach(onEdit)
}
