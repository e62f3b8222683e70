package app.registration

import app.chat.spacing.AppColors
import app.favourites.ErrorHandlerAdapter
import app.favourites.UserUpdatesViewModel
import app.lambda.ActionLambda
import app.mvi.NavigationMarker
import app.mvi.ViewState
import app.tutorial.model.UpdateUserDomainModel
import app.ui.fetchFcmToken
import app.ui.toSummaryModel
import app.ui.toUiModel
import app.ui2.currentLanguageCode
import camera2.control.RepositoryHolder
import chooseevent.BackClicked
import chooseevent.ChooseEventAction
import chooseevent.ChooseEventScreenViewState
import chooseevent.CloseClicked
import chooseevent.CompleteTicketClicked
import chooseevent.EventClicked
import chooseevent.GetStartedClicked
import chooseevent.LogoutClicked
import chooseevent.OpenCompleteTicketBottomSheet
import chooseevent.OpenEventNotRegistered
import chooseevent.RefreshEvents
import com.selderia.techne_summit.R
import com.selderia.techne_summit.database.TechneDataBase
import domain.user.CreateUserUseCase
import domain.user.FindUserUseCase
import domain.user.GetUserByIdUseCase
import domain.user.GetUserUseCase
import event.EventDotUiModel
import event.EventUiModel
import event.access.Custom
import event.access.Ended
import event.access.Live
import event.access.Upcoming
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ticket.ui2.CompleteTicketUiModel
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext

/**
 * ViewModel responsible for managing the Choose Event screen.
 *
 * Handles:
 *  - Loading events from cache or remote source.
 *  - Loading current user data.
 *  - Registering devices with selected events.
 *  - Updating ticket information dynamically.
 *  - Managing and updating Compose UI state.
 *
 * State hierarchy:
 *  - Extends [UserUpdatesViewModel].
 *  - Exposes Compose-friendly [ChooseEventScreenViewState] via `getSecondaryState()`.
 */
