package app.canvas

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.jvm.functions.Function1

class GraphicsLayerBlock(
    val startAlpha: Float,
    val startScale: Float,
    val endScale: Float,
    val flipState: Jc.f_2,
    val elevation: Float,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        o as GraphicsLayerScope
        val transform: Kc.a_2 = Kc.a_2(startAlpha, startScale, endScale, flipState, elevation)
        // The transform is applied first as the layer shape, then clip is set on the same scope.
        o.shape = transform
        o.clip = true
        return Unit
    }
}
