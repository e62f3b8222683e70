package app.swipe.animation

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Dp
import app.chat.spacing.ChatSpacing
import app.pages.Toast2

internal class GraphicsLayerBlock(
    private val scaleState: State<Toast2>,
    private val rotationState: State<Number>,
    private val progressState: State<Dp>,
    private val alphaState: State<Number>,
    private val index: Int,
    private val items: SnapshotStateList<*>
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {

        val offsetDp = scaleState.value.offsetDp

        // horizontal offset in px, scaled by the animated fraction
        val swipeCardOffsetPx = graphicsLayer.density * offsetDp
        // With offsetDp 100, density 2 and a rotation value of 0.5, translationX is 100 px.
        graphicsLayer.translationX = rotationState.value.toFloat() * swipeCardOffsetPx

        // the card tilts along with its horizontal offset
        val swipeScreenTiltOffsetPx = graphicsLayer.density * offsetDp
        // The same 200 px at a value of 0.5 gives 100 / 70, about 1.4 degrees.
        val swipeScreenTiltAngle = rotationState.value.toFloat() * swipeScreenTiltOffsetPx / 70

        // the tilt is kept within -90 to 90 degrees
        graphicsLayer.rotationZ = swipeScreenTiltAngle.coerceIn(-90f, 90f)

        // vertical offset, converted from dp to px
        val progressYOffsetDp = progressState.value.value
        graphicsLayer.translationY = graphicsLayer.density * progressYOffsetDp

        val scale = alphaState.value.toFloat()
        graphicsLayer.scaleX = scale
        graphicsLayer.scaleY = scale

        // only the last three cards get an elevation shadow
        val firstShadowedIndex = items.size - 3
        // With 5 items, indices 2 to 4 get 2 dp of shadow; with 3 or fewer items, every card does.
        graphicsLayer.shadowElevation = if (index >= firstShadowedIndex) graphicsLayer.density * 2 else 0f

        graphicsLayer.shape = ChatSpacing.shapeOf(ChatSpacing.defaultSpacing)
        // Clipping cuts the drawn content to the shape, not only the outline.
        graphicsLayer.clip = true
    }
}