internal class UserViewModel(
    private val repository: RepositoryHolder,
    private val updateUserUseCase: FindUserUseCase,
    private val db: TechneDataBase,
    private val deviceRegistrationUseCase: GetUserByIdUseCase,
    private val deviceId: String,
    private val getUserUseCase: GetUserUseCase,
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel(getUserUpdatesUseCase) {

    private val coroutineErrorHandler = ErrorHandlerAdapter(EventRegistrationCallback(this, 4))

    init {
        // The user load runs without coroutineErrorHandler, unlike the event load below.
        launchWithContext(EmptyCoroutineContext) {
            loadCurrentUser()
        }
        // Placeholders are written synchronously, so the screen shows two loading items and three
        // dots until buildItemsList replaces them.
        resetPlaceholders()
        launchWithContext(coroutineErrorHandler) {
            buildItemsList()
        }
    }

    override fun getSecondaryState(): ViewState = ChooseEventScreenViewState()

    /**
     * Central event dispatcher that routes incoming [ChooseEventAction] events
     * to their corresponding handler methods.
     */
    override fun handleEvent(event: NavigationMarker) {
        // Any event that is not a ChooseEventAction throws ClassCastException here.
        when (val choose = event as ChooseEventAction) {
            RefreshEvents -> {
                // Refresh mirrors init: placeholders first, then a reload through the error
                // handler.
                resetPlaceholders()
                launchWithContext(coroutineErrorHandler) {
                    buildItemsList()
                }
            }

            is EventClicked -> updateState { RoomCacheHelper(choose) }
            is OpenEventNotRegistered -> updateState { RoomEntityFactory(choose) }
            // Logout, like device registration, runs without coroutineErrorHandler.
            LogoutClicked -> launchWithContext(EmptyCoroutineContext) { clearSession() }
            BackClicked -> updateState { RegistrationNavigate }

            is GetStartedClicked -> {
                // Only an explicit false opens the ticket sheet. A missing user or unknown
                // completion status falls through to registration, where a null eventId does
                // nothing.
                val viewState = getLoadingState() as ChooseEventScreenViewState?
                if (viewState?.user?.value?.isTicketCompleted == false) {
                    // The sheet label drops every digit and trims, so a shortName of "Summit 3"
                    // becomes "Summit". A null shortName gives a null label.
                    setSanitizedPhone(choose.event)
                    updateState { RoomRelations }
                }
                else
                    choose.event.eventId?.also { ev ->
                        launchWithContext(EmptyCoroutineContext) { registerDevice(ev) }
                    }
            }

            CloseClicked -> updateState { RoomViewModelFactory }
            is OpenCompleteTicketBottomSheet -> {
                setSanitizedPhone(choose.event)
                updateState { RoomRelations }
            }

            is CompleteTicketClicked -> updateState { RoomCacheHelper(choose) }
        }
    }

    fun resetPlaceholders(){
        (getLoadingState() as ChooseEventScreenViewState?)?.let { vs ->
            vs.networkError?.value = false
            vs.eventsList?.also { list ->
                list.clear()
                list.addAll(
                    buildList {
                        repeat(2) { add(EventUiModel(it)) }
                    }
                )
            }
            vs.eventsDotsList?.also { list ->
                list.clear()
                list.addAll(
                    buildList {
                        // Placeholder dots start active, while the loaded dots below are all
                        // inactive.
                        repeat(3) { add(EventDotUiModel(it, true)) }
                    }
                )
            }
        }
    }

    /**
     * Prepares the [CompleteTicketUiModel] state for a specific event,
     * assigning a display-friendly label.
     *
     * Removes numeric characters from the event’s short name
     * and sets up onChange and onSubmit listeners.
     */
    fun setSanitizedPhone(event: EventUiModel) {
        (getLoadingState() as ChooseEventScreenViewState?)?.completeTicketUIModel?.value =
            CompleteTicketUiModel(
                label = event.shortName?.let { s ->
                    Pattern.compile("[0-9]")
                        .matcher(s)
                        .replaceAll("")
                        .trim()
                },
                onChange = ActionFactory(this, 2),
                onSubmit = ActionLambda(26, event, this)
            )
    }

    // -------------------------------------------------------------------------
    // Data loading
    // -------------------------------------------------------------------------

    /**
     * Fetches the current registered user and updates the UI state.
     */
    private suspend fun loadCurrentUser() {
        (getLoadingState() as ChooseEventScreenViewState?)?.user?.value =
            getUserUseCase.execute().toSummaryModel()
    }

    /**
     * Loads the list of available events.
     *
     * - Sorts them by ID.
     * - Converts [EventDomainModel] → [EventUiModel].
     * - Determines button label and colors from the event's access state.
     * - Updates both [eventsList] and [eventsDotsList] in UI state.
     */
    private suspend fun buildItemsList() {
        // This always requests a forced refresh, then sorts ascending by eventId.
        val liveEvents =
            repository.eventsRepository.loadEvents(forceRefresh = true)
                .sortedBy { it.eventId }

        val uiEvents = liveEvents
            .map { it.toUiModel(EventRegistrationCallback(this, 5)) }
            .onEach {

                val buttonState = it.buttonBackgroundColor
                val buttonTextState = it.buttonTextColor
                val colors = it.eventType
                // Upcoming and Ended change only the text. Live and Custom also apply the event
                // type's colours, falling back to AppColors defaults when eventType is null.
                when (it.eventAccessState) {
                    Upcoming -> {
                        it.buttonText.value = R.string.event_status_coming
                    }

                    Live -> {
                        it.buttonText.value = R.string.event_status_get_started
                        buttonTextState.value =
                            colors?.textColor ?: AppColors.defaultTextColor
                        buttonState.value =
                            colors?.backgroundColor ?: AppColors.defaultBackgroundColor
                    }

                    Ended -> it.buttonText.value =
                        R.string.event_status_ended
                    is Custom -> {
                        it.buttonText.value = 2131820671

                        buttonTextState.value =
                            colors?.textColor ?: AppColors.defaultTextColor
                        buttonState.value =
                            colors?.backgroundColor ?: AppColors.defaultBackgroundColor
                    }
                    else -> Unit
                }
            }

        (getLoadingState() as ChooseEventScreenViewState?)?.eventsList?.apply {
            clear()
            addAll(uiEvents)
        }
        (getLoadingState() as ChooseEventScreenViewState?)?.eventsDotsList?.apply {
            clear()
            // There is one dot per loaded event, in the same order; a null eventId becomes id -1.
            addAll(uiEvents.map { eventUi ->
                EventDotUiModel(
                    id = eventUi.eventId ?: -1,
                    active = false
                )
            })
        }
    }

    // -------------------------------------------------------------------------
    // Device registration & session management
    // -------------------------------------------------------------------------

    /**
     * Registers the current device with the selected event.
     *
     * - Fetches the FCM token.
     * - Builds an [UpdateUserDomainModel] payload.
     * - Clears the local database on the IO dispatcher.
     * - Sends the payload through the update user use case.
     * - Emits [RoomStatement].
     */
    private suspend fun registerDevice(eventId: Int) {
        val fcmToken = fetchFcmToken()
        // dismissError runs only after the token fetch has returned.
        dismissError()
        val user = UpdateUserDomainModel(
            fcmToken = fcmToken,
            deviceId = deviceId,
            locale = currentLanguageCode(),
            defaultEventId = eventId,
        )
        // Tables are cleared before the update call, so if execute throws, local data is already
        // gone and RoomStatement is never emitted.
        withContext(Dispatchers.IO) {
            db.clearAllTables()
        }
        updateUserUseCase.execute(user)
        retry()
        updateState { RoomStatement }
    }

    /**
     * Performs a full session logout.
     *
     * - Unregisters current device.
     * - Emits [RoomViewModel] via [updateState].
     */
    private suspend fun clearSession() {
        // RoomViewModel is emitted only if unregisterDevice returns without throwing.
        dismissError()
        deviceRegistrationUseCase.userRepository.unregisterDevice(deviceId)
        retry()
        updateState { RoomViewModel }
    }
}
