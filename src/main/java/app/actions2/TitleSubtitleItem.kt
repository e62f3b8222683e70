package app.actions2

import app.nodes.NodeHelpers
import app.res.DimensionResources
import app.ui.SectionTitleKt

/**
 * Column with a title row, an optional subtitle and a range slider.
 */
class TitleSubtitleItem(
    val valueState: J0.d0_2,
    val valueRange: Oj.a_2,
    val steps: Int,
    val onValueChange: Function1<Any?, Any?>,
    val title: String,
    val titleSize: Float,
    val subtitle: String,
    ) : Function2<Any?, Any?, Any?> {
    /**
     * Draws a column holding the title row and the slider. valueState holds the current Oj.a_2
     * value and valueRange the slider bounds.
     */
    override fun invoke(p: Any?, p1: Any?): Any? {
        val composer = p as J0.o_2
        val changedMask = (p1 as Number).toInt()

        // Drawing is skipped only when the low two bits are 0b10 and z() holds.
        if (((changedMask and 0x3) == 0x2) && (composer as J0.t_2).z()
        ) {
            composer.Q()
        } else {
            val verticalPadding = 10f
            val modifierCompanion = V0.q_2.c
            val columnModifier: V0.t_2 = androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0f, verticalPadding, 1)
            val columnPolicy = l0.t_2.a(l0.k.c, V0.d_2.r0, composer, 0)
            val composerImpl = composer as J0.t_2
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocals = composerImpl.l()
            val columnMaterialized = V0.a_2.c(composer, columnModifier)
            val nodeFactory = u1.i_2.b
            composerImpl.a0()
            // S chooses between creating a node with nodeFactory and calling k0(). The setters
            // below run in both cases, so a reused node still receives the current policy, locals
            // and modifier.
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.k0()
            }
            val setMeasurePolicy = u1.i_2.f
            J0.b_2.z(setMeasurePolicy, composer, columnPolicy)
            val setLocals = u1.i_2.e
            J0.b_2.z(setLocals, composer, columnLocals)
            val setKeyHash = u1.i_2.i
            // The key hash is written on first creation, or when the stored value differs from it.
            if (composerImpl.S || composerImpl.K() != columnKeyHash) {
                NodeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = u1.i_2.c
            J0.b_2.z(setModifier, composer, columnMaterialized)

            // Title row
            val rowModifier: V0.t_2 = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.d(modifierCompanion, 1.0f),
                DimensionResources.dimensionResource(composer, 2131099824),
                0.0f,
                2,
            )
            val rowPolicy = l0.a0_2.a(l0.k.a, V0.d_2.o0, composer, 0)
            val rowKeyHash = composerImpl.T.hashCode()
            val rowLocals = composerImpl.l()
            val rowMaterialized = V0.a_2.c(composer, rowModifier)
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(nodeFactory)
            } else {
                composerImpl.k0()
            }
            J0.b_2.z(setMeasurePolicy, composer, rowPolicy)
            J0.b_2.z(setLocals, composer, rowLocals)
            if (composerImpl.S || composerImpl.K() != rowKeyHash) {
                NodeHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            J0.b_2.z(setModifier, composer, rowMaterialized)
            SectionTitleKt.sectionTitle(titleSize, 48, composer, null, title)
            composerImpl.W(1019686103)
            val state = valueState
            // When b equals a on the current value (e.g. both 5), no subtitle is drawn.
            if ((state.value as Oj.a_2).b != (state.value as Oj.a_2).a) {
                // Subtitle only for a non-empty range
                SectionTitleKt.sectionTitle(titleSize, 48, composer, null, subtitle)
            }
            composerImpl.p(false)
            // Matches the row started above; the final p(true) matches the column.
            composerImpl.p(true)

            // Slider
            val sliderModifier: V0.t_2 = androidx.compose.foundation.layout.a_2.m(
                modifierCompanion,
                DimensionResources.dimensionResource(composer, 2131099824),
                0.0f,
                2,
            )
            val value = state.value as Oj.a_2
            val colorSchemeLocal = F0.J_2.a
            val inactiveTrackDefault = (composerImpl.j(colorSchemeLocal) as F0.I_2).f()
            val disabledActiveTickDefault = (composerImpl.j(colorSchemeLocal) as F0.I_2).f()
            val disabledInactiveTickDefault = (composerImpl.j(colorSchemeLocal) as F0.I_2).f()
            var disabledActiveTrackColor = (composerImpl.j(colorSchemeLocal) as F0.I_2).g()
            val disabledInactiveTrackDefault = (composerImpl.j(colorSchemeLocal) as F0.I_2).g()
            val thumbColor = (composerImpl.j(colorSchemeLocal) as F0.I_2).g()
            val trackBase = (composerImpl.j(colorSchemeLocal) as F0.I_2).f()
            val contentColor = (composerImpl.j(F0.S_2.a) as c1.t_2).a
            if ((composerImpl.j(colorSchemeLocal) as F0.I_2).l()) {
                c1.p_2.r(contentColor)
            } else {
                c1.p_2.r(contentColor)
            }
            val activeTrackColor = c1.p_2.k(
                c1.t_2.b(trackBase, 0.38f, 14),
                (composerImpl.j(colorSchemeLocal) as F0.I_2).k(),
            )
            val activeTickColor = (composerImpl.j(colorSchemeLocal) as F0.I_2).g()
            // 0x37 is 0b110111, so masking it with 8, 0x40, 0x80, 0x100 or 0x200 gives 0 and each
            // of these conditionals takes its default branch.
            val inactiveTrackColor = if ((0x37 and 8) != 0) c1.t_2.b(activeTickColor, 0.24f, 14) else inactiveTrackDefault
            val inactiveTickColor = c1.t_2.b((composerImpl.j(colorSchemeLocal) as F0.I_2).f(), 0.32f, 14)
            val disabledThumbColor = c1.t_2.b(inactiveTickColor, 0.12f, 14)
            if ((0x37 and 0x40) != 0) {
                disabledActiveTrackColor = c1.t_2.b(F0.J_2.b(activeTickColor, composer), 0.54f, 14)
            }
            val disabledActiveTickColor = if ((0x37 and 0x80) != 0) c1.t_2.b(activeTickColor, 0.54f, 14) else disabledActiveTickDefault
            val disabledInactiveTrackColor = if ((0x37 and 0x100) != 0) c1.t_2.b(disabledActiveTrackColor, 0.12f, 14) else disabledInactiveTrackDefault
            val disabledInactiveTickColor = if ((0x37 and 0x200) != 0) c1.t_2.b(disabledThumbColor, 0.12f, 14) else disabledInactiveTickDefault
            val sliderColors = F0.b0_2(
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

            composerImpl.W(5004770)
            val stateChanged = composerImpl.f(state)
            var editRemembered = composerImpl.K()
            val empty = J0.n_2.a
            // The write lambda is rebuilt whenever f(state) reports a change, so it always writes
            // into the current state object.
            if (stateChanged || editRemembered === empty) {
                editRemembered = { newValue: Any? -> state.value = newValue }
                composerImpl.h0(editRemembered)
            }
            val onRangeChange = editRemembered as Function1<*, *>
            composerImpl.p(false)
            composerImpl.W(-1633490746)
            val callback = onValueChange
            // Rebuilt when either the callback or the state changes, so a replaced onValueChange
            // is not dropped. It receives state.value as it stands when the lambda runs.
            val invalid = composerImpl.f(callback) or composerImpl.f(state)
            var rememberedSlot = composerImpl.K()
            if (invalid || rememberedSlot === empty) {
                rememberedSlot = { callback.invoke(state.value) }
                composerImpl.h0(rememberedSlot)
            }
            val onValueChangeFinished = rememberedSlot as Function0<*>
            composerImpl.p(false)
            F0.j2_2.b(
                value,
                onRangeChange,
                sliderModifier,
                false,
                valueRange,
                steps,
                onValueChangeFinished,
                sliderColors,
                composer,
                0,
            )
            composerImpl.p(true)
        }
        return Unit
    }
}
