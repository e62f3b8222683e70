/*
 * Drives a meeting-request form whose shared state is loadingState, read and written only through
 * safe casts to RequestMeetingViewState, so every write silently does nothing while the state is
 * of another type. Construction dispatches LoadScreen; after that, handleEvent routes each screen
 * event either to a direct updateState call or to a job started with launchWithContext. Loading
 * runs in a fixed order: loadMeetingAndSlots fills the date list and picks the selected date and
 * meeting mate, then loadMeetings reads those two values to fetch the time slots.
 */
package app.meeting.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.SavedStateHandle
import app.action.ActionBase
import app.action.CloseScreen
import app.action.ConfirmSheet
import app.action.DismissDialog
import app.action.DismissSheet
import app.action.LoadScreen
import app.action.OpenAtHomeDialog
import app.action.OpenSheet
import app.action.PageIndex
import app.action.RequestMeetingViewState
import app.action.SelectDate
import app.action.SelectTime
import app.action.SubmitRequest
import app.action.UpdateMeeting
import app.mvi.ViewState
import app.coroutine2.MeetingRepository
import app.favorites.DetailsFetcher
import app.favourites.UserUpdatesViewModel
import proxy.MeetingRejectionProxy as ProxyTask
import app.mapper.toMeetingTimeSlotUiModel
import formatting.Operation
import app.repository.RepoBinder
import app.repository.RepoHolder
import formatting.DateFormatting
import app.ui.toMeetingUiModel
import camera2.control.SlotSelection
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.user.CreateUserUseCase as GetUserUpdatesUseCase
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import meeting2.MeetingDateUiModel
import meeting2.MeetingTimeSlotUiModel
import meeting2.RequestMeetingScreenActions

