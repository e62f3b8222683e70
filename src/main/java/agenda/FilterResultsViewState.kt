package agenda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.agenda.entity.SessionEntity
import app.filter.model.SessionsFilterUIModel
import app.mvi.ViewState

data class FilterResultsViewState(
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val resultSessions: SnapshotStateList<String>? = SnapshotStateList(),
    val filter: MutableState<SessionsFilterUIModel>? = mutableStateOf(SessionsFilterUIModel(null, null, null, null, null, null)),
    val isMyAgenda: MutableState<Boolean> = mutableStateOf(false),
    // items: the matching sessions; isFilterApplied: false once the filter is cleared (every
    // session shown); isVisible: the applied filter's summary is shown.
    val items: SnapshotStateList<SessionEntity> = SnapshotStateList(),
    val isFilterApplied: MutableState<Boolean> = mutableStateOf(true),
    val isVisible: MutableState<Boolean> = mutableStateOf(false),
): ViewState
