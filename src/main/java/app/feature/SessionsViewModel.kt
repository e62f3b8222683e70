/*
 * Drives a screen of sessions, recommendations and matchmaking. Construction pulls three
 * PagingControllers out of Lazy properties of the injected collectors and then launches
 * InitCoroutine, which wires the data sources back to this class. handleEvent maps each UserAction
 * to a change of a flag in the RecommendationsViewState, a one-shot update through updateState, or
 * a launched coroutine that receives this view model. onSelected rebuilds one list row after a
 * selection and pushes it to the matching controller. sessionsFlow and favouritesFlow serve as
 * coroutine contexts for reloads and refreshes, each carrying a callback that resets the refresh
 * and network-error flags.
 */
package app.feature

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.dialog.choice.ChoiceDialogEvent
import app.user.sync2.UserRepository as DelegatingHandler
import userevent.CancelSwipe
import app.events.DismissMatchDialog
import userevent.ExhibitorItemClicked
import userevent.FavouriteClicked
import app.events.FetchSpeakers
import app.events.FilterChanged
import app.events.FilterReset
import app.events.LoadRecommendations
import userevent.OnChatIconClicked
import app.events.OpenChat
import app.events.OpenDetailsClicked
import userevent.RecommendationsViewState
import app.events.RefreshClicked
import app.events.RefreshRecommendations
import userevent.RequestMeetingClicked
import app.events.ScreenModeToggled
import app.events.SessionRetry
import userevent.SwipeLeft
import userevent.SwipeRight
import app.events.SwitchModeClicked
import userevent.TechneUserItemClicked
import app.events.UpdateMatchingStatus
import userevent.UserAction
import userevent.ResetUserSelection
import userevent.MatchingUserClicked
import userevent.OpenTechneUserScreen
import app.favorites.DetailsFetcher
import app.favourites.ErrorHandlerAdapter
import app.favourites.FavouritesViewModel
import app.favourites2.FavouritesFetcher
import app.internal.FlowCollector
import app.lazylist.ListItemUpdate
import meetingdetail.MeetingDetailEvent
import app.model.NamedFlag
import app.model4.BaseEventModel
import task.Action
import app.mvi.ViewState
import app.mvi.NavigationMarker
import app.mvi.BaseMviState
import app.functions.NoArgAction
import app.paging4.PagingController
import matching.MatchMaking
import matching.Recommendations
import app.request.domain.RepoProvider
import perf.logging.ConfigSource
import app.session.SessionsDataSource
import app.settings.SelectableItem
import app.ui.toRecommendedRow
import app.ui2.toUiModelOrDefault
import app.users.StateFlowHolder
import domain.user.CreateUserUseCase
import domain.user.GetUserUseCase
import domain.user.SetUserStatusUseCase
import domain.user.UpdateUserUseCase
import interest.usecase.ShowInterestInteractor
import interest.usecase.ShowInterestSource
import kotlin.coroutines.EmptyCoroutineContext

