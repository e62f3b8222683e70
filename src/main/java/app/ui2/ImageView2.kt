package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

/** A text in [style], aligned by [alignment], on at most [softWrap] lines. */
@Composable
fun ImageView2(
    text: String,
    modifier: Modifier = Modifier,
    alignment: TextAlign = TextAlign.Start,
    style: TextStyle = TextStyle.Default,
    softWrap: Int = Int.MAX_VALUE,
) {
    Text(text = text, modifier = modifier, style = style, textAlign = alignment, maxLines = softWrap)
}
