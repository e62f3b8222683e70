package app.ui2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** Draws the element at [alpha] while [isDimmed], as it is otherwise. */
fun Modifier.dimmed(isDimmed: Boolean, alpha: Float = 0.3f): Modifier = if (isDimmed) this.alpha(alpha) else this
