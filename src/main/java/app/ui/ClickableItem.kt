/*
 * Draws a Material 3 button that shows a small spinner instead of its label while loading, and
 * refuses clicks during that time.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A button labelled [labelResId]; while [isLoading] it shows progress and takes no clicks. */
@Composable
fun ClickableItem(
    @StringRes labelResId: Int,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // The button is enabled only when enabled is true and isLoading is false, so onClick never
    // fires while loading.
    Button(onClick = onClick, modifier = modifier, enabled = enabled && !isLoading) {
        // The 20dp spinner takes the label's place inside the same button.
        if (isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp))
        else Text(text = stringResource(labelResId))
    }
}
