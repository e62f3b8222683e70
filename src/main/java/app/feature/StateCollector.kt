/*
 * Writes each emitted value into the owner's RecommendationsViewState, with the constructor's kind
 * deciding how the value is read. Kinds 1 and 2 derive an empty flag from a PagingState. Any kind
 * other than 0, 1 or 2 stores the list size. A missing view state makes every write a no-op.
 */
package app.feature

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.lazylist.PlaceHolderItem
import app.pagestate.ListItem
import app.pagestate.LoadingInitial
import app.pagestate.NoData
import app.pagestate.PagingState
import app.user.model.User as UserModel
import ui.toListEntry
import userevent.RecommendationsViewState

// kind 0 builds the user list, the other kinds update the view state from a paging state
class StateCollector(
    val owner: SessionsViewModel,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> buildItems(value as List<UserModel>)
            1 -> {
                val pagingState = value as PagingState
                val items = pagingState.list
                // A list is empty only once loading ends, so a LoadingInitial or placeholder row
                // blocks it: [NoData] gives true, and [LoadingInitial, NoData] gives false.
                val hasPlaceholder = items.any {
                    it is LoadingInitial || (it is ListItem && it.item is PlaceHolderItem)
                }
                val state = owner.getLoadingState() as RecommendationsViewState?
                state?.isBravanoListEmpty?.value = !hasPlaceholder && items.any { it is NoData }
            }
            // Uses the same rule as kind 1, but writes isSessionsListEmpty.
            2 -> {
                val pagingState = value as PagingState
                val items = pagingState.list
                val hasPlaceholder = items.any {
                    it is LoadingInitial || (it is ListItem && it.item is PlaceHolderItem)
                }
                val state = owner.getLoadingState() as RecommendationsViewState?
                state?.isSessionsListEmpty?.value = !hasPlaceholder && items.any { it is NoData }
            }
            else -> {
                val pagingState = value as PagingState
                val state = owner.getLoadingState() as RecommendationsViewState?
                state?.recommendedUserListSize?.value = pagingState.list.size
            }
        }
    }

    suspend fun buildItems(list: List<UserModel>) {
        // Reverses the input before mapping, so for users [a, b] the entries come out as [b, a].
        val entries = list.asReversed().map {
            toListEntry(it, ViewModelCallback(owner, 13), ViewModelCallback(owner, 12), EventDispatcher2(owner), ViewModelCallback(owner, 14), ViewModelCallback(owner, 15), ViewModelCallback(owner, 16))
        }
        val state = owner.getLoadingState() as RecommendationsViewState?
        val current = state?.recommendedUsersList?.value
        // Replacing a non-empty list with an empty one waits 100 ms first; any other change is
        // stored at once.
        if (current != null && current.isNotEmpty() && entries.isEmpty()) {
            delay(100L)
        }
        owner.getLoadingState()?.let { it as RecommendationsViewState? }?.let { st ->
            st.recommendedUsersList?.value = entries
        }
        // Clears the flag only after the list is stored, which ends the refresh that loadPagesJob
        // started.
        owner.getLoadingState()?.let { it as RecommendationsViewState? }?.let { st ->
            st.isRefreshing?.value = false
        }
    }
}
