/*
 * Composes a tab row, a 1 dp divider and a square icon button inside the given
 * ConstraintLayoutScope, tying them together through three references made on each run. The body
 * writes consumeClick, reads helpersHashCode, resets the scope and creates the references. Then,
 * for each child in turn, it builds or reuses a constraint block cached in the composer's slots
 * and emits that child. TabIndicator and TabItems supply the tab row's indicator and tabs. If
 * helpersHashCode at the end differs from the value read at the start, consumeClickListener is
 * registered as a side effect.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // helpersHashCode is @PublishedApi internal

package app.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import components.AppButtons
import constraints.RefConstraint
import constraints.RefPairConstraint
import tabs.TabItems
import app.theme.AppColors
import widgets.AppDividers

class ContentLayout(val consumeClick: MutableState<Unit>,
                    val chainScope: ConstraintLayoutScope,
                    val consumeClickListener: () -> Unit,
                    val title: Int,
                    val leadingIcon: () -> Unit,
                    val contentColor: Int,
                    val tabTitles: List<String>,
                    val onTabSelected: (Int) -> Unit): (Composer, Int) -> Unit
{
    override fun invoke(composer: Composer, changed: Int)
    {
        // When the low two bits of changed equal 2 (for example 6 gives 2, while 3 gives 3) and
        // the composer can skip, the whole body is skipped, so consumeClick is not written and no
        // child is emitted.
        if ((changed and 3) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // The body emits composables, so it runs in a composable lambda invoked with this composer.
        composableLambdaInstance(-224400300, true, @Composable {
            consumeClick.value = Unit
            // This is read before reset() so the check at the end can tell whether
            // chainScope.helpersHashCode changed during this call.
            val helpersHash = chainScope.helpersHashCode
            // The reset comes before createRefs, so the three references are made afresh for this
            // run.
            chainScope.reset()
            val composerImpl = currentComposer
            composerImpl.startReplaceGroup(-224400301)
            // The references are used in order: the first for the tab row, the second for the
            // divider, the third for the button.
            val refs = chainScope.createRefs()
            val tabRowRef = refs.component1()
            val dividerRef = refs.component2()
            val buttonRef = refs.component3()
            val colorLocal = MaterialTheme
            // The same 70% secondaryVariant colour is built again at the divider call, so the tab
            // row and the divider share one background colour.
            val containerColor = colorLocal.colors.secondaryVariant.copy(alpha = 0.7f)
    
            // Constraint blocks are remembered and rebuilt only when their references change
            composerImpl.startReplaceGroup(5004770)
            val dividerChanged = composerImpl.changed(dividerRef)
            var tabRowConstraint = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // The block is also rebuilt when the slot holds Composer.Empty, not only when dividerRef reports
            // a change.
            if (dividerChanged || tabRowConstraint == empty) {
                tabRowConstraint = RefConstraint(dividerRef, 15)
                composerImpl.updateRememberedValue(tabRowConstraint)
            }
            val tabRowBlock = tabRowConstraint as ConstrainScope.() -> Unit
            composerImpl.endReplaceGroup()
            val c = Modifier
            // constrainAs is a member of ConstraintLayoutScope, which is why it is called inside
            // with(chainScope).
            val tabRowModifier = with(chainScope) { c.constrainAs(tabRowRef, tabRowBlock) }
            // contentColor is passed as TabIndicator's index, so the indicator is drawn at
            // tabPositions[contentColor] and must be a valid tab position, while title below sets
            // selectedTabIndex.
            val indicator = composableLambda(composerImpl, 1138518334, true, TabIndicator(contentColor))
            val tabs = composableLambda(composerImpl, -1962927298, true, TabItems(contentColor, 1, tabTitles, onTabSelected))
            TabRow(
                selectedTabIndex = title,
                modifier = tabRowModifier,
                backgroundColor = containerColor,
                indicator = indicator as @Composable (List<TabPosition>) -> Unit,
                tabs = tabs as @Composable () -> Unit,
            )
    
            val dividerColor = AppColors.dividerColor
            val dividerBase = c.width(1.dp)
            composerImpl.startReplaceGroup(-1633490746)
            // `or` does not short-circuit, so changed is called for buttonRef even when tabRowRef already
            // reports a change.
            val refsChanged = composerImpl.changed(tabRowRef) or composerImpl.changed(buttonRef)
            var dividerConstraint = composerImpl.rememberedValue()
            if (refsChanged || dividerConstraint == empty) {
                // The divider block depends on both neighbours, so it is rebuilt when either the
                // tab row reference or the button reference changes.
                dividerConstraint = RefPairConstraint(tabRowRef, buttonRef, 12)
                composerImpl.updateRememberedValue(dividerConstraint)
            }
            val dividerBlock = dividerConstraint as ConstrainScope.() -> Unit
            composerImpl.endReplaceGroup()
            // The divider is 1 dp wide, takes the tab row's background colour and gets 10 dp of
            // vertical padding.
            AppDividers.divider(with(chainScope) { dividerBase.constrainAs(dividerRef, dividerBlock) }
                .background(colorLocal.colors.secondaryVariant.copy(alpha = 0.7f), RectangleShape).padding(vertical = 10.dp), dividerColor, 0.0f, 0.0f, composerImpl, 48, 12)
    
            // This group reads its own slot, so the button block is cached apart from the tab-row
            // block even though both depend only on dividerRef.
            composerImpl.startReplaceGroup(5004770)
            val dividerChangedAgain = composerImpl.changed(dividerRef)
            var buttonConstraint = composerImpl.rememberedValue()
            if (dividerChangedAgain || buttonConstraint == empty) {
                buttonConstraint = RefConstraint(dividerRef, 16)
                composerImpl.updateRememberedValue(buttonConstraint)
            }
            val buttonBlock = buttonConstraint as ConstrainScope.() -> Unit
            composerImpl.endReplaceGroup()
            // aspectRatio(1.0f) makes the button square from whatever size its constraints give
            // it.
            AppButtons.iconButton(with(chainScope) { c.constrainAs(buttonRef, buttonBlock) }.aspectRatio(1.0f), leadingIcon, composerImpl, 0)
            // This extra endReplaceGroup() balances the startReplaceGroup(-224400301) call. Each is
            // called four times.
            composerImpl.endReplaceGroup()
    
            // Notify when the layout helpers changed during this composition
            if (chainScope.helpersHashCode != helpersHash) {
                // SideEffect runs consumeClickListener after this composition is applied, and only
                // on runs where the hash changed.
                SideEffect(consumeClickListener)
            }
        }).invoke(composer, 0)
    }
}
