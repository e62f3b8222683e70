/*
 * Runs a three-tab screen (all sources, requests sent, ignored), where each tab is backed by its
 * own PagingController taken from an injected ViewStateHolder. Construction does three things: it
 * wires each holder's list callbacks to SourceEventMapper instances, so that row clicks come back
 * through sendEvent into handleEvent; it registers the three tabs; and it loads them all. It also
 * reloads every tab whenever the notification manager emits. handleEvent turns each event into a
 * navigation request, a repository status change followed by a local patch and reload, or a
 * refresh. Failures in coroutines launched on viewModelScope go through errorHandler to a type-5
 * mapper, which queues the error and may raise the networkError flag.
 */
package app.filters.ui

import androidx.lifecycle.viewModelScope
import app.favorites.DetailsFetcher
import app.favourites.CoroutineErrorHandler
import app.favourites.UserUpdatesViewModel
import app.foreground.ForegroundNotificationManager
import app.lazylist.ListItem
import app.navigation.navigateToChat
import app.navigation.navigateToFilterOptions
import app.navigation.navigateToMeetingRequest
import app.navigation.navigateToUserProfile
import app.paging.PageData
import app.paging.PageItem
import app.paging4.PagingController
import app.requests.RequestStatus
import app.settings.SessionManager2
import app.swipe.ui.IgnoredSectionItem
import app.swipe.ui.IncomingInterestRequestUIModel
import app.swipe.ui.PendingSectionItem
import app.swipe.ui.SourceHeaderItem
import app.ui.action.AcceptClicked
import app.ui.action.BackEvent
import app.ui.action.IgnoreClicked
import app.ui.action.MatchingActivityViewState
import app.ui.action.RefreshPageEvent
import app.ui.action.RequestMeetingUser
import app.ui.action.RetryEvent
import app.ui.action.SelectedCountEvent
import app.ui.action.SendMessageEvent
import app.ui.action.UserActionEvent
import app.ui.action.UserActionEvent as ViewEvent
import app.mvi.ViewState
import app.ui.base.ViewStateHolder
import app.ui.action.TabUIModel
import app.ui2.NavigationRequest
import app.ui4.MessageCodeError
import androidx.navigation.NavHostController
import app.ui4.StringWrapper
import app.ui4.SuccessWithMessage
import domain.user.CreateUserUseCase
import app.utils.addNonNullItem
import com.selderia.techne_summit.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch

