package app.meeting4

import android.content.Intent
import app.favourites.UserUpdatesViewModel
import app.foreground.ForegroundNotificationManager
import app.meeting.pending.CloseRejectionDialog
import app.meeting.pending.ConfirmRejectionDialog
import app.meeting.pending.MeetingEvent
import app.meeting.pending.OpenMeetingDetails
import app.meeting.pending.PendingMeetingViewState
import app.meeting.pending.ReloadPendingList
import app.meeting.pending.SelectRejectionReason
import app.meeting.pending.SubmitRejection
import app.meetings.UpdateAgendaRequest
import app.paging4.PagingController
import app.repository.RepoHolder
import app.ui.toBundle
import base.ViewState
import camera2.control.Navigator
import domain.user.CreateUserUseCase
import paging.PagingProvider

/**
 * Rejection flow: OpenMeetingDetails stores the meeting, SelectRejectionReason stores the reason,
 * and SubmitRejection sends both to the agenda repository.
 */
class MeetingViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
    base: PagingProvider,
    private val meetingRepository: RepoHolder,
    private val agendaRepository: RepoHolder,
    private val navigator: Navigator,
    private val notificationManager: ForegroundNotificationManager
) : UserUpdatesViewModel(getUserUpdatesUseCase) {

    val userSession: PagingController = base.pagingController

    init {
        base.pagingCallbacks.apply {

            // Paging refresh, next and retry from the provider are routed to this view model.
            onRefresh = ::refresh
            onNext = ::next
            onRetry = ::retry
        }
    }

    /**
     * Called with this same view model from the submit coroutine, after the agenda update returns.
     */
    private fun showUpdateAgendaNotification(viewModel: MeetingViewModel) {
        val intent = Intent().apply {
            // The intent has no target; its meaning is carried by the click_action extra.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtras(Pair("click_action", "update_agenda").toBundle())
        }
        viewModel.notificationManager.handleIntent(intent, false)


    }


    override fun getSecondaryState(): ViewState = PendingMeetingViewState()

    override fun handleEvent(event: MeetingEvent) {
        when (event) {
            is OpenMeetingDetails -> {
                updateState {
                    // The meeting is kept so SubmitRejection can read its uniqueId later.
                    meetingToBeRejected?.value = event.meeting
                    showRejectMeetingDialog?.value = true
                }
            }

            ReloadPendingList -> launch { refresh() }

            CloseRejectionDialog -> {
                updateState {
                    showRejectMeetingDialog?.value = false
                }
            }

            // Shares its state update with SubmitRejection
            ConfirmRejectionDialog -> {
                updateState {
                    showRejectionReasonsDialog?.value = false
                }
            }


            is SelectRejectionReason -> {
                (loadingState as PendingMeetingViewState?)?.selectedReason?.value =
                    event.rejectionReason
            }

            // Needs both a stored meeting id and a selected reason id; if either is null, only the
            // reasons dialog is hidden.
            SubmitRejection -> {
                updateState {
                    showRejectionReasonsDialog?.value = false
                }
                (loadingState as PendingMeetingViewState?)?.meetingToBeRejected?.value?.uniqueId?.let { meetingId ->
                    (loadingState as PendingMeetingViewState?)?.selectedReason?.value?.id?.let { reasonId ->
                        launch {
                            showLoading()
                            agendaRepository.repo.updateMeetingAgenda(
                                meetingId,
                                UpdateAgendaRequest(reasonId)
                            )
                            showUpdateAgendaNotification(this@MeetingViewModel)
                            // Refresh runs in its own child coroutine, so clearing and hiding
                            // loading don't wait for the reload.
                            launch { refresh() }
                            updateState {
                                // With the meeting cleared, another submit does nothing until a
                                // meeting is opened again.
                                meetingToBeRejected?.value = null
                            }
                            hideLoading()
                        }
                    }
                }
            }
        }


    }


}
