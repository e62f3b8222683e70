/*
 * Shows a string resource as a TextButton's label in the caller's style and color, with an
 * optional underline.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

/** A text button that reads like a link: the string [textRes] in [textStyle], underlined if [underline]. */
@Composable
fun TextLinkButton(textRes: Int, modifier: Modifier, textStyle: TextStyle, underline: Boolean, color: Color, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        // A null textDecoration keeps any decoration already in textStyle, while Underline
        // overrides it. The color likewise overrides the style's color unless it is
        // Color.Unspecified.
        Text(
            text = stringResource(textRes),
            style = textStyle,
            color = color,
            textDecoration = if (underline) TextDecoration.Underline else null,
        )
    }
}
