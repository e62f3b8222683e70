package app.canvas

import androidx.compose.ui.graphics.GraphicsLayerScope
import app.tutorial.shape.InAppTutorialShape
import kotlin.jvm.functions.Function1
import tutorial.TooltipShape

/**
 * The spotlight tooltip's layer (ShowShapePicker): its shape, the tooltip bubble with its arrow
 * (corner [startAlpha], arrow height [startScale] and width [endScale] in dp, the arrow's kind
 * [flipState] and its x [elevation] in pixels), clipping the tooltip.
 */
class GraphicsLayerBlock(
    val startAlpha: Float,
    val startScale: Float,
    val endScale: Float,
    val flipState: TooltipShape,
    val elevation: Float,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        o as GraphicsLayerScope
        val transform = InAppTutorialShape(startAlpha, startScale, endScale, flipState, elevation)
        // The transform is applied first as the layer shape, then clip is set on the same scope.
        o.shape = transform
        o.clip = true
        return Unit
    }
}
