/*
 * Sets isRefreshing, then collects fetchSpeakerDetails(200) into a kind 0 StateCollector, which
 * builds the user list and clears isRefreshing.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope
import userevent.RecommendationsViewState

suspend fun SessionsViewModel.loadPagesJob(scope: CoroutineScope) {
    getLoadingState()?.let { it as RecommendationsViewState? }?.let { st ->
        st.isRefreshing?.value = true
    }
    filterState.fetchSpeakerDetails(200).collect(StateCollector(this, 0))
}
