/*
 * Renders one TopicItem by its kind. A list item becomes an ExhibitorCard for its MeetingInfo
 * data, the loading slot becomes a loading indicator, a placeholder becomes the summary
 * placeholder, and an initial failure becomes an error view with a retry action. The empty slot,
 * retry items and any other kind emit nothing. Each branch runs in its own replace group with a
 * distinct key, so a change of kind swaps the emitted content.
 */
package app.compose6

import actions.IndexedAction
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.functions.Callback3
import app.functions.NoArgAction
import app.meeting5.MeetingInfo
import runtime.Composer
import runtime.ComposerEmpty
import runtime.ComposerImpl
import app.ui.AuthScreens2
import app.ui.ComposeScreenUtils
import app.ui.ExhibitorCardKt
import app.ui.SummaryComponents
import topics.EmptySlot
import topics.LoadingSlot
import topics.TopicItem
import ui.ModifierCompanion

object MatchmakingStatusContent : Callback3<TopicItem, Composer, Int, Unit> {
    override fun invoke(it: TopicItem, p1: Composer, p2: Int) {
		val it: TopicItem = it
		val `$this$AnimatedVisibility`: ComposerImpl = p1 as ComposerImpl
		val `$changed`: Int = p2
		// Mark the item as changed when its bits are not yet known
		val `$dirty`: Int = if ((`$changed` and 6) == 0) `$changed` or (if (if ((`$changed` and 8) == 0) `$this$AnimatedVisibility`.changed(it) else `$this$AnimatedVisibility`.changedInstance(it)) 4 else 2) else `$changed`
		// After masking with 0x13, only 18 allows skipping. For example, p2 = 16 with an unchanged
		// item gives 16 or 2 = 18, which skips when the composer is skipping. A changed item gives
		// 20, which recomposes.
		if ((`$dirty` and 0x13) != 18 || !`$this$AnimatedVisibility`.skipping) {
			if (it is TopicItem.ListItem) {
				`$this$AnimatedVisibility`.startReplaceGroup(1957017687)
				// The data is cast to MeetingInfo, so a list item holding any other type throws
				// here.
				val d: MeetingInfo = it.listItem.data as MeetingInfo
				ExhibitorCardKt.ExhibitorCard(ModifierCompanion.padding(horizontal = 10f.dp), d, `$this$AnimatedVisibility`, 6, 0)
				`$this$AnimatedVisibility`.end(false)
			} else if (it == EmptySlot) {
				`$this$AnimatedVisibility`.startReplaceGroup(1957322789)
				`$this$AnimatedVisibility`.end(false)
			} else if (it == LoadingSlot) {
				`$this$AnimatedVisibility`.startReplaceGroup(1957407636)
				AuthScreens2.LoadingIndicator(0L, `$this$AnimatedVisibility`, 6)
				`$this$AnimatedVisibility`.end(false)
			} else if (it is TopicItem.PlaceHolder) {
				`$this$AnimatedVisibility`.startReplaceGroup(1957601975)
				SummaryComponents.Placeholder(`$this$AnimatedVisibility`, 0)
				`$this$AnimatedVisibility`.end(false)
			} else if (it is TopicItem.Retry) {
				`$this$AnimatedVisibility`.startReplaceGroup(1957724549)
				`$this$AnimatedVisibility`.end(false)
			} else if (it is TopicItem.InitialFailure) {
				`$this$AnimatedVisibility`.startReplaceGroup(1957813860)
				`$this$AnimatedVisibility`.startReplaceGroup(1849434622)
				var remembered: Any? = `$this$AnimatedVisibility`.rememberedValue()
				// The retry action is created only on the first composition of this group. After
				// that, the stored instance is returned, so ErrorContent receives the same action
				// each time.
				if (remembered === ComposerEmpty.Empty) {
					remembered = IndexedAction(10)
					`$this$AnimatedVisibility`.updateRememberedValue(remembered)
				}
				val it: NoArgAction = remembered as NoArgAction
				`$this$AnimatedVisibility`.end(false)
				ComposeScreenUtils.ErrorContent(null, false, it, `$this$AnimatedVisibility`, 384, 3)
				`$this$AnimatedVisibility`.end(false)
			} else {
				`$this$AnimatedVisibility`.startReplaceGroup(1957929211)
				`$this$AnimatedVisibility`.end(false)
			}
		} else {
			`$this$AnimatedVisibility`.skipToGroupEnd()
		}
    }
}
