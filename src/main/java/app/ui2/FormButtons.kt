/*
 * Supplies a form's two button styles: a 50dp-high filled button that is disabled while the form
 * is not valid, and a full-width text link in the primary color.
 */
package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** The form's full-width button showing [textRes]; it takes clicks only while [isValid]. */
@Composable
fun ActionButton(
    textRes: Int,
    isValid: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // enabled follows isValid, so an invalid form's taps never reach onClick.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(50.dp),
        enabled = isValid,
    ) {
        Text(text = stringResource(textRes), style = MaterialTheme.typography.titleSmall)
    }
}

/** A text link showing [textRes] across the form's width. */
@Composable
fun TextLinkButton(
    textRes: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, and full width is added after it.
    TextButton(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Text(
            text = stringResource(textRes),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
