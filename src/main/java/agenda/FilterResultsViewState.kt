/*
 * Holds a filtered session list's screen state in Compose MutableState and SnapshotStateList
 * fields, so writes change the held values in place and the data class instance is not replaced.
 */
package agenda

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.agenda2.AgendaItemUiModel
import app.filter.model.SessionsFilterUIModel
import app.mvi.ViewState
import app.session.SessionBaseUiModel

/**
 * Defaults start not refreshing, with no network error, empty lists and a filter built with six
 * null arguments; resultSessions and filter are nullable, so readers must handle null.
 */
data class FilterResultsViewState(
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    val resultSessions: SnapshotStateList<SessionBaseUiModel>? = SnapshotStateList(),
    val filter: MutableState<SessionsFilterUIModel>? = mutableStateOf(SessionsFilterUIModel(null, null, null, null, null, null)),
    val isMyAgenda: MutableState<Boolean> = mutableStateOf(false),
    // The matching sessions, as the filter results' rows.
    val items: SnapshotStateList<AgendaItemUiModel> = SnapshotStateList(),
): ViewState
