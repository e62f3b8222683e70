/*
 * Forwards a two-argument composable call to b_2.c with the captured clip, modifier, measure
 * policy, size spec, label and content lambda, casting the first argument to Composer and ignoring
 * the second.
 */
package animation

import androidx.compose.animation.b_2
import app.functions.Callback2
import composable.ComposableLambda
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerUtils
import ui.Modifier2

class ChangeSizeContentLambda(
    val clip: Boolean,
    val modifier: Modifier2,
    val measurePolicy: ContentMeasurePolicy,
    val sizeSpec: SizeSpec,
    val label: String,
    val contentAlignment: ComposableLambda,
    val changed: Int,
    val changedFlags: Int,
) : Lambda<Any>(2), Callback2 {
    override fun invoke(p1: Any, p2: Any): Any {
        // Sets bit 0 of changed before it goes through updateChangedFlags; changedFlags is passed
        // on unchanged.
        val i = changed or 1
        b_2.c(
            clip, modifier, measurePolicy, sizeSpec, label,
            contentAlignment, p1 as Composer, ComposerUtils.updateChangedFlags(i),
            changedFlags,
        )
        return Unit
    }
}