class FilterOptionsViewModel(
    allSourcesFactory: ViewStateHolder,
    pendingSourceFactory: ViewStateHolder,
    ignoredSourceFactory: ViewStateHolder,
    private val sourceRepository: SessionManager2,
    private val repo: DetailsFetcher,
    private val notificationManager: ForegroundNotificationManager,
    getUserUpdatesUseCase: CreateUserUseCase
) : UserUpdatesViewModel<ViewState, ViewEvent>(getUserUpdatesUseCase) {

    /**
     * Used only by the viewModelScope launches in loadSources and onLoadMore; the
     * launchWithContext blocks below do not pass it.
     */
    private val errorHandler = CoroutineErrorHandler(SourceEventMapper(this, 5))

    /**
     * Reading lazyValue.value creates each controller now, and the cast throws during construction
     * if a holder yields anything other than a PagingController.
     */
    private val allSourcesState = allSourcesFactory.lazyValue.value as PagingController
    private val pendingSourceState = pendingSourceFactory.lazyValue.value as PagingController
    private val ignoredSourceState = ignoredSourceFactory.lazyValue.value as PagingController

    /**
     * The nullable cast skips the write when there is no loading state, but it still throws if the
     * state is some other type.
     */
    init {
        (getLoadingState() as MatchingActivityViewState?)?.networkError?.value = false
        // Mapper codes for the all-sources rows are 6 for the profile, 7 for a meeting request and
        // 8 for chat; each code picks a branch in SourceEventMapper.invoke.
        allSourcesFactory.callbacks.apply {
            onUserClick = SourceEventMapper(this@FilterOptionsViewModel, 6)
            onMeetingRequestClick = SourceEventMapper(this@FilterOptionsViewModel, 7)
            onMessageClick = SourceEventMapper(this@FilterOptionsViewModel, 8)
        }
        // Pending rows map 9 to the profile and 1 to ignore; 10 has no branch of its own and
        // reaches accept through the mapper's else branch.
        pendingSourceFactory.callbacks.apply {
            onUserClick = SourceEventMapper(this@FilterOptionsViewModel, 9)
            onAcceptClick = SourceEventMapper(this@FilterOptionsViewModel, 10)
            onIgnoreClick = SourceEventMapper(this@FilterOptionsViewModel, 1)
        }
        // Ignored rows use 2, 3 and 4 for profile, accept and ignore; those branches match 9, 10
        // and 1 above.
        ignoredSourceFactory.callbacks.apply {
            onUserClick = SourceEventMapper(this@FilterOptionsViewModel, 2)
            onAcceptClick = SourceEventMapper(this@FilterOptionsViewModel, 3)
            onIgnoreClick = SourceEventMapper(this@FilterOptionsViewModel, 4)
        }
        (getLoadingState() as MatchingActivityViewState?)?.tabsList?.addAll(
            listOf(
                SourceHeaderItem(R.string.text_all_sources, allSourcesState),
                PendingSectionItem(R.string.text_requests_sent, pendingSourceState),
                IgnoredSectionItem(R.string.text_ignored, ignoredSourceState)
            )
        )
        // A null page hits the else branch, so all three tabs refresh.
        loadSources(null)
        // This collection keeps running for as long as the launching scope lives, and every
        // emission reloads all three tabs.
        launchWithContext(EmptyCoroutineContext) {
            notificationManager.events.collect { loadSources(null) }
        }
    }

    /**
     * Sets [status] on the request's entry in its source list, or reloads that list
     * when it holds fewer than two requests.
     */
    private fun updateRequestStatus(request: IncomingInterestRequestUIModel, status: RequestStatus) {
        // The request's old status picks the list: only Pending maps to the pending list, and
        // every other status maps to the ignored list.
        val source = if (request.status == RequestStatus.Pending) {
            pendingSourceState
        } else {
            ignoredSourceState
        }
        val itemId = request.itemId
        // This is used only for its size. Any PageItem whose content is not an
        // IncomingInterestRequestUIModel makes the cast throw.
        val requests = (source.pagingData.state.value as PageData).items
            .filterIsInstance<PageItem>()
            .map { it.content.data as IncomingInterestRequestUIModel }
        // With one entry left (size 1), the list is refreshed from the source rather than patched,
        // and the method returns without editing it.
        if (requests.size < 2) {
            launchWithContext(EmptyCoroutineContext) {
                source.refresh()
            }
            return
        }
        // The lookup compares each entry's id with the request's itemId; when nothing matches, the
        // list is left as it is.
        val current = (source.pagingData.state.value as PageData).items
            .filterIsInstance<PageItem>()
            .map { it.content.data as IncomingInterestRequestUIModel }
            .firstOrNull { it.id == itemId }
        if (current != null) {
            // Replaces the entry keyed by itemId with a copy that carries the new status.
            source.updateItem(ListItem(current.itemId, current.copy(status = status)))
        }
    }

    /**
     * Each call returns a new, empty MatchingActivityViewState.
     */
    override fun getSecondaryState(): ViewState = MatchingActivityViewState()

    override fun handleEvent(event: ViewEvent) {
        // The event already has the aliased UserActionEvent type, so the when covers only those
        // subtypes.
        when (val action = event as UserActionEvent) {
            is RefreshPageEvent -> loadSources(action.page)
            BackEvent -> dispatchEvent { it.popBackStack() }
            RetryEvent -> dispatchEvent { it.navigateToFilterOptions() }
            is RequestMeetingUser -> dispatchEvent { it.navigateToMeetingRequest(action.user) }
            is AcceptClicked -> action.request?.let { request ->
                launchWithContext(EmptyCoroutineContext) {
                    // Loading is shown before the null checks; the finally block hides it even
                    // when a missing id returns early or the call fails.
                    showLoading()
                    try {
                        // A null request id or user id ends the coroutine without any repository
                        // call.
                        val id = request.id ?: return@launchWithContext
                        val userId = request.user?.id ?: return@launchWithContext
                        // On success the local entry is patched first and then the all-sources tab
                        // reloads. getOrThrow rethrows a failure out of this coroutine after the
                        // finally block has run.
                        sourceRepository.changeRequestStatus(id, userId, RequestStatus.Accept)
                            .onSuccess {
                                updateRequestStatus(request, RequestStatus.Accepted)
                                loadSources(0)
                                // Queues a success message for the hosting screen on the event
                                // channel.
                                addNonNullItem(eventChannel, SuccessWithMessage(StringWrapper(2131820675, null, null)))
                            }
                            .getOrThrow()
                    } finally {
                        hideLoading()
                    }
                }
            }
            is IgnoreClicked -> action.request?.let { request ->
                launchWithContext(EmptyCoroutineContext) {
                    showLoading()
                    try {
                        val id = request.id ?: return@launchWithContext
                        val userId = request.user?.id ?: return@launchWithContext
                        // Same flow as accept, except that the ignored tab (page 2) reloads
                        // afterwards.
                        sourceRepository.changeRequestStatus(id, userId, RequestStatus.Ignore)
                            .onSuccess {
                                updateRequestStatus(request, RequestStatus.Ignored)
                                loadSources(2)
                                addNonNullItem(eventChannel, SuccessWithMessage(StringWrapper(2131820923, null, null)))
                            }
                            .getOrThrow()
                    } finally {
                        hideLoading()
                    }
                }
            }
            is SelectedCountEvent -> {
                // A null user id means no navigation.
                action.id?.let { id -> dispatchEvent { it.navigateToUserProfile(id) } }
            }
            is SendMessageEvent -> launchWithContext(EmptyCoroutineContext) {
                // The details are fetched between the loading calls, and the chat screen opens
                // with them.
                showLoading()
                val details = repo.fetchDetails(action.userId)
                hideLoading()
                dispatchEvent { it.navigateToChat(details) }
            }
        }
    }

    /** Reloads the tab at [page] (0 all, 1 pending, 2 ignored), or every tab when it is another value. */
    fun loadSources(page: Int?) {
        (getLoadingState() as MatchingActivityViewState?)?.networkError?.value = false
        // Any exception from a refresh goes to errorHandler rather than crashing the scope.
        viewModelScope.launch(errorHandler) {
            when (page) {
                // A page of 0, 1 or 2 refreshes one tab; for example, RefreshPageEvent(2) reloads
                // only the ignored list.
                0 -> allSourcesState.refresh()
                1 -> pendingSourceState.refresh()
                2 -> ignoredSourceState.refresh()
                else -> setOf(allSourcesState, pendingSourceState, ignoredSourceState).map { it.refresh() }
            }
        }
    }

    /** The screen's one-shot messages and errors (shown by the hosting activity). */
    val eventChannel get() = uiState

    /** Asks the screen to navigate: [navigate] runs on its nav controller. */
    fun dispatchEvent(navigate: (NavHostController) -> Unit) = updateState(NavigationRequest(navigate))

    /** The list callbacks send their events through here. */
    fun sendEvent(event: ViewEvent) = handleEvent(event)

    /** A network or server failure: the screen shows its network error. */
    fun onAsyncError(error: MessageCodeError) {
        (getLoadingState() as MatchingActivityViewState?)?.networkError?.value = true
    }

    /** The screen's pull to refresh: every tab loads again. */
    fun onRefresh() = loadSources(null)

    /** The tab the screen shows; the first until another is picked. */
    private var selectedTab: TabUIModel? = null

    /** A tab picked on the screen. */
    fun onTabClick(tab: Any?) {
        // Any value that is not a TabUIModel clears the selection, so onLoadMore falls back to the
        // first tab.
        selectedTab = tab as? TabUIModel
    }

    /** The end of the shown tab's list reached: its next page loads. */
    fun onLoadMore() {
        // Returns without loading when no tab is selected and the tab list is empty or missing.
        val tab = selectedTab ?: (getLoadingState() as MatchingActivityViewState?)?.tabsList?.firstOrNull() ?: return
        viewModelScope.launch(errorHandler) { tab.pagingController.loadMore() }
    }
}
