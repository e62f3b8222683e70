/*
 * Lays out one button as a full-width MultiMeasureLayout driven by ConstraintLayout. It reads
 * remembered slots in a fixed order for a Measurer, a ConstraintLayoutScope, a remeasure flag, a
 * constraint set and a never-equal Unit tracker, letting the Remembered helpers supply values
 * whose slot is empty. From these it keeps a ConstraintMeasurePolicy, a RemeasureTrigger and
 * MeasurerSemantics, then composes ButtonContentLambda as the content. The content writes the
 * tracker and invokes the trigger, while the policy and trigger share the same remeasure flag and
 * constraint set. Compose matches rememberedValue calls by position, so the order of reads must
 * stay the same between compositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package agenda.ui

import agenda.layout.ConstraintMeasurePolicy
import agenda.layout.MeasurerSemantics
import agenda.layout.RemeasureTrigger
import agenda.model.ActionItem
import agenda.remember.Remembered
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

/**
 * Button content: a full-width constraint layout holding [ButtonContentLambda].
 */
class ButtonLambda(val isVisibleProvider: Int, val normalColorOverride: ActionItem, val pressedColorOverride: Float) : Function3<RowScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        val composer = p2
        // Skipping happens only when bit 0 of p3 is clear, bit 4 is set and skipping is allowed:
        // p3 = 16 or 48 can skip, but 17 or 0 cannot.
        if (p3 and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxWidth(1.0f)
        composer.startReplaceGroup(-1003410150)
        composer.startReplaceGroup(212064437)
        composer.endReplaceGroup()
        val density = composer.consume(LocalDensity) as Density
        val measurerValue = composer.rememberedValue()
        // Remembered.measurer sees the density only when the slot is empty.
        val measurer = (if (measurerValue == Composer.Empty) Remembered.measurer(density, composer) else measurerValue) as Measurer
        val scopeValue = composer.rememberedValue()
        val scope = (if (scopeValue == Composer.Empty) Remembered.layoutScope(composer) else scopeValue) as ConstraintLayoutScope
        var remeasureRequester = composer.rememberedValue()
        if (remeasureRequester == Composer.Empty) {
            remeasureRequester = mutableStateOf(false)
            composer.updateRememberedValue(remeasureRequester)
        }
        val remeasureState = remeasureRequester as MutableState<Boolean>
        val constraintSetValue = composer.rememberedValue()
        val constraintSet = (if (constraintSetValue == Composer.Empty) Remembered.constraintSet(scope, composer) else constraintSetValue) as ConstraintSetForInlineDsl
        val trackerValue = composer.rememberedValue()
        val contentTracker = (if (trackerValue == Composer.Empty) Remembered.state(Unit, neverEqualPolicy<Unit>(), composer) else trackerValue) as MutableState<Unit>
        // Kotlin's or evaluates both sides, so both changed calls always run and keep their slots.
        // The constant 257 never differs after the first composition, so only a new measurer
        // forces a new policy.
        val policyInvalid = composer.changed(measurer) or composer.changed(257)
        var measurePolicy = composer.rememberedValue()
        if (policyInvalid || measurePolicy == Composer.Empty) {
            measurePolicy = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureState, 3)
            composer.updateRememberedValue(measurePolicy)
        }
        var onHelpersChanged = composer.rememberedValue()
        if (onHelpersChanged == Composer.Empty) {
            // The trigger is created once and is not rebuilt when the measurer changes, because it
            // depends only on the remembered flag and constraint set.
            onHelpersChanged = RemeasureTrigger(remeasureState, constraintSet, 3)
            composer.updateRememberedValue(onHelpersChanged)
        }
        // This is a second changed check with its own slot, so the semantics are rebuilt in the
        // same composition as the policy when the measurer changes.
        val measurerChanged = composer.changed(measurer)
        var semantics = composer.rememberedValue()
        if (measurerChanged || semantics == Composer.Empty) {
            semantics = MeasurerSemantics(measurer, 3)
            composer.updateRememberedValue(semantics)
        }
        // A fresh ButtonContentLambda is passed each time, capturing the current constructor
        // values together with the remembered tracker, scope and trigger.
        // MultiMeasureLayout is a composable call, so it runs in a composable lambda invoked with
        // this composer.
        composableLambdaInstance(1200550678, true, @Composable {
        MultiMeasureLayout(
            modifier.semantics(false, semantics as Function1<Any?, Unit>),
            composableLambda(composer, 1200550679, true, ButtonContentLambda(contentTracker, scope, onHelpersChanged as Function0<Unit>, isVisibleProvider, normalColorOverride, pressedColorOverride)) as @Composable () -> Unit,
            measurePolicy as MeasurePolicy
        )
        }).invoke(composer, 48)
        composer.endReplaceGroup()
    }
}