class SessionsViewModel(
    getSessionsUpdates: RepoProvider,
    getFavouritesUpdates: FavouritesFetcher,
    val sessionsRepository: DetailsFetcher,
    val favouritesRepository: FlowCollector,
    val favouritesStore: ShowInterestInteractor,
    delegatingHandler: DelegatingHandler,
    val filterState: app.user.sync2.MatchmakingUsersUseCase,
    val userUpdatesFlow: StateFlowHolder,
    val showInterestInteractor: ShowInterestInteractor, val showInterestSource: ShowInterestSource,
    val application: Application,
    getUserUpdatesUseCase: CreateUserUseCase,
    val getUserUseCase: GetUserUseCase,
    val savedStateHandle: SavedStateHandle,
    val updateUserUseCase: UpdateUserUseCase,
    val setUserStatusUseCase: SetUserStatusUseCase
) : FavouritesViewModel<ViewState, NavigationMarker>(getUserUpdatesUseCase, getSessionsUpdates, getFavouritesUpdates) {

    /**
     * Wraps callback 0, which sets isRefreshing and networkError to false; reloadSessions adds
     * this to the IO context of each reload.
     */
    val sessionsFlow = ErrorHandlerAdapter(
        ViewModelCallback(this, 0)
    )

    /**
     * Wraps callback 7, which stops refreshing and sets networkError to true; used as the context
     * of RefreshRecommendations.
     */
    val favouritesFlow = ErrorHandlerAdapter(
        ViewModelCallback(this, 7)
        )

    /**
     * Collector over a SessionsDataSource built from the delegating handler; InitCoroutine later
     * attaches callbacks 3 and 4 and an EventDispatcher2 to that source.
     */
    val sessionsStore = FlowCollector(
        SessionsDataSource(delegatingHandler),
        ConfigSource(1)
    )

    /**
     * Forces the Lazy in favouritesRepository.onSecond; construction throws ClassCastException
     * unless it is a Lazy holding a PagingController.
     */
    val sessionsEffects = (favouritesRepository.onSecond as Lazy<*>).value as PagingController

    /**
     * Reads sessionsStore, so it must stay below that property: Kotlin runs property initializers
     * in declaration order.
     */
    val favouritesEffects = (sessionsStore.onSecond as Lazy<*>).value as PagingController

    /**
     * The exhibitors' list; onSelected sends exhibitor rows here.
     */
    val userState1 = (userUpdatesFlow.state as Lazy<*>).value as PagingController

    /**
     * This init sits after every property initializer, so InitCoroutine sees sessionsStore and the
     * three controllers already set.
     */
    init {
        // Wiring and first load happen in InitCoroutine, so the callbacks are not attached yet
        // when construction returns.
        // Dispatched (Main, not viewModelScope's Main.immediate): the screen builds the view model inside
        // its composition, whose snapshot would keep the mode set there from the reload's IO thread.
        launchWithContext(kotlinx.coroutines.Dispatchers.Main) { InitCoroutine(this@SessionsViewModel) }
    }

    /**
     * A fresh RecommendationsViewState, the type getLoadingState() is cast to throughout this
     * class.
     */
    override fun getSecondaryState(): ViewState {
        return RecommendationsViewState()
    }

    /**
     * The cast makes any event that is not a UserAction throw. Object events match by equality and
     * data events with is.
     */
    override fun handleEvent(event: NavigationMarker) {
        event as UserAction
        when (event) {
            // Raises isRefreshing before the reload; callback 0 in sessionsFlow lowers it again.
            RefreshClicked -> {
                val loadingState = getLoadingState() as RecommendationsViewState?
                loadingState?.isRefreshing?.value = true
                reloadSessions()
            }

            is OnChatIconClicked -> {
                val uniqueId = event.item.uniqueId
                // Opens a session for the item's id; SessionRetry launches the same coroutine with
                // an id taken from the event.
                launchWithContext(EmptyCoroutineContext) { InitiateSessionCoroutine(this@SessionsViewModel, uniqueId) }
            }

            is FavouriteClicked -> {
                // isActive is read first, so the new value is its negation, e.g. active becomes
                // inactive; items with null settings are ignored.
                val isActive = event.item.isActive()
                event.item.settings?.let {
                    toggleFavourite(it, !isActive)
                }
            }

            is TechneUserItemClicked -> {
                // The selector picks what ResultFactory builds; ExhibitorItemClicked passes 1
                // instead of 0.
                updateState(ResultFactory(event, 0))
            }

            is ExhibitorItemClicked -> {
                updateState(ResultFactory(event, 1))
            }

            ScreenModeToggled ->  {
                // OpenDetailsClicked and OpenChat send the same event type, with 18 and 19.
                updateState(MeetingDetailEvent(20))
            }

            is CancelSwipe -> {
                // Nothing to do
            }

            is SwipeLeft -> {
                val item = event.item
                // Skips the user in the background; on failure ResultCoroutine returns the card to
                // Side.None.
                launchWithContext(EmptyCoroutineContext) { ResultCoroutine(this@SessionsViewModel, item) }
            }

            is SwipeRight -> {
                val item = event.item
                // SwipeRight launches ShowDialogCoroutine with the card instead of skipping it.
                launchWithContext(EmptyCoroutineContext) { ShowDialogCoroutine(this@SessionsViewModel, item) }
            }

            OpenDetailsClicked -> updateState(MeetingDetailEvent(18))
            // Drops only the front entry of matchingDialogData; on an empty or null list nothing
            // happens.
            DismissMatchDialog -> (getLoadingState() as RecommendationsViewState?)?.matchingDialogData?.removeFirstOrNull()
            is RequestMeetingClicked -> {
                val item = event.item
                (getLoadingState() as RecommendationsViewState?)?.matchingDialogData?.removeFirstOrNull()
                // The front dialog entry is removed before the choice dialog opens for the item.
                updateState(ChoiceDialogEvent(item, 1))
            }
            // Runs in favouritesFlow's context, the one carrying callback 7.
            RefreshRecommendations -> launchWithContext(favouritesFlow) { RefreshRecommendationsCoroutine(this@SessionsViewModel) }
            LoadRecommendations -> launchWithContext(EmptyCoroutineContext) { GetUserCoroutine(this@SessionsViewModel) }

            // Both filter events act only in MatchMaking mode, through refreshIfIdle.
            FilterChanged -> refreshIfIdle()
            FilterReset -> refreshIfIdle()

            UpdateMatchingStatus -> {
                // Matching status is set only while the screen is in MatchMaking mode.
                if ((getLoadingState() as RecommendationsViewState?)?.screenMode?.value == MatchMaking) {
                    launchWithContext(EmptyCoroutineContext) {
                        SetStateCoroutine(this@SessionsViewModel)
                    }
                }
            }
            FetchSpeakers -> launchWithContext(EmptyCoroutineContext) { FetchSpeakersCoroutine(this@SessionsViewModel) }
            SwitchModeClicked -> {
                (getLoadingState() as RecommendationsViewState?)?.screenMode?.let {
                    // Flips the mode: MatchMaking becomes Recommendations, and any other value
                    // becomes MatchMaking; the reload below then loads for the new mode.
                    it.value = if ((getLoadingState() as RecommendationsViewState?)?.screenMode?.value == MatchMaking) Recommendations else MatchMaking
                }

                reloadSessions()
            }
            OpenChat -> updateState(MeetingDetailEvent(19))
            is SessionRetry -> {
                (getLoadingState() as RecommendationsViewState?)?.matchingDialogData?.removeFirstOrNull()
                val uniqueId = event.uniqueId
                launchWithContext(EmptyCoroutineContext) { InitiateSessionCoroutine(this@SessionsViewModel, uniqueId) }
            }
            // The match dialog's close (and the first step of its profile buttons) drops the front dialog.
            ResetUserSelection -> (getLoadingState() as RecommendationsViewState?)?.matchingDialogData?.removeFirstOrNull()
            // The match dialog's member, by id: the dialog closes and the member's profile opens.
            is MatchingUserClicked -> {
                val state = getLoadingState() as RecommendationsViewState?
                state?.matchingDialogData?.removeFirstOrNull()
                // Finds the member by uniqueId among recommended users; if none matches, the
                // dialog still closes but no screen opens.
                state?.recommendedUsersList?.value?.firstOrNull { it?.uniqueId == event.uniqueId }
                    ?.let { updateState(OpenTechneUserScreen(it, null)) }
            }
        }
    }

    /**
     * Clears both empty-list flags before starting the reload, which runs on Dispatchers.IO with
     * sessionsFlow added.
     */
    fun reloadSessions() {
        val loadingState = getLoadingState() as RecommendationsViewState?
        loadingState?.isBravanoListEmpty?.value = false
        loadingState?.isSessionsListEmpty?.value = false
        launchWithContext(sessionsFlow + kotlinx.coroutines.Dispatchers.IO) { ReloadSessionsCoroutine(this@SessionsViewModel) }
    }

    /**
     * Does nothing outside MatchMaking mode; in that mode it launches HideIfIdleCoroutine.
     */
    fun refreshIfIdle() {
        val loadingState = getLoadingState() as RecommendationsViewState?

        if (loadingState?.screenMode?.value == MatchMaking) {
            launchWithContext(EmptyCoroutineContext) { HideIfIdleCoroutine(this@SessionsViewModel) }
        }

    }

    /**
     * Rebuilds the UI model for the selected item and replaces its list row, keyed by uniqueId.
     * BaseEventModel goes to sessionsEffects, an exhibitor to the exhibitors' list (userState1) and another NamedFlag to favouritesEffects. Other types are
     * ignored.
     */
    override fun onSelected(item: SelectableItem) {
        when (item) {
            is BaseEventModel -> {
                val ui = item.toRecommendedRow(
                    ViewModelCallback(this, 8),
                    ViewModelCallback(this, 9)
                )
                // Replaces the row whose id is ui.id; callback 8 opens the item and 9 toggles its
                // schedule favourite.
                sessionsEffects.updateItem(ListItemUpdate(ui, false, ui.id))
            }

            is NamedFlag -> {
                // An exhibitor's row keeps the exhibitors' list callbacks (6: favourite, 5: open).
                val exhibitor = item is app.exhibitor.ListItem
                // A non-exhibitor row gets 10 (favourite) and 11 (open); both kinds use
                // EventDispatcher2 for the chat icon.
                val ui = item.toUiModelOrDefault(
                    EventDispatcher2(this),
                    ViewModelCallback(this, if (exhibitor) 6 else 10),
                    ViewModelCallback(this, if (exhibitor) 5 else 11)
                )
                (if (exhibitor) userState1 else favouritesEffects).updateItem(ListItemUpdate(ui, false, ui.uniqueId))
            }

            else ->  {/* Do nothing */ }
        }
    }

    /** Sends a screen event to handleEvent through the events flow. */
    fun dispatchEvent(event: NavigationMarker) = setEvent(event)

    /** A one-shot update that [action] builds. */
    fun updateState(action: NoArgAction) = updateState(action.invoke() as BaseMviState?)

    /** The recommended exhibitors' list. */
    val userState: PagingController get() = userState1

    /** Whether the matchmaking tutorial was seen. */
    val getSessionsUseCase: UpdateUserUseCase get() = updateUserUseCase
}
