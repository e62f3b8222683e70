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
import app.mvi.ViewState
import camera2.control.Navigator
import domain.user.CreateUserUseCase
import paging.PagingProvider
import app.meeting.pending.OpenMeetingRequest
import app.mvi.BaseMviState
import app.navigation.NavigationEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterIsInstance
import app.model2.UpdateAgenda
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Rejection flow: a card's decline stores the meeting, SelectRejectionReason stores the reason,
 * and SubmitRejection sends both to the agenda repository.
 */
class MeetingViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
    base: PagingProvider,
    val meetingRepository: RepoHolder,
    private val agendaRepository: RepoHolder,
    private val navigator: Navigator,
    private val notificationManager: ForegroundNotificationManager
) : UserUpdatesViewModel<ViewState, MeetingEvent>(getUserUpdatesUseCase) {

    val userSession: PagingController = base.pagingController

    init {
        base.pagingCallbacks.apply {

            // Paging refresh, next and retry from the provider are routed to this view model.
            onRefresh = ::refresh
            onNext = ::next
            onRetry = ::retry
        }
        // The cards' buttons: accept, decline (pick a reason first), the request's details.
        userSession.callbacks.apply {
            onAcceptClick = MeetingCallbacks(this@MeetingViewModel, 2)
            onIgnoreClick = MeetingCallbacks(this@MeetingViewModel, 3)
            onUserClick = MeetingCallbacks(this@MeetingViewModel, 1)
        }
        refresh()
        // A request answered on its details ("update_agenda", AgendaViewModel) leaves this list: it loads again.
        launch {
            notificationManager.events.drop(notificationManager.events.replayCache.size)
                .filterIsInstance<UpdateAgenda>().collect { refresh() }
        }
    }

    companion object {
    /**
     * Called with this same view model from the submit coroutine, after the agenda update returns.
     */
    fun showUpdateAgendaNotification(viewModel: MeetingViewModel) {
        val intent = Intent().apply {
            // The intent has no target; its meaning is carried by the click_action extra.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtras(Pair("click_action", "update_agenda").toBundle())
        }
        viewModel.notificationManager.handleIntent(intent, false)


    }
    }


    /** The pending list's pages, under the names the screen and the coroutines read. */
    val pagingController: PagingController get() = userSession
    val requestPager: PagingController get() = userSession

    /** The rejection reasons' source. */
    val meetingListRepository = base.meetingListRepository

    /** Loads the list's first page again; a failure goes to the view model's error handler. */
    fun refresh() {
        launch { userSession.refresh() }
    }

    /** Loads the list's next page. */
    fun next() {
        launch { userSession.loadMore() }
    }

    /** Leaves the screen. */
    fun close() = updateState(NavigationEffect(2))

    fun dispatchEvent(event: MeetingEvent) = setEvent(event)

    /** Work starts and ends. */
    fun clearState() = showLoading()

    fun setState() = hideLoading()

    /** A one-shot update for the screen: what [effect] makes, when it makes one. */
    fun sendEffect(effect: () -> Any?) {
        (effect() as? BaseMviState)?.let { updateState(it) }
    }

    fun launchCoroutine(context: CoroutineContext, block: suspend (CoroutineScope) -> Unit) =
        launchWithContext(context) { block(this) }

    private fun launch(block: suspend CoroutineScope.() -> Unit) = launchWithContext(EmptyCoroutineContext, block)

    /** Changes the screen's state holder in place. */
    private fun updateSheet(block: PendingMeetingViewState.() -> Unit) {
        (loadingState as PendingMeetingViewState?)?.block()
    }

    override fun getSecondaryState(): ViewState = PendingMeetingViewState()

    override fun handleEvent(event: MeetingEvent) {
        when (event) {
            is OpenMeetingDetails -> {
                updateState(OpenMeetingRequest(event.meetingId))
            }

            ReloadPendingList -> launch { refresh() }

            CloseRejectionDialog -> {
                updateSheet {
                    showRejectMeetingDialog?.value = false
                }
            }

            // Shares its state update with SubmitRejection
            ConfirmRejectionDialog -> {
                updateSheet {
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
                updateSheet {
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
                            // The declined request's issuer, for the screen's success page.
                            sendEffect(MeetingIssuerAction(this@MeetingViewModel, 2))
                            // Refresh runs in its own child coroutine, so clearing and hiding
                            // loading don't wait for the reload.
                            launch { refresh() }
                            updateSheet {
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
