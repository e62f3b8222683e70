/*
 * Maps meeting records to domain models and publishes them in ourSpeakers as a SeeMoreUiState. It
 * then collects the settings store and hands each changed filter list to selectedIndexCoroutine.
 * The collection suspends this function for as long as the stream emits.
 */
package app.session2

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.home2.UserHomeViewState
import app.schedule.MeetingRecord
import app.ui2.toDomainModel
import app.home2.SeeMoreUiState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun loadItemsCoroutine(
    items: List<MeetingRecord>,
    viewModel: SessionViewModel
) {
    // An empty input still publishes a state, with no meetings and showShimmer false.
    val mapped = items
        .map {
            // Zone and formats are passed as null. Code 8 makes a click dispatch a SettingsEvent
            // with the meeting's unique id.
            toDomainModel(
                it,
                zoneId = null,
                dateFormat = null,
                timeFormat = null,
                ourSpeaker = null,
                onClick = ResultHandler(viewModel, 8)
            )
        }
    // Copying into a SnapshotStateList lets Compose observe later changes to the list.
    val stateList = mapped.toCollection(SnapshotStateList())

    (viewModel.getLoadingState() as UserHomeViewState?)?.ourSpeakers?.let { flow ->
        flow.value = SeeMoreUiState(
            topics = stateList,
            showShimmer = false
        )
    }

    val stream = viewModel.settingsStore.load()
    // Consecutive lists that are equal are dropped. collectLatest cancels a selectedIndexCoroutine
    // call that is still running when a newer list arrives.
    val collector = stream.distinctUntilChanged()
    collector.collectLatest { updated ->
        selectedIndexCoroutine(updated, viewModel)
    }
}
