package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/** One text of the spotlight tooltip (ShowShapePicker): on [maxLines] lines, cut with an ellipsis. */
@Composable
fun ShowLabeledIcon(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 1,
    textAlign: TextAlign? = null,
    textStyle: TextStyle,
) = Text(text, modifier, textAlign = textAlign, overflow = TextOverflow.Ellipsis, maxLines = maxLines, style = textStyle)
