package app.registration

import app.error.UserCantAccessException
import app.favourites.UserUpdatesViewModel
import app.mvi.NavigationMarker
import app.mvi.ViewState
import app.tutorial.model.UpdateUserDomainModel
import app.ui.fetchFcmToken
import app.ui.toSummaryModel
import app.ui.toUiModel
import app.theme.AppColors
import app.ui2.currentLanguageCode
import camera2.control.RepositoryHolder
import chooseevent.BackClicked
import chooseevent.ChooseEventAction
import chooseevent.ChooseEventScreenViewState
import chooseevent.CloseClicked
import chooseevent.CloseCompleteTicketSheet
import chooseevent.CompleteTicketClicked
import chooseevent.EventClicked
import chooseevent.GetStartedClicked
import chooseevent.LogoutClicked
import chooseevent.NavigateBack
import chooseevent.OpenCompleteTicketLink
import chooseevent.OpenCompleteTicketSheet
import chooseevent.OpenEventHome
import chooseevent.OpenLogin
import chooseevent.OpenCompleteTicketBottomSheet
import chooseevent.OpenEventNotRegistered
import chooseevent.OpenEventNotRegisteredSideEffect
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
import kotlinx.coroutines.CoroutineExceptionHandler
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
class UserViewModel(
    private val repository: RepositoryHolder,
    private val updateUserUseCase: FindUserUseCase,
    private val db: TechneDataBase,
    private val deviceRegistrationUseCase: GetUserByIdUseCase,
    private val deviceId: String,
    private val getUserUseCase: GetUserUseCase,
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<ChooseEventScreenViewState, NavigationMarker>(getUserUpdatesUseCase) {

    private val coroutineErrorHandler = CoroutineExceptionHandler { _, e -> EventRegistrationCallback(this, 4)(e) }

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

    override fun getSecondaryState() = ChooseEventScreenViewState()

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

            is EventClicked -> launchWithContext(EmptyCoroutineContext) { checkAccess(choose.event) }
            is OpenEventNotRegistered -> updateState { OpenEventNotRegisteredSideEffect(choose.event) }
            // Logout, like device registration, runs without coroutineErrorHandler.
            LogoutClicked -> launchWithContext(EmptyCoroutineContext) { clearSession() }
            BackClicked -> updateState { NavigateBack }

            is GetStartedClicked -> {
                // Only an explicit false opens the ticket sheet. A missing user or unknown
                // completion status falls through to registration, where a null eventId does
                // nothing.
                val viewState = getLoadingState() as ChooseEventScreenViewState?
                if (viewState?.user?.value?.isTicketCompleted == false) {
                    // The sheet label drops every digit and trims, so a shortName of "Summit 3"
                    // becomes "Summit". A null shortName gives a null label.
                    setSanitizedPhone(choose.event)
                    updateState { OpenCompleteTicketSheet }
                }
                else
                    choose.event.eventId?.also { ev ->
                        launchWithContext(EmptyCoroutineContext) { registerDevice(ev) }
                    }
            }

            CloseClicked -> updateState { CloseCompleteTicketSheet }
            is OpenCompleteTicketBottomSheet -> {
                setSanitizedPhone(choose.event)
                updateState { OpenCompleteTicketSheet }
            }

            is CompleteTicketClicked -> updateState { OpenCompleteTicketLink(choose.url) }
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
                city = event.shortName?.let { s ->
                    Pattern.compile("[0-9]")
                        .matcher(s)
                        .replaceAll("")
                        .trim()
                },
                onCloseClicked = { handleEvent(CloseClicked) },
                onCompleteTicketClicked = { handleEvent(CompleteTicketClicked(event.ticketLink.orEmpty())) }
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
                .sortedBy { it.id }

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
                            colors?.secondaryColor ?: AppColors.surfaceColor
                        buttonState.value =
                            colors?.primaryColor ?: AppColors.fallbackActive
                    }

                    Ended -> it.buttonText.value =
                        R.string.event_status_ended
                    is Custom -> {
                        it.buttonText.value = 2131820671

                        buttonTextState.value =
                            colors?.secondaryColor ?: AppColors.surfaceColor
                        buttonState.value =
                            colors?.primaryColor ?: AppColors.fallbackActive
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
     * An event card's click: the server's access check leads to get started, or to the
     * not-registered screen when the user can't enter the event.
     */
    private suspend fun checkAccess(event: EventUiModel) {
        val eventId = event.eventId ?: return
        val action = try {
            deviceRegistrationUseCase.execute(eventId)
            GetStartedClicked(event)
        } catch (e: UserCantAccessException) {
            OpenEventNotRegistered(event)
        }
        handleEvent(action)
    }

    /**
     * Registers the current device with the selected event.
     *
     * - Fetches the FCM token.
     * - Builds an [UpdateUserDomainModel] payload.
     * - Clears the local database on the IO dispatcher.
     * - Sends the payload through the update user use case.
     * - Emits [OpenEventHome].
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
        // gone and OpenEventHome is never emitted.
        withContext(Dispatchers.IO) {
            db.clearAllTables()
        }
        updateUserUseCase.execute(user)
        retry()
        updateState { OpenEventHome }
    }

    /**
     * Performs a full session logout.
     *
     * - Unregisters current device.
     * - Emits [OpenLogin] via [updateState].
     */
    private suspend fun clearSession() {
        // OpenLogin is emitted only if unregisterDevice returns without throwing.
        dismissError()
        deviceRegistrationUseCase.userRepository.unregisterDevice(deviceId)
        retry()
        updateState { OpenLogin }
    }
}
