/*
 * Fills the space it is given with a centred message and a retry button; the button only calls
 * back, so the caller decides what a retry reloads.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R

/** The list could not be loaded: a message and a retry button that runs [onRetry]. */
@Composable
fun RetryContent(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    // fillMaxSize follows the caller's modifier, so sizes the caller sets constrain it first.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.directory_load_failed))
        Button(onClick = onRetry) { Text(stringResource(R.string.directory_retry)) }
    }
}
