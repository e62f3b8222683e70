package progress

import b1.f_2
import c1.J_2
import c1.K_2
import c1.S_2
import c1.g_2
import app.animation.k0_2
import Ij.l
import J0.d0_2
import J0.g1_2
import S1.m_2
import u1.x0_2
import Y5.g6_2
import Z5.E2_2
import kotlin.jvm.internal.u_2

class DrawProgressLambda(
    val paint: K_2,
    val outlineRef: x0_2,
    val shape: S_2,
    val color: Long,
    val highlight: ProgressHighlight,
    val layoutDirectionRef: x0_2,
    val sizeRef: x0_2,
    firstProgress: k0_2<*, *>,
    secondProgress: k0_2<*, *>,
    val animate: d0_2<*>
) : u_2<Any?>(1),
    l<Any?, Any?> {
    val firstProgress: g1_2<*> = firstProgress
    val secondProgress: g1_2<*> = secondProgress

    override fun invoke(p1: Any?): Any? {
        // Receiver of the drawWithContent block
        val drawScope = p1 as u1.K_2
        // The range is inclusive, so exactly 0.99 takes this branch; below 0.01 this stage draws
        // nothing.
        if ((firstProgress.value as Number).toFloat()
            in 0.01f..0.99f
        ) {
            (paint as g_2).c((firstProgress.value as Number).toFloat())
            val drawContext = drawScope.c
            val size = drawContext.e()
            val canvas = drawContext.X.t()
            canvas.f(g6_2.a(0, size), paint)
            drawScope.b()
            canvas.t()
        } else if ((firstProgress.value as Number).toFloat() >= 0.99f) {
            drawScope.b()
        }
        if ((secondProgress.value as Number).toFloat()
            in 0.01f..0.99f
        ) {
            (paint as g_2).c((secondProgress.value as Number).toFloat())
            val drawContext2 = drawScope.c
            val size2 = drawContext2.e()
            val canvas2 = drawContext2.X.t()
            canvas2.f(g6_2.a(0, size2), paint)
            // The previous outline is passed in and the new one replaces it, so each frame builds
            // on the last.
            val outline = E2_2.a(
                drawScope, shape, color, highlight,
                (animate.value as Number).toFloat(),
                outlineRef.a as J_2,
                layoutDirectionRef.a as m_2,
                sizeRef.a as f_2
            )
            outlineRef.a = outline
            canvas2.t()
        } else if ((secondProgress.value as Number).toFloat() >= 0.99f) {
            // At 0.99 and above the outline is still refreshed, but without the canvas calls
            // around it.
            outlineRef.a = E2_2.a(
                drawScope,
                shape,
                color,
                highlight,
                (animate.value as Number).toFloat(),
                outlineRef.a as J_2,
                layoutDirectionRef.a as m_2,
                sizeRef.a as f_2
            )
        }
        // Size and layout direction are stored only after drawing, so the calls above read the
        // previous frame's values.
        f_2(drawScope.c.e()).also {
            sizeRef.a = it
        }

        layoutDirectionRef.a = drawScope.layoutDirection
        return Unit
    }
}
