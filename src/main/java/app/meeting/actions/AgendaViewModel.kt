/*
 * Turns a meeting request id from saved state into agenda details and carries out accepting or
 * declining that request. The init block requires an Int "requestId", stores it in the state from
 * errorState() and dispatches LoadDetails. handleEvent maps each event to a suspend loader started
 * through launchWithContext. The loaders read and write observable fields on that state
 * (meetingId, meeting, infoItems, rejectionReasons, selectedReason), so a decline needs the id and
 * a selected reason set first. Both the accept and decline paths call a repository, post an update
 * intent, then call retry() and updateState().
 */
package app.meeting.actions

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.canvas.DefaultProviders
import app.chat.spacing.DefaultContentColor
import app.favourites.UserUpdatesViewModel
import app.foreground.ForegroundNotificationManager
import app.info.InfoItemModel
import app.meetings.AgendaItemRequest
import app.meetings.ProfileDetails
import app.repository.RepoHolder
import app.ui.dateFormatter
import app.ui.toBundle
import app.ui.toDisplayModel
import meeting.ui.model.MeetingMemberUiModel
import camera2.control.MeetingRepositoryHolder
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel
import domain.user.CreateUserUseCase
import formatting.Operation
import kotlin.coroutines.EmptyCoroutineContext
import app.mvi.NavigationMarker
import app.mvi.ViewState
import mapper.MeetingUiMapper
import request.details.DismissError
import request.details.LoadAgenda
import request.details.LoadDetails
import request.details.LoadPage
import request.details.LoadSlot
import request.details.LoadSlotInfo
import request.details.RequestDetailsViewState
import request.details.RequestRejectionEvent
import request.details.SelectRejectionReason

class AgendaViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
    private val meetingRepository: MeetingRepositoryHolder,
    private val messageApi: RepoHolder,
    private val meetingApi: RepoHolder,
    savedStateHandle: SavedStateHandle,
    private val meetingRepositoryHolder: MeetingRepositoryHolder,
    private val notificationManager: ForegroundNotificationManager
) : UserUpdatesViewModel<ViewState, NavigationMarker>(getUserUpdatesUseCase) {
    /**
     * Called only after acceptMeeting or declineMeeting has returned. It passes an intent whose
     * "click_action" extra is "update_agenda" to the notification manager, with false as the
     * second argument.
     */
    private fun notifyAgendaUpdate() {
        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtras(Pair("click_action", "update_agenda").toBundle())
        }
        notificationManager.handleIntent(intent, false)
    }

    init {

        // The argument is read as Any and cast safely, so a missing key and a non-Int value (a
        // Long or a String, say) both throw, and the view model is never built without an id.
        val meetingId = savedStateHandle.get<Any>("requestId") as? Int ?: throw RuntimeException(
            "'${"requestId"}' argument is mandatory, but was not present!"
        )
        // If errorState() returns null here, the id is not stored, and the loaders that need it
        // later return early.
        errorState()?.meetingId?.value = meetingId
        dispatchEvent(LoadDetails)
    }

    /**
     * Each handler gets this view model and an integer kind. onRejectBottomSheetDismissed uses
     * ResultCallback kind 1, which casts its argument to a reason and dispatches
     * SelectRejectionReason.
     */
    override fun getSecondaryState(): ViewState = RequestDetailsViewState(
        actions = ProfileDetails(
            onStartMeeting = MeetingActionHandler(this, 0),
            onLeaveMeeting = MeetingActionHandler(this, 1),
            onAcceptRequest = MeetingActionHandler(this, 2),
            onRejectRequest = MeetingActionHandler(this, 3),
            onRejectBottomSheetDismissed = ResultCallback(this, 1),
            onRejectBottomSheetConfirmed = MeetingActionHandler(this, 4)
        )
    )

    override fun handleEvent(event: NavigationMarker) {
        // The cast throws ClassCastException for any NavigationMarker that is not a
        // RequestRejectionEvent. LoadDetails and LoadSlotInfo both run buildSlotInfo.
        when (event as RequestRejectionEvent) {

            LoadDetails -> launchWithContext(EmptyCoroutineContext) {
                buildSlotInfo()
            }

            LoadPage -> launchWithContext(EmptyCoroutineContext) {
                loadPage()
            }

            DismissError -> updateState(DefaultProviders(3))

            LoadSlotInfo -> launchWithContext(EmptyCoroutineContext) {
                buildSlotInfo()
            }

            LoadSlot -> {
                // If either the id or the selected reason is missing, the event is dropped
                // silently. The reason's id is what loadSlot receives as slotId.
                val meetingId = errorState()?.meetingId?.value ?: return
                val reason = errorState()?.selectedReason?.value ?: return
                launchWithContext(EmptyCoroutineContext) {
                    loadSlot(meetingId, reason.id)
                }
            }

            is SelectRejectionReason -> {
                // The explicit cast is needed because the when subject is a cast expression, so
                // event itself is not smart-cast.
                val reason = (event as SelectRejectionReason).rejectionReason
                errorState()?.selectedReason?.value = reason
            }

            LoadAgenda -> launchWithContext(EmptyCoroutineContext) {
                loadAgendaItems()
            }

        }
    }

    /**
     * When no id is stored, the lookup is skipped and meeting is set to null, which replaces any
     * model loaded earlier.
     */
    suspend fun loadMeetingModel() {
        val meetingId = errorState()?.meetingId?.value
        val model = meetingId
            ?.let { meetingRepository.repository.getMeetingById(it) }

        errorState()?.meeting?.value =
            model?.let { MeetingUiMapper.map(it, null, null, null) }

    }

    /**
     * The info items are rebuilt only when the meeting has a slot; otherwise the earlier items
     * stay. meetingMate falls back to MeetingMemberUiModel.DEFAULT when there is no meeting.
     */
    private suspend fun buildSlotInfo() {
        loadMeetingModel()
        val slot = (errorState()?.meeting?.value as? MeetingUiModel)?.eventMeetingSlot
        if (slot != null) {
            val formatter = dateFormatter()

            // A failed format gives an empty string, so the range can read "From  To ".
            val startTime = formatter.format(Operation(slot.slotStart, "hh:mm a")).getOrElse { "" }
            val endTime = formatter.format(Operation(slot.slotEnd, "hh:mm a")).getOrElse { "" }

            // Format Date
            val date = formatter.format(Operation(slot.slotStart, "EEEE dd, MMM yyyy")).getOrElse { "" }

            // For example, a 09:30 to 10:00 slot gives "From 09:30 AM To 10:00 AM".
            val timeRange = "From $startTime To $endTime"

            val items = mutableListOf<InfoItemModel>()
            items.add(
                InfoItemModel(
                    title = null,
                    data = date,
                    drawableRes = R.drawable.ic_data,
                    dataTextColor = DefaultContentColor,
                    onClick = null
                )
            )
            items.add(
                InfoItemModel(
                    title = null,
                    data = timeRange,
                    drawableRes = R.drawable.ic_clock,
                    dataTextColor = DefaultContentColor,
                    onClick = null
                )
            )

            errorState()?.infoItems?.value = items
        }

        errorState()?.meetingMate?.value =
            (errorState()?.meeting?.value as? MeetingUiModel)?.meetingIssuer ?: MeetingMemberUiModel.DEFAULT
    }

    /**
     * Accept flow. If acceptMeeting throws, the exception skips the notification, retry and
     * updateState.
     */
    private suspend fun loadPage() {
        val meetingId = errorState()?.meetingId?.value ?: return

        dismissError()

        messageApi.repo.acceptMeeting(meetingId)
        notifyAgendaUpdate()
        retry()
        updateState(DefaultProviders(4))
    }

    /**
     * The any(...) != false test is true when errorState() or the list is null, or when any entry
     * is a shimmer placeholder. An empty list makes any() false, so no fetch happens. Once real
     * reasons are loaded, later calls only run the final updateState.
     */
    private suspend fun loadAgendaItems() {
        // Reasons are fetched when the list is unavailable or still holds shimmer placeholders
        if (
            (errorState()?.rejectionReasons)?.any { it.showShimmer } != false
        ) {
            dismissError()

            val reasons = meetingRepositoryHolder.repository.getRejectionReasons()
                .map { it.toDisplayModel() }

            // Clearing first replaces the placeholders. The first reason is preselected, or null
            // when the repository returns none.
            errorState()?.rejectionReasons?.clear()
            errorState()?.rejectionReasons?.addAll(reasons)
            errorState()?.selectedReason?.value = reasons.firstOrNull()

            retry()
        }
        updateState(MeetingActionHandler(this, 5))
    }

    /**
     * The repository call uses the meetingId parameter; the id held in state is only checked for
     * presence.
     */
    private suspend fun loadSlot(meetingId: Int, slotId: Int) {
        val currentPage = errorState()?.meetingId ?: return
        if (currentPage.value == null) return

        dismissError()

        // Declining goes through meetingApi, while accepting goes through messageApi.
        meetingApi.repo.declineMeeting(meetingId, AgendaItemRequest(slotId))
        notifyAgendaUpdate()
        retry()
        updateState(MeetingActionHandler(this, 6))
    }
}
