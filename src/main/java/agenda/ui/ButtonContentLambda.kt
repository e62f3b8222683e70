package agenda.ui

import agenda.components.TintedIcon
import agenda.model.ActionItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Content of the constraint layout inside the button: a tinted icon and the item's label.
 */
class ButtonContentLambda(
    val description: MutableState<Unit>,
    val bundle: Y1.n_2,
    val rtlFlip: Function0<Unit>,
    val value: Int,
    val styles: ActionItem,
    val packageManager: Float
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        if (p2 and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        description.value = Unit
        // The hash is read before content is built. If building changes it, rtlFlip is scheduled
        // below.
        val previousHelpersHashCode = bundle.b
        bundle.l()
        composer.startReplaceGroup(602492097)
        val refs = bundle.j().a as Y1.n_2
        // References are created text first, then icon. Swapping these calls swaps which element
        // each constraint binds to.
        val textRef = refs.i()
        val iconRef = refs.i()
        val tint = c1.t_2.f
        composer.startReplaceGroup(5004770)
        // The lambda is remembered once, so it keeps the packageManager value from first
        // composition and ignores later changes.
        var iconConstraints = composer.rememberedValue()
        if (iconConstraints == Composer.Empty) {
            iconConstraints = ConstraintLambda(packageManager)
            composer.updateRememberedValue(iconConstraints)
        }
        composer.endReplaceGroup()
        val iconModifier = Y1.n_2.b(Modifier, iconRef, iconConstraints as Function1<Y1.f_2, Unit>)
        TintedIcon(iconModifier, value, c1.t_2(tint), null, composer, 432, 8)
        val label = J.g_2.c(composer, styles.labelRes())
        val textStyle = (composer.consume(F0.B3_2.b) as F0.A3_2).j
        composer.startReplaceGroup(1849434622)
        var textConstraints = composer.rememberedValue()
        if (textConstraints == Composer.Empty) {
            // A shared instance is remembered, so the text constraints are never rebuilt across
            // recompositions.
            textConstraints = ConstraintLambdas.text
            composer.updateRememberedValue(textConstraints)
        }
        composer.endReplaceGroup()
        F0.z3_2.b(label, Y1.n_2.b(Modifier, textRef, textConstraints as Function1<Y1.f_2, Unit>), tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65528)
        composer.endReplaceGroup()
        // rtlFlip runs only when building the content changed bundle.b.
        if (bundle.b != previousHelpersHashCode) {
            J0.b_2.j(rtlFlip, composer)
        }
    }
}
