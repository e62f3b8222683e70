/*
 * Holds the rejection-reason state for one meeting's detail screen. Construction reads the meeting
 * id from saved state and starts LoadMeetingCoroutine, which reads through both proxies and fills
 * the loading state. The screen's callbacks turn into events that handleEvent applies to that
 * state, and submitting needs a reason to have been chosen first.
 */
package meeting.detail

import androidx.lifecycle.SavedStateHandle
import app.favourites.UserUpdatesViewModel
import kotlin.coroutines.EmptyCoroutineContext
import proxy.MeetingRejectionProxy
import navigation2.BaseDataSource
import rejection.DismissRejection
import navigation2.ReasonSelected
import navigation2.RejectionReasonsViewState
import rejection.SubmitRejection
import domain.user.CreateUserUseCase
import app.meetings.ZentaDorReasonUiModel

class MeetingDetailViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
    val meetingService: MeetingRejectionProxy,
    val userUpdates: MeetingRejectionProxy,
    savedStateHandle: SavedStateHandle
) : UserUpdatesViewModel<RejectionReasonsViewState, BaseDataSource>(getUserUpdatesUseCase){
    /**
     * Initializers run in declaration order, so this is set before the init block starts the load;
     * a missing or non-Int value makes construction throw.
     */
    val meetingId: Int = savedStateHandle.get<Any>("meetingId") as? Int
        ?: throw RuntimeException("'meetingId' argument is mandatory, but was not present!")
    init {
        launchWithContext(EmptyCoroutineContext) { LoadMeetingCoroutine(this@MeetingDetailViewModel)(this) }
    }
    /**
     * Builds a new, empty state object on every call.
     */
    override fun getSecondaryState() = RejectionReasonsViewState()

    /** The screen's state (MeetingDetailScreen). */
    val currentState: RejectionReasonsViewState? get() = getLoadingState()

    fun onReasonSelected(reason: ZentaDorReasonUiModel) = handleEvent(ReasonSelected(reason))

    fun onCloseClick() = handleEvent(DismissRejection)

    fun onSubmitClick() = handleEvent(SubmitRejection)

    override fun handleEvent(event: BaseDataSource) {
        when (event) {
            is ReasonSelected -> {
                // When getLoadingState() returns null, both writes are skipped without error.
                getLoadingState()?.selectedReason?.value = event.reason
                getLoadingState()?.isSubmitEnabled?.value = true
            }
            // With no selected reason, or no loading state, a submit does nothing.
            SubmitRejection -> getLoadingState()?.selectedReason?.value?.let {
                reason -> updateState{ submitRejection(reason) }
            }
            DismissRejection -> updateState { dismissRejection() }
        }
    }
}
