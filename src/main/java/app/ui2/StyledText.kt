/*
 * Wraps Material 3 Text with a fixed ellipsis overflow.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** [text] in [style], cut to [maxLines], aligned by [textAlign] when given. */
@Composable
fun StyledText(text: String, style: TextStyle, modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE, textAlign: TextAlign? = null) {
    // Text cut at maxLines ends in an ellipsis. The default Int.MAX_VALUE never cuts, and a null
    // textAlign leaves alignment to the style.
    Text(text = text, style = style, modifier = modifier, maxLines = maxLines, overflow = TextOverflow.Ellipsis, textAlign = textAlign)
}
