package app.ui2

import androidx.compose.ui.Modifier
import app.ui.shimmer

/**
 * The loading placeholder over an element while [visible] (the section title row's title and its
 * "see more"): the app's shimmer. [fraction] is the callers' share for the element (0.2 to 0.5); the
 * shimmer covers the whole element.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.placeholder(visible: Boolean, fraction: Float = 1f): Modifier = shimmer(visible)
