/*
 * Fills a lazy list with a header item keyed by the current member's id, followed by either one
 * loading item or a member list item and a time slot item, depending on isLoading. State values
 * are read when this lambda runs, so it must run again for a changed loading flag to swap the
 * items.
 */
package app.feed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.functions.Callback2
import app.header.HeaderContent
import app.loading.LoadingItemContent
import app.members.MemberListContent
import meeting.ui.model.MeetingMemberUiModel
import meeting2.RequestMeetingScreenActions

class LazyListContent(
    val memberState: State<MeetingMemberUiModel?>,
    val isLoading: State<Boolean>,
    val actions: RequestMeetingScreenActions?,
    val items: List<*>,
    val listState: State<*>,
    val headerLoading: State<Boolean>,
    val callback: List<*>,
    val headerState: State<*>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // A null member gives a null key, which LazyListScope treats as positional. When an id
        // appears or changes, the header counts as a new item and its remembered state starts
        // fresh.
        val key = memberState.value?.id
        val headerContent = HeaderContent(memberState, 3)
        lazyListScope.item(key = key, content = { composableLambdaInstance(321112212, true, headerContent).invoke(this, currentComposer, 0) })
        val loading = isLoading.value
        val actions = this.actions
        if (loading) {
            val loadingContent = LoadingItemContent(5, memberState, actions)
            lazyListScope.item(content = { composableLambdaInstance(-1216256295, true, loadingContent).invoke(this, currentComposer, 0) })
        } else {
            val memberList = MemberListContent(items, listState, actions, 3)
            // Fixed integer keys keep the member list and time slot items stable across passes.
            lazyListScope.item(key = 2131821129, content = { composableLambdaInstance(1766130032, true, memberList).invoke(this, currentComposer, 0) })
            val header = TimeSlotListItem(headerLoading, callback, headerState, actions)
            lazyListScope.item(key = 2131821130, content = { composableLambdaInstance(1742405977, true, header).invoke(this, currentComposer, 0) })
        }
    }
}
