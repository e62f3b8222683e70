package app.meeting

import androidx.lifecycle.SavedStateHandle
import app.favorites.DetailsFetcher
import app.favourites.MviViewModel
import camera2.control.MeetingRepositoryHolder
import app.meeting2.GetMeetingDetails
import app.meeting2.MeetingAction
import app.meeting2.MeetingDetailsViewState
import app.meeting2.OnAcceptClickedEvent
import app.meeting2.OnBackClickedEvent
import app.meeting2.OnChatClicked
import app.meeting2.OnRejectClickedEvent
import app.meeting2.ReloadMeetingEvent
import app.meeting2.ShowInfoEvent
import app.repository.RepoBinder
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import meeting.ui.model.MeetingMemberUiModel
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Detail screen for one meeting. The id is kept in state so that reload, reject and accept can all
 * read it back later.
 */
class MeetingDetailViewModel(
    savedStateHandle: SavedStateHandle,
    val meetingUseCase: MeetingRepositoryHolder,
    private val rejectUseCase: DetailsFetcher,
    private val actionHandler: RepoBinder
) : MviViewModel<MeetingDetailsViewState, MeetingAction>() {

    override val secondaryState: MeetingDetailsViewState
        get() = MeetingDetailsViewState()

    init {
        // The "meetingId" argument must be an Int. If it is missing or of any other type,
        // construction throws instead of opening a screen without a meeting.
        val meetingId = savedStateHandle.get<Any>("meetingId") as? Int
            ?: throw RuntimeException("'meetingId' argument is mandatory, but was not present!")
        // Goes through the event path, so the id is stored in state before the first load reads
        // it.
        dispatchEvent(GetMeetingDetails(meetingId))
    }

    override fun handleEvent(event: MeetingAction) {
        when (event) {
            ReloadMeetingEvent -> {
                reloadMeeting()
            }
            is GetMeetingDetails -> {
                (state.value as? MeetingDetailsViewState)
                    ?.meetingId?.value = event.sessionId

                // Stores the new id first, because reloadMeeting reads the id from state, not from
                // the event.
                reloadMeeting()
            }
            ShowInfoEvent -> {
                updateState { copy(showMeetingReminderDialog = true) }
            }
            is OnChatClicked -> launchWithContext(
                EmptyCoroutineContext,
                block = LoadSessionTitleContinuation(this, event.id)
            )
            OnBackClickedEvent -> updateState { copy(navigateBack = true) }
            OnRejectClickedEvent -> (state.value as? MeetingDetailsViewState)?.apply {
                // With no Int id in state, reject does nothing.
                val sessionId = meetingId.value as? Int ?: return

                launchWithContext(
                    EmptyCoroutineContext,
                    block = LoadItemCountContinuation(this@MeetingDetailViewModel, sessionId)
                )
            }
            OnAcceptClickedEvent -> (state.value as? MeetingDetailsViewState)?.apply {

                // Accept needs the loaded meeting. It returns silently if the meeting or the other
                // member is still null.
                val sessionId = meetingId.value as? Int ?: return

                // The other participant: the issuer when the current user received the request
                val mate =
                    if ((meeting.value as? MeetingUiModel)?.currentUserIsReceiver == true)
                        (meeting.value as? MeetingUiModel)?.meetingIssuer ?: return
                    else
                        (meeting.value as? MeetingUiModel)?.meetingReceiver ?: return
                updateState { copy(chatItem = generateMeetingMessageFactory(sessionId, mate)) }
            }
        }
    }

    private fun reloadMeeting() {
        (state.value as? MeetingDetailsViewState)?.apply {
            val sessionId = meetingId.value as? Int ?: return
            // A placeholder with id 0 and isLoading set marks the loading phase. Clearing mate
            // keeps the previous meeting's member from showing.
            meeting.value = MeetingUiModel(id = 0, isLoading = true)
            mate.value = MeetingMemberUiModel()
            launchWithContext(
                EmptyCoroutineContext,
                block = LoadMeetingContinuation(this@MeetingDetailViewModel, sessionId)
            )
        }
    }
}
