package app.canvas

import c1.O_2
import wj.B_2

class GraphicsLayerBlock(
    val startAlpha: Float,
    val startScale: Float,
    val endScale: Float,
    val flipState: Jc.f_2,
    val elevation: Float,
) : Ij.l {

    override fun invoke(o: Any?): Any? {
        o as O_2
        val transform: Kc.a_2 = Kc.a_2(startAlpha, startScale, endScale, flipState, elevation)
        // The transform is applied first, then d(true) is set on the same scope.
        o.m(transform)
        o.d(true)
        return B_2.a
    }
}