@HiltViewModel
class MeetingSlotViewModel @Inject constructor(
    private val repoBinder: RepoBinder,
    private val repoHolder: RepoHolder,
    private val dispatcherProvider: ProxyTask,
    private val slotSelection: SlotSelection,
    private val notifier: DetailsFetcher,
    private val meetingDetailsUseCase: ProxyTask,
    val savedStateHandle: SavedStateHandle,
    getUserUpdatesUseCase: GetUserUpdatesUseCase
) : UserUpdatesViewModel<ViewState, ActionBase>(getUserUpdatesUseCase) {
    init {
        handleEvent(LoadScreen)
    }

    /**
     * Builds the form state with six action wrappers, each given this view model and an integer
     * index; the argument order decides which wrapper fills which parameter of
     * RequestMeetingScreenActions, so reordering them swaps the screen's handlers.
     */
    override fun getSecondaryState(): ViewState = RequestMeetingViewState(
        actions = RequestMeetingScreenActions(
            EventAction(this, 0),
            EventAction(this, 2),
            EventMapper(this, 0),
            EventMapper(this, 1),
            EventMapper(this, 2),
            EventAction(this, 1),
        ),
    )


    /**
     * Fetches the dates, sets selectedDate according to whether a meeting is being edited, and
     * sets isFullyBooked to the negation of availableSlotsExist.
     */
    private suspend fun loadMeetingAndSlots() {
            val prepareSnapshot = repoBinder.repo.getMeetingDates()
            // A null date list becomes empty, so the clear below still empties eventDates instead
            // of keeping stale dates.
            val list = prepareSnapshot.meetingDates.orEmpty()
            (loadingState as? RequestMeetingViewState)?.eventDates?.clear()
            (loadingState as? RequestMeetingViewState)?.eventDates?.addAll(
                list.map { MeetingDateUiModel(it.date, false) })
            // A null id means a new request: the first date is selected, or null when the list is
            // empty.
            val id = (loadingState as? RequestMeetingViewState)?.meetingId?.value
            if (loadingState !is RequestMeetingViewState || id == null) {
                (loadingState as? RequestMeetingViewState)?.selectedDate?.value =
                    (loadingState as? RequestMeetingViewState)?.eventDates?.firstOrNull()
            }
            else {
                // Kotlin's as throws ClassCastException if target is not a MeetingRepository; a
                // null result leaves meetingBeingEdited and meetingMate null.
                val meeting = (meetingDetailsUseCase.target as MeetingRepository).getMeetingById(id)
                // The mate is the other party. If the current user is the receiver, the mate is
                // the issuer; otherwise it is the receiver.
                val meetingUi = meeting?.let { it.toMeetingUiModel() }
                (loadingState as? RequestMeetingViewState)?.meetingBeingEdited?.value = meetingUi
                (loadingState as? RequestMeetingViewState)?.meetingMate?.value =
                    if (meetingUi?.currentUserIsReceiver == true) meetingUi.meetingIssuer
                    else meetingUi?.meetingReceiver
                // The slot start is turned into display text so that it can be matched against the
                // date strings in eventDates; a format failure falls back to an empty string.
                val date = DateFormatting.getFormatter()
                    .format(
                        Operation(
                            meetingUi?.eventMeetingSlot?.slotStart.orEmpty(),
                            "EEEE dd,MMM yyyy"
                        )
                    ).getOrElse { "" }
                // The edited meeting's date is selected only if it is in the list; otherwise
                // selectedDate keeps its previous value rather than falling back to the first
                // date.
                if (loadingState is RequestMeetingViewState && (loadingState as RequestMeetingViewState).eventDates?.any { it.date == date } == true) {
                    (loadingState as? RequestMeetingViewState)?.selectedDate?.value =
                        MeetingDateUiModel(date, false)
                }
            }
            (loadingState as? RequestMeetingViewState)?.isFullyBooked?.value =
                !prepareSnapshot.availableSlotsExist
        }

    /**
     * Returns before touching timeSlots unless both selectedDate and meetingMate are set.
     * Otherwise it shows 16 null placeholder slots, then replaces them with the fetched ones.
     */
    internal suspend fun loadMeetings() {
        val stateCheck = (loadingState as? RequestMeetingViewState)?.selectedDate?.value?.date
            ?: return
        val next = (loadingState as? RequestMeetingViewState)?.meetingMate?.value?.id
            ?: return
        val edited = (loadingState as? RequestMeetingViewState)?.meetingId?.value

        (loadingState as? RequestMeetingViewState)?.timeSlots?.clear()

        // Placeholder slots shown while the real ones load
        (loadingState as? RequestMeetingViewState)?.timeSlots?.addAll(
            mutableStateListOf<MeetingTimeSlotUiModel>().apply { repeat(16){ add(MeetingTimeSlotUiModel(null)) } }
        )
        // Slots are requested for the mate's id and the selected date's text. While editing, the
        // meeting id is passed too; for a new request it is null.
        repoHolder.repo.getTimeSlots(
            next, stateCheck, meetingId = edited
        ).map { it.toMeetingTimeSlotUiModel() }
            .apply {
                (loadingState as? RequestMeetingViewState)?.isDayFullyBooked?.value =
                    isEmpty()
                (loadingState as? RequestMeetingViewState)?.timeSlots?.clear()
                (loadingState as? RequestMeetingViewState)?.timeSlots?.addAll(this)
                // Example: if the edited meeting's slot id sits at index 3 of 8 fetched slots,
                // this[3] is selected. If no slot matches, indexOfFirst gives -1 and the first
                // slot is used. An empty list selects null and sets isDayFullyBooked to true.
                val meetingUi = (loadingState as? RequestMeetingViewState)?.meetingBeingEdited?.value
                if (edited != null) {
                    val indexOf = indexOfFirst { it.id == meetingUi?.eventMeetingSlot?.id }
                    if (indexOf > -1) {
                        (loadingState as? RequestMeetingViewState)?.selectedTimeSlot?.value =
                            this[indexOf]
                    } else {
                        (loadingState as? RequestMeetingViewState)?.selectedTimeSlot?.value =
                            firstOrNull()
                    }
                } else {
                    (loadingState as? RequestMeetingViewState)?.selectedTimeSlot?.value =
                        firstOrNull()
                }
            }
    }

    /**
     * Event dispatch for both the init call and the screen's actions; each early return leaves the
     * state unchanged.
     */
    override fun handleEvent(event: ActionBase) {
        when (event) {
            is PageIndex -> launchWithContext(EmptyCoroutineContext, LoadStringLambda(this , event.index))
            // Needs a mate id and a selected slot id. The meeting id may be null and is passed on
            // as it is.
            UpdateMeeting -> {
                val multiBoostViewState = (loadingState as? RequestMeetingViewState)?.meetingMate?.value?.id
                if (multiBoostViewState == null) return
                val id = (loadingState as? RequestMeetingViewState)?.selectedTimeSlot?.value?.id
                if (id == null) return
                val meetingId = (loadingState as? RequestMeetingViewState)?.meetingId?.value
                launchWithContext(EmptyCoroutineContext, LoadByIdLambda(this , meetingId , id , multiBoostViewState))
            }

            // When a meeting is being edited, submitting only opens the sheet; a new request
            // launches the data job with the slot and mate ids.
            SubmitRequest -> {
                val meetingId = (loadingState as? RequestMeetingViewState)?.meetingId?.value
                if (meetingId != null) updateState(OpenSheet.INSTANCE)
                else {
                    val id =
                        (loadingState as? RequestMeetingViewState)?.meetingMate?.value?.id
                            ?: return
                    val slotId = (loadingState as? RequestMeetingViewState)?.selectedTimeSlot?.value?.id
                        ?: return
                    launchWithContext(EmptyCoroutineContext, LoadDataLambda(this , slotId , id))
                }
            }

            // CloseScreen and OpenAtHomeDialog change the state synchronously, without launching a
            // job.
            CloseScreen -> updateState(DismissSheet)
            OpenAtHomeDialog -> updateState(ConfirmSheet)
            LoadScreen -> launchWithContext(EmptyCoroutineContext, UserInfoLambda(this))
            is SelectDate -> {
                val date = (loadingState as? RequestMeetingViewState)?.selectedDate?.value
                // Choosing a date equal to the current selection launches nothing, so no slot
                // reload happens.
                if (date == event.date) return else launchWithContext(EmptyCoroutineContext, ApplyResultLambda(this , event.date))
            }

            // Emits the same OpenSheet.INSTANCE as submitting while editing.
            DismissDialog -> updateState(OpenSheet.INSTANCE)
            is SelectTime -> (loadingState as? RequestMeetingViewState)?.selectedTimeSlot?.value =
                event.time
        }

    }

    /**
     * The order matters because loadMeetings reads the selectedDate and meetingMate that
     * loadMeetingAndSlots writes; run first, it would find them null and return.
     */
    private suspend fun runLoop() {
        setLoading()
        loadMeetingAndSlots()
        loadMeetings()
        retry()
    }

    /** The form the loaders fill. */
    val currentState: ViewState? get() = loadingState

    /** The request-meeting repository the loaders create and move meetings through. */
    val repository: app.meeting.repository.MeetingRepository get() = repoBinder.repo

    /** Finds the chat thread of a member, for the send-message action. */
    val detailsFetcher: DetailsFetcher get() = notifier

    /** Called when a loader starts. */
    fun setLoading() = dismissError()

    /** Called when a loader ends. */
    fun dismissLoading() = retry()

    /** The screen's actions send their events through here. */
    fun onEvent(event: ActionBase) = handleEvent(event)

    /** Loads the dates and the first day's slots once the arguments are in the state. */
    internal suspend fun loadInitialData() = runLoop()
}
