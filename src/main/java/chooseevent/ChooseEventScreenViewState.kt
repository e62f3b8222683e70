/*
 * Holds the choose-event screen's Compose state: event and dot lists, auth origin, user, ticket
 * model, and the error and refresh flags of the ViewState contract.
 */
package chooseevent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.mvi.ViewState
import event.EventDotUiModel
import event.EventUiModel
import ticket.ui2.CompleteTicketUiModel

/**
 * The lists default to empty but may be null; isFromAuth starts true.
 */
data class ChooseEventScreenViewState(
    val eventsList: SnapshotStateList<EventUiModel>? = SnapshotStateList(),
    val eventsDotsList: SnapshotStateList<EventDotUiModel>? = SnapshotStateList(),
    val isFromAuth: MutableState<Boolean> = mutableStateOf(true),
    val user: MutableState<ProfileResponseUiModel?> = mutableStateOf(null),
    override val networkError: MutableState<Boolean> = mutableStateOf(false),
    override val isRefreshing: MutableState<Boolean> = mutableStateOf(false),
    val completeTicketUIModel: MutableState<CompleteTicketUiModel?> = mutableStateOf(null),
) : ViewState {
    /**
     * These return the same MutableState objects, so writes through them update the fields.
     */
    fun networkErrorState() = networkError

    fun refreshingState() = isRefreshing
}
