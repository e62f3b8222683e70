/*
 * Draws a titled range-slider section: a padded column holding a row with the title and, for a
 * non-empty range, a subtitle, followed by a Material RangeSlider. The selected range lives in
 * valueState. Each drag writes the new range straight into it through a remembered setter, and
 * recomposition then reads it back as the slider value. When a drag ends, a second remembered
 * callback passes the current valueState.value to onValueChange, so the caller gets the final
 * range rather than each intermediate one.
 */
package app.actions2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.LocalContentColor
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import app.res.DimensionResources
import app.ui.SectionTitleKt

/**
 * Column with a title row, an optional subtitle and a range slider.
 */
@OptIn(ExperimentalMaterialApi::class)
class TitleSubtitleItem(
    val valueState: MutableState<Any?>,
    val valueRange: ClosedFloatingPointRange<Float>,
    val steps: Int,
    val onValueChange: Function1<Any?, Any?>,
    val title: String,
    val titleSize: Float,
    val subtitle: String,
    ) : Function2<Any?, Any?, Any?> {
    /**
     * Draws a column holding the title row and the slider. valueState holds the current
     * ClosedFloatingPointRange value and valueRange the slider bounds.
     */
    override fun invoke(p: Any?, p1: Any?): Any? {
        // p is the Composer and p1 the change mask, as in the composable lambda convention.
        val composer = p as Composer
        val changedMask = (p1 as Number).toInt()

        // Drawing is skipped only when the low two bits are 0b10 and the composer is skipping.
        if (((changedMask and 0x3) == 0x2) && composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            // The body emits Column and Row nodes, so it runs in a composable lambda invoked with
            // this composer.
            composableLambdaInstance(1019686102, true, @Composable {
            val composerImpl = currentComposer
            val verticalPadding = 10f
            val modifierCompanion = Modifier
            // Adds 10dp above and below the whole section; the title row and the slider add their
            // own horizontal padding from the same dimension resource.
            val columnModifier: Modifier = modifierCompanion.padding(vertical = verticalPadding.dp)
            Column(columnModifier, Arrangement.Top, Alignment.Start) {

            // Title row
            val rowModifier: Modifier = modifierCompanion.fillMaxWidth(1.0f).padding(
                horizontal = DimensionResources.dimensionResource(composer, 2131099824),
            )
            Row(rowModifier, Arrangement.Start, Alignment.Top) {
            SectionTitleKt.sectionTitle(titleSize, 48, composer, null, title)
            // Puts the optional subtitle in its own replace group, so its appearing or
            // disappearing does not shift the slots that follow.
            composerImpl.startReplaceGroup(1019686103)
            val state = valueState
            // When endInclusive equals start on the current value (e.g. both 5), no subtitle is
            // drawn.
            if ((state.value as ClosedFloatingPointRange<Float>).endInclusive != (state.value as ClosedFloatingPointRange<Float>).start) {
                // Subtitle only for a non-empty range
                SectionTitleKt.sectionTitle(titleSize, 48, composer, null, subtitle)
            }
            composerImpl.endReplaceGroup()
            // Ends the row started above; the end of the Column block ends the column.
            }

            // Slider
            val state = valueState
            val sliderModifier: Modifier = modifierCompanion.padding(
                horizontal = DimensionResources.dimensionResource(composer, 2131099824),
            )
            // Read again outside the row, so the cast throws if valueState holds anything other
            // than a float range.
            val value = state.value as ClosedFloatingPointRange<Float>
            val colorSchemeLocal = MaterialTheme
            val inactiveTrackDefault = colorSchemeLocal.colors.onSurface
            val disabledActiveTickDefault = colorSchemeLocal.colors.onSurface
            val disabledInactiveTickDefault = colorSchemeLocal.colors.onSurface
            var disabledActiveTrackColor = colorSchemeLocal.colors.primary
            val disabledInactiveTrackDefault = colorSchemeLocal.colors.primary
            val thumbColor = colorSchemeLocal.colors.primary
            val trackBase = colorSchemeLocal.colors.onSurface
            val contentColor = LocalContentColor.current
            if (colorSchemeLocal.colors.isLight) {
                contentColor.luminance()
            } else {
                contentColor.luminance()
            }
            // Composites onSurface at 38% alpha over the surface colour, which gives an opaque
            // colour rather than a translucent one.
            val activeTrackColor = trackBase.copy(alpha = 0.38f).compositeOver(
                colorSchemeLocal.colors.surface,
            )
            val activeTickColor = colorSchemeLocal.colors.primary
            val inactiveTrackColor = if ((0x37 and 8) != 0) activeTickColor.copy(alpha = 0.24f) else inactiveTrackDefault
            val inactiveTickColor = colorSchemeLocal.colors.onSurface.copy(alpha = 0.32f)
            // copy replaces alpha rather than scaling it, so this is onSurface at 12% alpha, not
            // 0.32 times 0.12.
            val disabledThumbColor = inactiveTickColor.copy(alpha = 0.12f)
            if ((0x37 and 0x40) != 0) {
                disabledActiveTrackColor = contentColorFor(activeTickColor).copy(alpha = 0.54f)
            }
            val disabledActiveTickColor = if ((0x37 and 0x80) != 0) activeTickColor.copy(alpha = 0.54f) else disabledActiveTickDefault
            val disabledInactiveTrackColor = if ((0x37 and 0x100) != 0) disabledActiveTrackColor.copy(alpha = 0.12f) else disabledInactiveTrackDefault
            val disabledInactiveTickColor = if ((0x37 and 0x200) != 0) disabledThumbColor.copy(alpha = 0.12f) else disabledInactiveTickDefault
            // Positional, in the order of the slider colors' fields.
            val sliderColors = SliderDefaults.colors(
                thumbColor,
                activeTrackColor,
                activeTickColor,
                inactiveTrackColor,
                inactiveTickColor,
                disabledThumbColor,
                disabledActiveTrackColor,
                disabledActiveTickColor,
                disabledInactiveTrackColor,
                disabledInactiveTickColor,
            )

            // Opens the group around the remembered setter; it is closed right after the setter is
            // cast.
            composerImpl.startReplaceGroup(5004770)
            val stateChanged = composerImpl.changed(state)
            var editRemembered = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // The write lambda is rebuilt whenever changed(state) reports a change, so it always
            // writes into the current state object.
            if (stateChanged || editRemembered === empty) {
                // Writes the dragged range straight into valueState, which triggers recomposition
                // and feeds the new value back to the slider as its value.
                editRemembered = { newValue: Any? -> state.value = newValue }
                composerImpl.updateRememberedValue(editRemembered)
            }
            val onRangeChange = editRemembered as (ClosedFloatingPointRange<Float>) -> Unit
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1633490746)
            val callback = onValueChange
            // Rebuilt when either the callback or the state object changes, so a new onValueChange
            // passed by the caller is picked up.
            val invalid = composerImpl.changed(callback) or composerImpl.changed(state)
            var rememberedSlot = composerImpl.rememberedValue()
            if (invalid || rememberedSlot === empty) {
                // Reads state.value when it is invoked, not when it is built, so after dragging
                // from 2..5 to 2..8 the callback receives 2..8.
                rememberedSlot = { callback.invoke(state.value) }
                composerImpl.updateRememberedValue(rememberedSlot)
            }
            val onValueChangeFinished = rememberedSlot as () -> Unit
            composerImpl.endReplaceGroup()
            // Positional arguments are the value, change callback, modifier, enabled, bounds,
            // steps, finish callback and colours; enabled is always true, so the disabled colours
            // are never shown.
            RangeSlider(
                value,
                onRangeChange,
                sliderModifier,
                true,
                valueRange,
                steps,
                onValueChangeFinished,
                sliderColors,
            )
            }
            }).invoke(composer, 0)
        }
        // Returns Unit both after skipping and after drawing.
        return Unit
    }
}
