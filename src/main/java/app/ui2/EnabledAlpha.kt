package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Dims the content to [disabledAlpha] unless [enabled]. */
fun Modifier.enabledAlpha(enabled: Boolean, disabledAlpha: Float = 0.5f): Modifier = if (enabled) this else alpha(disabledAlpha)
