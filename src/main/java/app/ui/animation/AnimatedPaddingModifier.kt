package app.ui.animation

import Ij.q_2
import J0.Y_2
import J0.n_2
import J0.o_2
import S1.f_2
import V0.t_2
import androidx.compose.foundation.layout.c_2
import app.animation.F_2
import progress.b_2
import s0.d_2
import s0.e_2
import v1.p_2

class AnimatedPaddingModifier(
    val expanded: Boolean,
    val animateContent: Boolean,
    val extraPadding: Float,
    val shape: t_2
) : q_2<t_2, o_2, Int, t_2> {

    override fun invoke(
        modifier: t_2,
        composer: o_2,
        changed: Int,
    ): t_2 {
        val composerImpl = composer as J0.t_2
        // Every W group opened here is closed by a matching p(false). Unbalanced calls corrupt the
        // composition.
        composerImpl.W(983219197)
        // Remembered corner radius, recomputed when [expanded] changes.
        composerImpl.W(5004770)
        val expandedChanged = composerImpl.g(expanded)
        var backdropHeight = composerImpl.K()
        val empty: Y_2 = n_2.a
        // The value is rebuilt when expanded changes or on first composition, when the slot still
        // holds the empty marker. The radius is 20 when expanded and 0 otherwise.
        if (expandedChanged || backdropHeight === empty) {
            backdropHeight = f_2(if (expanded) 20f else 0f)
            composerImpl.h0(backdropHeight)
        }
        val cornerRadius = (backdropHeight as f_2).c
        composerImpl.p(false)
        // Remembered content modifier, recomputed when [animateContent] changes.
        composerImpl.W(5004770)
        val contentChanged = composerImpl.g(animateContent)
        var container = composerImpl.K()
        val emptyModifier = V0.q_2.c
        if (contentChanged || container === empty) {
            if (animateContent) {
                container = shape
                // Padding wraps the shape only when it is non-zero. Zero keeps the bare shape.
                if (extraPadding != 0.0f) {
                    container = c_2.d(shape, extraPadding)
                }
            } else {
                container = emptyModifier
            }
            composerImpl.h0(container)
        }
        val contentModifier = container as t_2
        composerImpl.p(false)
        val placeholderColor = c1.t_2.b(c1.t_2.e, 0.0f, 15)
        val cornerSize = d_2(cornerRadius)
        val roundedShape = e_2(cornerSize, cornerSize, cornerSize, cornerSize)
        val highlightColor = c1.t_2.f
        val animationSpec = b_2.a.value as F_2
        val highlight = i5.e_2(highlightColor, animationSpec)
        val placeholder = i5.d_2(animateContent, placeholderColor, roundedShape, highlight, j5.a_2.Y, j5.a_2.Z)
        // The placeholder is applied first and the remembered content modifier after it.
        val result = V0.a_2.a(emptyModifier, p_2.m0, placeholder).d(contentModifier)
        composerImpl.p(false)
        return result
    }
    
}
