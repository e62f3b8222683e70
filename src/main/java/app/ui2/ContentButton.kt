/*
 * Draws the given text with the caller's style and modifier, handing all three unchanged to
 * Material 3's Text.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** A title line: [text] in [style]. */
@Composable
fun ContentButton(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    Text(text = text, style = style, modifier = modifier)
}
