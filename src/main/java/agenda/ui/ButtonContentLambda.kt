/*
 * Builds the inside of one button within the ConstraintLayoutScope that ButtonLambda owns. Each
 * run writes the shared tracker state, resets the scope, creates two references, places a white
 * TintedIcon centered vertically with a horizontal bias, and places the item's label Text using
 * the shared text constraints. When building the content changes the scope's helpersHashCode,
 * rtlFlip is scheduled as a SideEffect, so it runs after the composition is applied; ButtonLambda
 * supplies rtlFlip as its remembered RemeasureTrigger.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package agenda.ui

import agenda.components.TintedIcon
import agenda.model.ActionItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda

/**
 * Content of the constraint layout inside the button: a tinted icon and the item's label.
 */
class ButtonContentLambda(
    val description: MutableState<Unit>,
    val bundle: ConstraintLayoutScope,
    val rtlFlip: Function0<Unit>,
    val value: Int,
    val styles: ActionItem,
    val packageManager: Float
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // p2 = 2 or 6 may skip when the composer is skipping, while 0, 1 or 3 always recompose,
        // since only the two low bits are tested.
        if (p2 and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // ButtonLambda creates this state with neverEqualPolicy, so writing the same Unit still
        // counts as a change each time the content runs.
        description.value = Unit
        // This is read before reset, so the comparison after the content is built shows whether
        // building it changed the helpers.
        val previousHelpersHashCode = bundle.helpersHashCode
        bundle.reset()
        composer.startReplaceGroup(602492097)
        val refs = bundle.createRefs()
        val textRef = refs.component1()
        val iconRef = refs.component2()
        val tint = Color.White
        composer.startReplaceGroup(5004770)
        var iconConstraints = composer.rememberedValue()
        // The constraint lambda is built only when the slot is empty, so the icon keeps the bias
        // from the first composition.
        if (iconConstraints == Composer.Empty) {
            iconConstraints = ConstraintLambda(packageManager)
            composer.updateRememberedValue(iconConstraints)
        }
        composer.endReplaceGroup()
        val iconModifier = with(bundle) { Modifier.constrainAs(iconRef, iconConstraints as Function1<ConstrainScope, Unit>) }
        TintedIcon(iconModifier, value, tint, null, composer, 432, 8)
        // The label and the Text are composable calls, so they run in a composable lambda invoked
        // with this composer.
        composableLambdaInstance(602492098, true, @Composable {
        val label = stringResource(styles.labelRes())
        val textStyle = MaterialTheme.typography.body2
        composer.startReplaceGroup(1849434622)
        var textConstraints = composer.rememberedValue()
        if (textConstraints == Composer.Empty) {
            textConstraints = ConstraintLambdas.text
            composer.updateRememberedValue(textConstraints)
        }
        composer.endReplaceGroup()
        Text(label, with(bundle) { Modifier.constrainAs(textRef, textConstraints as Function1<ConstrainScope, Unit>) }, tint, style = textStyle)
        }).invoke(composer, 0)
        composer.endReplaceGroup()
        // rtlFlip runs only when building the content changed bundle.helpersHashCode.
        if (bundle.helpersHashCode != previousHelpersHashCode) {
            composableLambdaInstance(602492099, true, @Composable { SideEffect(rtlFlip) }).invoke(composer, 0)
        }
    }
}
