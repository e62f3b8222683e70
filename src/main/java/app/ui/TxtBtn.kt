/*
 * Draws a Material 3 text button whose label comes from a string resource. The label colour is
 * chosen from the enabled and selected flags, and the click lambda goes straight to TextButton.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle

/** A text button (app/ui/ResetApplyBar.kt): [stringResId] in [textColor], or [disabledTextColor] while not enabled. */
@Composable
fun TxtBtn(
    stringResId: Int,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    disabledTextColor: Color = MaterialTheme.colorScheme.onSurface,
    textColor: Color = MaterialTheme.colorScheme.onSurface,
    onTextButtonClicked: () -> Unit,
) {
    TextButton(onClick = onTextButtonClicked, modifier = modifier, enabled = isEnabled) {
        // Disabled wins over selected: with isEnabled false and isSelected true, the label takes
        // disabledTextColor, not the theme primary.
        Text(
            text = stringResource(stringResId),
            style = textStyle,
            color = if (!isEnabled) disabledTextColor else if (isSelected) MaterialTheme.colorScheme.primary else textColor,
        )
    }
}
