package app.compose4

import F0.d3_2
import components.AppButtons
import constraints.RefConstraint
import constraints.RefPairConstraint
import tabs.TabItems
import theme.AppColors
import widgets.AppDividers

class ContentLayout(val consumeClick: J0.d0_2<Unit>,
                    val chainScope: Y1.n_2,
                    val consumeClickListener: () -> Unit,
                    val title: Int,
                    val leadingIcon: () -> Unit,
                    val contentColor: Int,
                    val tabTitles: List<String>,
                    val onTabSelected: (Int) -> Unit): (J0.o_2, Int) -> Unit
{
    override fun invoke(composer: J0.o_2, changed: Int)
    {
        // Mask 3 keeps the low two bits. Only the value 2 (for example, changed 6) can take the
        // early return.
        if ((changed and 3) == 2) {
            if ((composer as J0.t_2).z()) {
                composer.Q()
                return
            }
        }
        consumeClick.value = Unit
        // This is read before l() so the check at the end can tell whether chainScope.b changed
        // during this call.
        val helpersHash = chainScope.b
        chainScope.l()
        val composerImpl = composer as J0.t_2
        composerImpl.W(-224400301)
        val refs = chainScope.j().a as Y1.n_2
        val tabRowRef = refs.i()
        val dividerRef = refs.i()
        val buttonRef = refs.i()
        val colorLocal = F0.J_2.a
        val containerColor = c1.t_2.b((composerImpl.j(colorLocal) as F0.I_2).j(), 0.7f, 14)

        // Constraint blocks are remembered and rebuilt only when their references change
        composerImpl.W(5004770)
        val dividerChanged = composerImpl.f(dividerRef)
        var tabRowConstraint = composerImpl.K()
        val empty = J0.n_2.a
        // The block is also rebuilt when the slot holds J0.n_2.a, not only when dividerRef reports
        // a change.
        if (dividerChanged || tabRowConstraint == empty) {
            tabRowConstraint = RefConstraint(dividerRef, 15)
            composerImpl.h0(tabRowConstraint)
        }
        val tabRowBlock = tabRowConstraint as (Any?) -> Unit
        composerImpl.p(false)
        val c = V0.q_2.c
        val tabRowModifier = Y1.n_2.b(c, tabRowRef, tabRowBlock)
        val indicator = R0.d_2.e(1138518334, composerImpl, TabIndicator(contentColor))
        val tabs = R0.d_2.e(-1962927298, composerImpl, TabItems(contentColor, 1, tabTitles, onTabSelected))
        d3_2.a(title, tabRowModifier, containerColor, 0L, indicator, null, tabs, composerImpl, 1597440, 40)

        val dividerColor = AppColors.dividerColor
        val dividerBase = androidx.compose.foundation.layout.c_2.p(c, 1)
        composerImpl.W(-1633490746)
        // `or` does not short-circuit, so f is called for buttonRef even when tabRowRef already
        // reports a change.
        val refsChanged = composerImpl.f(tabRowRef) or composerImpl.f(buttonRef)
        var dividerConstraint = composerImpl.K()
        if (refsChanged || dividerConstraint == empty) {
            dividerConstraint = RefPairConstraint(tabRowRef, buttonRef, 12)
            composerImpl.h0(dividerConstraint)
        }
        val dividerBlock = dividerConstraint as (Any?) -> Unit
        composerImpl.p(false)
        AppDividers.divider(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(Y1.n_2.b(dividerBase, dividerRef, dividerBlock),
            c1.t_2.b((composerImpl.j(colorLocal) as F0.I_2).j(), 0.7f, 14), c1.p_2.a), 0.0f, 10, 1), dividerColor, 0.0f, 0.0f, composerImpl, 48, 12)

        composerImpl.W(5004770)
        val dividerChangedAgain = composerImpl.f(dividerRef)
        var buttonConstraint = composerImpl.K()
        // This depends only on dividerRef, like the tab row block, but is built with 16 instead of
        // 15.
        if (dividerChangedAgain || buttonConstraint == empty) {
            buttonConstraint = RefConstraint(dividerRef, 16)
            composerImpl.h0(buttonConstraint)
        }
        val buttonBlock = buttonConstraint as (Any?) -> Unit
        composerImpl.p(false)
        AppButtons.iconButton(androidx.compose.foundation.layout.a_2.d(Y1.n_2.b(c, buttonRef, buttonBlock), 1.0f), leadingIcon, composerImpl, 0)
        // This extra p(false) balances the W(-224400301) call. W is called four times and p(false)
        // four times.
        composerImpl.p(false)

        // Notify when the layout helpers changed during this composition
        if (chainScope.b != helpersHash) {
            J0.b_2.j(consumeClickListener, composerImpl)
        }
    }
}
