/*
 * Draws a component's content and then an overlay made by E2_2.a, each faded by its own animated
 * progress value, as the body of a content draw block. The Ref fields carry values between frames.
 * outlineRef holds what E2_2.a last returned. sizeRef and layoutDirectionRef are written only at
 * the end of each call, so each E2_2.a call sees the previous frame's size and direction, or null
 * on the first frame. Both fades share paint, which must be an AndroidPaint.
 */
package progress

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.AndroidPaint
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection
import Z5.E2_2
import kotlin.jvm.internal.Lambda

class DrawProgressLambda(
    val paint: Paint,
    val outlineRef: Ref<Any?>,
    val shape: Shape,
    val color: Long,
    val highlight: ProgressHighlight,
    val layoutDirectionRef: Ref<Any?>,
    val sizeRef: Ref<Any?>,
    firstProgress: Transition<*>.TransitionAnimationState<*, *>,
    secondProgress: Transition<*>.TransitionAnimationState<*, *>,
    val animate: MutableState<*>
) : Lambda<Any?>(1),
    Function1<Any?, Any?> {
    /**
     * Kept as State so each frame reads the current animated value rather than the one at
     * construction.
     */
    val firstProgress: State<*> = firstProgress
    val secondProgress: State<*> = secondProgress

    override fun invoke(p1: Any?): Any? {
        // Receiver of the drawWithContent block
        val drawScope = p1 as ContentDrawScope
        // Below 0.01 the content is skipped entirely. From 0.01 to 0.99 inclusive it is drawn into
        // a layer whose alpha is the progress, so 0.5 gives half opacity. Above 0.99 it is drawn
        // directly.
        if ((firstProgress.value as Number).toFloat()
            in 0.01f..0.99f
        ) {
            (paint as AndroidPaint).alpha = (firstProgress.value as Number).toFloat()
            val drawContext = drawScope.drawContext
            val size = drawContext.size
            val canvas = drawContext.canvas
            canvas.saveLayer(size.toRect(), paint)
            drawScope.drawContent()
            canvas.restore()
        } else if ((firstProgress.value as Number).toFloat() >= 0.99f) {
            drawScope.drawContent()
        }
        // Same thresholds for the overlay; between them its drawing is composited with the second
        // progress as alpha, and below 0.01 outlineRef keeps its old value.
        if ((secondProgress.value as Number).toFloat()
            in 0.01f..0.99f
        ) {
            (paint as AndroidPaint).alpha = (secondProgress.value as Number).toFloat()
            val drawContext2 = drawScope.drawContext
            val size2 = drawContext2.size
            val canvas2 = drawContext2.canvas
            canvas2.saveLayer(size2.toRect(), paint)
            val outline = E2_2.a(
                drawScope, shape, color, highlight,
                (animate.value as Number).toFloat(),
                outlineRef.value as Outline?,
                layoutDirectionRef.value as LayoutDirection?,
                sizeRef.value as Size?
            )
            outlineRef.value = outline
            canvas2.restore()
        } else if ((secondProgress.value as Number).toFloat() >= 0.99f) {
            outlineRef.value = E2_2.a(
                drawScope,
                shape,
                color,
                highlight,
                (animate.value as Number).toFloat(),
                outlineRef.value as Outline?,
                layoutDirectionRef.value as LayoutDirection?,
                sizeRef.value as Size?
            )
        }
        drawScope.size.also {
            sizeRef.value = it
        }

        layoutDirectionRef.value = drawScope.layoutDirection
        return Unit
    }
}
