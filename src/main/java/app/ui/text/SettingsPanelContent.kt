/*
 * Composes a panel inside a constraint layout. The panel is a full-width box, 40 tall, with fixed
 * padding, placed by the CENTERED block. Its inner layout keeps a measurer, scope, constraint set,
 * flag and tracker across compositions. A divider placed by BOTTOM_SPREAD is added only when
 * showProgress is true. resultState is set to Unit first. The outer scope's b value is captured
 * before composing and compared afterwards, and onChanged goes to J0.b_2.j only when that value
 * moved.
 */
package app.ui.text

import app.ui.res.Dimens
import app.ui.theme.Palette

/**
 * tintRes through onRefresh go unchanged into the inner content lambda p_2; scope supplies the
 * references, and showProgress only decides whether the divider is drawn.
 */
class SettingsPanelContent(
    @JvmField val resultState: J0.d0_2<Unit>,
    @JvmField val scope: Y1.n_2,
    @JvmField val onChanged: () -> Unit,
    @JvmField val showProgress: Boolean,
    @JvmField val tintRes: Int,
    @JvmField val config: Y1.b0_2,
    @JvmField val title: String,
    @JvmField val enabled: Boolean,
    @JvmField val selection: J0.d0_2<*>,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val onHeaderClick: Function1<*, *>,
    @JvmField val onFooterClick: Function1<*, *>,
    @JvmField val theme: a1.t_2,
    @JvmField val onRefresh: Function1<*, *>
) : Function2<J0.o_2, Int, Unit> {

    override fun invoke(p1: J0.o_2, p2: Int) {
        // When the low two bits of p2 equal 2 and z() returns true, Q() is called and nothing else
        // runs; any other flag value always composes the body.
        if ((p2 and 3) == 2) {
            val skipping = p1 as J0.t_2
            if (skipping.z()) {
                skipping.Q()
                return
            }
        }
        // This write happens on every pass that gets past the skip check, before any layout work.
        resultState.value = Unit
        val layoutScope = scope
        // b is captured before l() runs, so the final comparison shows whether composing this body
        // changed it.
        val helpersHash = layoutScope.b
        layoutScope.l()
        val composer = p1 as J0.t_2
        composer.W(810677444)
        val refs = layoutScope.j().a as Y1.n_2
        // Two refs are taken in a fixed order: the first places the content box and the second the
        // divider, and the divider's ref is taken even when showProgress is false.
        val contentRef = refs.i()
        val dividerRef = refs.i()
        val modifier = V0.q_2.c
        val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
        val background = c1.t_2.f
        val rectangle = c1.p_2.a
        val sized = androidx.compose.foundation.layout.c_2.g(
            androidx.compose.foundation.a_2.b(fullWidth, background, rectangle), 40f, 0.0f, 2)
        // Start and end padding read the same dimension resource, so they always match.
        val startPadding = Dimens.get(composer, 2131099824)
        val endPadding = Dimens.get(composer, 2131099824)
        val padded = androidx.compose.foundation.layout.a_2.o(sized, startPadding, Dimens.get(composer, 2131100737),
            endPadding, 0.0f, 8)
        composer.W(1849434622)
        var contentConstraints = composer.K()
        val empty = J0.n_2.a
        // No input is checked here, so the stored block is set once and never replaced; CENTERED
        // is a shared constant.
        if (contentConstraints == empty) {
            contentConstraints = ConstraintBlock.CENTERED
            composer.h0(contentConstraints)
        }
        val constrainContent = contentConstraints as (Y1.f_2) -> Unit
        composer.p(false)
        val contentModifier = Y1.n_2.b(padded, contentRef, constrainContent)
        composer.W(-1003410150)
        composer.W(212064437)
        composer.p(false)
        // Inner constraint layout: measurer, scope, constraint set and trackers kept across compositions
        val density = composer.j(v1.p0_2.h) as S1.c_2
        val storedMeasurer = composer.K()
        // The measurer, inner scope, flag, constraint set and tracker are each created only while
        // their slot is empty; these reads run in the same order on every pass.
        val measurer = (if (storedMeasurer == empty) B.r_2.h(density, composer) else storedMeasurer) as Y1.C_2
        val storedScope = composer.K()
        val innerScope = (if (storedScope == empty) B.r_2.f(composer) else storedScope) as Y1.n_2
        var storedFlag = composer.K()
        // The flag starts false and, once stored, is never replaced.
        if (storedFlag == empty) {
            storedFlag = J0.b_2.v(false)
            composer.h0(storedFlag)
        }
        val remeasureRequested = storedFlag as J0.d0_2<*>
        val storedSet = composer.K()
        val constraintSet = (if (storedSet == empty) B.r_2.g(innerScope, composer) else storedSet) as Y1.s_2
        val storedTracker = composer.K()
        val contentTracker =
            (if (storedTracker == empty) B.r_2.c(Unit, J0.Y_2.Y, composer) else storedTracker) as J0.d0_2<*>
        // A changed measurer, or the result of d(257), rebuilds the measure policy from the
        // tracker, measurer, constraint set and flag.
        val measurerChanged = composer.h(measurer) or composer.d(257)
        var storedPolicy = composer.K()
        if (measurerChanged || storedPolicy == empty) {
            storedPolicy = Ce.e_2(contentTracker, measurer, constraintSet, remeasureRequested, 14)
            composer.h0(storedPolicy)
        }
        val measurePolicy = storedPolicy as s1.Q_2
        var storedHelpers = composer.K()
        // The callback captures only the flag and the constraint set, both kept across passes, so
        // it is built once.
        if (storedHelpers == empty) {
            storedHelpers = Ce.f_2(remeasureRequested, constraintSet, 14)
            composer.h0(storedHelpers)
        }
        val onHelpersChanged = storedHelpers as () -> Unit
        val semanticsChanged = composer.h(measurer)
        var storedSemantics = composer.K()
        // The semantics lambda depends only on the measurer and is rebuilt when the measurer
        // changes.
        if (semanticsChanged || storedSemantics == empty) {
            storedSemantics = Ce.g_2(measurer, 14)
            composer.h0(storedSemantics)
        }
        val layoutModifier = C1.l.a(contentModifier, false, storedSemantics as (Any?) -> Unit)
        s1.i0_2.a(layoutModifier, R0.d_2.e(1200550679, composer,
            p_2(contentTracker, innerScope, onHelpersChanged, tintRes, config, title, enabled, selection, onItemClick,
                onHeaderClick, onFooterClick, theme, onRefresh)), measurePolicy, composer, 48)
        composer.p(false)
        composer.W(1965895840)
        // When showProgress is true, an outline-coloured divider is pinned by BOTTOM_SPREAD to the
        // parent's bottom and stretched between its start and end.
        if (showProgress) {
            val dividerModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.a_2.b(modifier, Palette.outlineColor, rectangle), 0.5f)
            // As with the content block, the stored constraint block is set only while the slot is
            // empty.
            composer.W(1849434622)
            var dividerConstraints = composer.K()
            if (dividerConstraints == empty) {
                dividerConstraints = ConstraintBlock.BOTTOM_SPREAD
                composer.h0(dividerConstraints)
            }
            val constrainDivider = dividerConstraints as (Y1.f_2) -> Unit
            composer.p(false)
            Y5.u5_2.a(Y1.n_2.b(dividerModifier, dividerRef, constrainDivider), 0L, 0.0f, 0.0f, composer, 0, 14)
        }
        // This call closes the bracket opened before the showProgress check, and the next one
        // closes the bracket opened at the start of the layout work; every W here needs one
        // matching p(false).
        composer.p(false)
        composer.p(false)
        // Only a changed b sends onChanged to J0.b_2.j; when b is unchanged, onChanged is not
        // passed on.
        if (layoutScope.b != helpersHash) {
            J0.b_2.j(onChanged, composer)
        }
    }
}
