/*
 * Sets sessionSpeakersFilterId to the filterId of the first option whose type is SESSION_SPEAKERS.
 * It sets null when no option matches or items is empty, and it does nothing when the state has no
 * such flow.
 */
package app.session2

import app.home2.UserHomeViewState
import app.model.kind.FilterOptionsDomainModel
import app.model.kind.SessionSpeakersKind

internal suspend fun selectedIndexCoroutine(
    items: List<FilterOptionsDomainModel>,
    viewModel: SessionViewModel
) {
    val flow = (viewModel.getLoadingState() as UserHomeViewState?)?.sessionSpeakersFilterId
    if (flow != null) {
        // Only the first match counts. With two SESSION_SPEAKERS options, the second one's
        // filterId is ignored.
        val match = items.firstOrNull {
            it.filterType == SessionSpeakersKind.SESSION_SPEAKERS
        }
        flow.value = match?.filterId
    }
}
