package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.RetryContent

/** A screen that could not load for want of the network: the retry screen, whose retry runs [onRefresh]. */
@Composable
fun NetworkAwareScreen(modifier: Modifier = Modifier, onRefresh: () -> Unit) {
    RetryContent(modifier = modifier, onRetry = onRefresh)
}
