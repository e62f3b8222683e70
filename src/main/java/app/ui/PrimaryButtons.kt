package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.stringResource

/** The app's filled button: [content] in a button of [shape] that calls [onClick]. */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    content: @Composable RowScope.() -> Unit,
) {
    Button(onClick = onClick, modifier = modifier, shape = shape, content = content)
}

/**
 * The app's full-width filled button with the text [textRes] in [textStyle] on [containerColor] (the theme's when
 * unspecified); [onClick] runs while [isEnabled].
 */
@Composable
fun PrimaryButton(
    textRes: Int,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    textStyle: TextStyle = LocalTextStyle.current,
    containerColor: Color = Color.Unspecified,
    onClick: () -> Unit,
) {
    Button(
        onClick = onClick, modifier = modifier.fillMaxWidth(), enabled = isEnabled, shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
    ) {
        Text(text = stringResource(textRes), style = textStyle)
    }
}
