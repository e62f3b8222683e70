/*
 * Shows text aligned to the start with no line limit by default, so the ellipsis only cuts in when
 * a caller passes a smaller maxLines.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** A paragraph of [text] in [style]. */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle,
) {
    Text(text = text, modifier = modifier, textAlign = textAlign, maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = style)
}
