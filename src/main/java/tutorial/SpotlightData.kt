/*
 * Pairs a tutorial with an optional target rectangle and tag.
 */
package tutorial

import androidx.compose.ui.geometry.Rect

data class SpotlightData(
    val rect: Rect?,
    val tag: String?,
    val tutorialType: Tutorial,
)
