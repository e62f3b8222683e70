/*
 * Offers a Modifier extension that makes content pulse. One infinite transition drives alpha from
 * 1 to 0.3 and a downward offset from 0 to 10 pixels, both over 700 ms with reversal. Because they
 * start and reverse together, the content is faintest at its lowest point.
 */
package app.permissions

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer

object PulseModifier {
    /**
     * composed gives each place that uses the modifier its own remembered transition.
     */
    fun Modifier.pulse(): Modifier = composed {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        val alpha by infiniteTransition.animateFloat(
            initialValue = 1f, targetValue = 0.3f,
            animationSpec = infiniteRepeatable(
                animation = tween(700, 0),
                repeatMode = RepeatMode.Reverse
            ), label = ""
        )
        val offset by infiniteTransition.animateFloat(
            initialValue = 0f, targetValue = 10f,
            animationSpec = infiniteRepeatable(
                animation = tween(700, 0),
                repeatMode = RepeatMode.Reverse
            ), label = ""
        )
        // The animated values are read inside the layer block, so each frame updates only the
        // layer. this.alpha names the layer property rather than the local value.
        graphicsLayer { this.alpha = alpha; translationY = offset }
    }
}
