/*
 * Holds the date-selection screen's day list and its refresh and network-error flags as Compose
 * state, so the UI recomposes when these holders are changed in place.
 */
package app.agenda3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.session.SessionDayModel
import app.mvi.ViewState

/**
 * Being a data class, copy() is shallow and shares these same state holders.
 */
data class AgendaDateSelectionViewState(
    val dates: SnapshotStateList<SessionDayModel> = mutableStateListOf(),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    override val networkError: MutableState<Boolean> = mutableStateOf(false)
) : ViewState
