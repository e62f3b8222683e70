package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** A screen's frame: [content], with the system back going to [onBackPressed] when one is given. */
@Composable
fun ContentScreen(onBackPressed: (() -> Unit)?, content: @Composable () -> Unit) {
    if (onBackPressed != null) BackHandler(onBack = onBackPressed)
    content()
}
