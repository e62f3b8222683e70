/*
 * Backs the home screen. It fills a UserHomeViewState with shimmer placeholders, then runs one
 * loader per section (recommended sessions, speakers, header exhibitors, investors, partners and
 * sponsors), and each loader writes its section's observable value in that state. The loaders
 * share a SupervisorJob that observeFlows cancels and rebuilds, so a NoOpEvent resets the
 * placeholders and restarts every section. handleEvent turns UI events into EventAction or
 * ErrorAction updates passed to the base class's updateState, and turns connection changes into
 * DismissFlagContinuation runs. Failures in a section go to that section's handler from the field
 * block.
 */
package app.session2

import app.home2.UserHomeViewState
import app.session.SessionUIModel
import partner.PartnerUIModel
import app.investor.InvestorUiModel
import app.meeting5.MeetingInfo
import sessions.update.BaseViewModel
import app.home2.SessionEvent
import app.home2.UiEvent
import app.home2.HistoryEvent
import app.home2.SettingsEvent
import app.home2.PageEvent
import app.home2.BackEvent
import app.home2.ItemEvent
import app.home2.RefreshEvent
import app.home2.ConnectedEvent
import app.home2.DisconnectedEvent
import app.home2.ItemPartnerClicked
import app.home2.ItemSponsorClicked
import app.home2.ClearAllEvent
import app.home2.ResetEvent
import app.home2.NoOpEvent
import app.home2.GridUiModel
import app.home2.ListUiModel
import app.home2.PagedUiModel
import app.home2.DetailUiModel
import app.home2.SeeMoreUiState
import app.home2.TopicItem
import app.home2.ErrorAction
import app.session.SpanStyleMerger
import app.agenda.repository.AgendaRepository
import app.agenda.repository.observeRecommendedSessionsFlow
import app.filters.FilterOptionsDependencies
import domain.user.UpdateUserUseCase
import domain.user.SetUserStatusUseCase
import domain.user.CreateUserUseCase
import app.user.sync2.UserRepository
import app.mappers.toSpeaker
import app.request.domain.RepoProvider
import app.model4.BaseEventModel
import app.speakers.repository.SessionSpeakerRepository
import app.bravano.ExhibitorRepository
import app.flow7.FilterOptionsRepository
import partners.data.PartnersRepository
import app.mvi.BaseMviState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

import android.app.Application

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope

import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

/**
 * getUserUpdatesUseCase and getSessionsUpdates go only to BaseViewModel. The internal fields are
 * open to the package helpers; DismissFlagContinuation uses eventBus2.
 */
@HiltViewModel
internal class SessionViewModel @Inject constructor(
    getUserUpdatesUseCase: CreateUserUseCase,
    getSessionsUpdates: RepoProvider,
    private val sessionRepository: AgendaRepository,
    private val cacheStore: FilterOptionsDependencies,
    private val pageStore: ExhibitorRepository,
    private val historyRepository: PartnersRepository,
    internal val settingsStore: FilterOptionsRepository,
    private val itemSource: SessionSpeakerRepository,
    internal val analytics: UpdateUserUseCase,
    internal val eventBus2: SetUserStatusUseCase,
    internal val prefsStore: UserRepository,
    private val application: Application,
    private val sponsorsRepository: app.sponsors.SponsorsRepository,
) : BaseViewModel<UserHomeViewState, UiEvent>(getSessionsUpdates, getUserUpdatesUseCase) {

    // Exception handlers for the section loaders, each raising its section's error flag
    private val sessionsState = ErrorHolder(ResultHandler(this, 2))
    private val userState = ErrorHolder(ResultHandler(this, 3))
    /**
     * Unlike the other handlers, this one writes isErrorMessageVisible itself. It serves both the
     * fetchPage launched in init and the page loader in observeFlows.
     */
    private val pagesState = ErrorHolder { (state() as? UserHomeViewState)?.isErrorMessageVisible?.value = true }
    private val draftsState = ErrorHolder(ResultHandler(this, 6))
    private val historyState = ErrorHolder(ResultHandler(this, 5))

    // Parent of the current set of section loaders, cancelled when a fresh set starts
    private var loadersJob: Job? = null

    init {
        // resetState runs first so that the placeholders are in place before any loader writes.
        // This fetchPage is launched straight in viewModelScope without loadersJob as parent, so a
        // later observeFlows does not cancel it, and the header is also loaded by observeFlows'
        // page loader.
        resetState(); observeFlows(); viewModelScope.launch(pagesState) { fetchPage() }
        // These actions get an empty context and not loadersJob, so the cancel in observeFlows
        // does not reach them.
        launchIn(EmptyCoroutineContext, ResultHandlerAction(this))
        launchIn(EmptyCoroutineContext, ClearStaleAction(this))
    }


    /**
     * Goes through the URLs in order. For each one it builds a new ImageLoader and suspends on
     * execute until that request finishes with the disk cache enabled. The results are discarded,
     * and an empty list does nothing.
     */
    internal suspend fun preloadImages(urls: List<String>) {
        urls.forEach { url ->
            val imageLoader = ImageLoader.Builder(application).build()
            val request = ImageRequest.Builder(application)
                .data(url)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()

            imageLoader.execute(request)
        }
    }

    /**
     * distinctUntilChanged drops a value equal to the previous one, and collectLatest cancels an
     * unfinished write when a newer value arrives. The speakers, partners, sessions and header
     * loaders below collect in the same way.
     */
    private suspend fun observeCache() = cacheStore.observeFlows()
        .distinctUntilChanged()
        .collectLatest { (state() as? UserHomeViewState)?.greatestInvestors?.value = it }

    private suspend fun loadItems() = itemSource.loadItems(1, 20, null)
        .distinctUntilChanged()
        .collectLatest { (state() as? UserHomeViewState)?.ourSpeakers?.value = it }

    private suspend fun observeHistory() = historyRepository.observeHistory()
        .distinctUntilChanged()
        .collectLatest { (state() as? UserHomeViewState)?.partners?.value = it }

    /**
     * coroutineScope gives getSessionDetails a scope for its refresh that is a child of this
     * loader. The loader does not complete while that refresh runs, and cancelling the loader
     * cancels the refresh.
     */
    private suspend fun loadSessions() = kotlinx.coroutines.coroutineScope {
        sessionRepository.getSessionDetails(this, 1, 20)
            .distinctUntilChanged()
            .collectLatest { (state() as? UserHomeViewState)?.recommendedSessions?.value = it }
    }

    /**
     * Internal so that RefreshContinuation can call it. The exhibitor flow emits once, so this
     * ends after one header write.
     */
    internal suspend fun fetchPage() = pageStore.loadItems()
        .distinctUntilChanged()
        .collectLatest { (state() as? UserHomeViewState)?.headerSection?.value = it }

    fun observeFlows() {
        val scope = viewModelScope
        // Cancelling the previous parent stops every loader of the earlier set. Without this, a
        // second call would leave two collectors writing the same sections.
        loadersJob?.cancel()
        // A SupervisorJob under viewModelScope's Job: one loader's failure does not cancel its
        // siblings, and the whole set still ends with the view model.
        val loaders = SupervisorJob(scope.coroutineContext[Job]).also { loadersJob = it }
        // LAZY creates each loader without running it. Its context pairs the section's error
        // handler with loaders as parent job, so cancelling loadersJob reaches it.
        val sessionsJob = scope.launch(sessionsState + loaders, CoroutineStart.LAZY) { loadSessions() }
        val itemsJob = scope.launch(userState + loaders, CoroutineStart.LAZY) { loadItems() }
        val pageJob = scope.launch(pagesState + loaders, CoroutineStart.LAZY) {
            RefreshContinuation(this@SessionViewModel)()
        }
        val cacheJob = scope.launch(draftsState + loaders, CoroutineStart.LAZY) { observeCache() }
        val historyJob = scope.launch(historyState + loaders, CoroutineStart.LAZY) { observeHistory() }

        // Joining a lazy job starts it, so each of these five loaders begins only when its
        // launchIn coroutine joins it.
        setOf(
            sessionsJob, itemsJob, pageJob,
            cacheJob, historyJob
        ).forEach { job ->
            launchIn(loaders) { job.join() }
        }
        // The sponsors loader is launched directly and catches its own failures.
        launchIn(loaders) { observeSponsors() }
    }

    /**
     * Rebuilds one recommended session after a toggle. filterIsInstance can check only
     * SnapshotStateList at runtime, so it takes the first list in the paged model, which
     * resetState and getSessionDetails both put first. A missing state, a missing list or an id
     * that is not in the list changes nothing.
     */
    override fun onSessionToggled(session: BaseEventModel) {
        val state = state() as? UserHomeViewState
        val sessions = state?.recommendedSessions?.value?.items
            ?.filterIsInstance<SnapshotStateList<SessionUIModel>>()
            ?.firstOrNull()
        // The replaced item toggles the session in the schedule and opens it on click, like the
        // loaded items.
        val updated = SpanStyleMerger.merge(
            previous = session,
            onTogglePdfRibbon = { toggleSession(session, session.visible != true) },
            onToggleVideoRibbon = { handleEvent(SessionEvent(session.id)) }
        )
        // When no item matches, firstOrNull gives null and indexOf(null) gives -1, which takeIf
        // filters out.
        sessions?.let { list ->
            list.indexOf(list.firstOrNull { it.id == updated.id })
                .takeIf { it != -1 }
                ?.let {
                    // Removing and re-adding at the same index keeps the position: session 3 found
                    // at index 2 is removed, and the merged model goes back in at index 2.
                    list.removeAt(it)
                    list.add(it, updated)
                }
        }
    }

    /**
     * Each call returns a new, empty UserHomeViewState.
     */
    override fun getSecondaryState() = UserHomeViewState()

    /**
     * Most events become an EventAction tagged with their kind or an ErrorAction. The rest reset
     * the screen or clear the tutorial flag.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            NoOpEvent -> {
                // resetState puts the placeholders back, then observeFlows cancels the running
                // loaders and starts a new set.
                resetState()
                observeFlows()
            }
            is SessionEvent -> dispatchEvent(EventAction(event, EventKind.SESSION))
            is ItemEvent -> dispatchEvent(EventAction(event, EventKind.ITEM))
            is PageEvent -> dispatchEvent(EventAction(event, EventKind.PAGE))
            is HistoryEvent -> dispatchEvent(EventAction(event, EventKind.HISTORY))
            is ItemSponsorClicked -> dispatchEvent(EventAction(event, EventKind.SPONSOR))
            ClearAllEvent -> dispatchEvent(ErrorAction(ErrorKind.CLEAR_ALL))
            ResetEvent -> dispatchEvent(ErrorAction(ErrorKind.RESET))
            is SettingsEvent -> dispatchEvent(EventAction(event, EventKind.SETTINGS))

            // A connection change clears the tutorial flag in its own coroutine, after first
            // sending the tutorial event if the flag was true.
            ConnectedEvent -> launchIn(EmptyCoroutineContext) { DismissFlagContinuation(this@SessionViewModel)() }
            DisconnectedEvent -> {
                launchIn(EmptyCoroutineContext) { DismissFlagContinuation(this@SessionViewModel)() }
                // The ErrorAction is dispatched right away, while the flag clearing runs in the
                // launched coroutine.
                dispatchEvent(ErrorAction(ErrorKind.DISMISS))
            }

            is ItemPartnerClicked -> dispatchEvent(EventAction(event, EventKind.PARTNER))
            // RefreshEvent dispatches the same DISMISS action as a disconnect and starts no
            // loader.
            RefreshEvent -> dispatchEvent(ErrorAction(ErrorKind.DISMISS))
            BackEvent -> dispatchEvent(ErrorAction(ErrorKind.BACK))
        }
    }

    /**
     * The receiver is nullable, so with no UserHomeViewState every write below is skipped.
     */
    fun resetState() = with(state() as? UserHomeViewState) {
        setOf(
            this?.recommendationError,
            this?.ourSpeakersError,
            this?.isErrorMessageVisible,
            this?.greatestInvestorsError,
            this?.partnersError,
            this?.ourSponsorsError
        ).forEach { it?.value = false }
        // Ten shimmer topics with ids 0 to 9. The placeholders pass true as the second argument,
        // and the loaders pass false when they replace them.
        this?.headerSection?.value = ListUiModel(
            (0..9).map { TopicItem(it, isLoading = true, onClick = {}) },
            true
        )
        // Ten shimmer partners and ten investors with ids 0 to 9.
        this?.partners?.value = DetailUiModel((0..9).map { PartnerUIModel(it, showShimmer = true, onClick = null) }, true)
        this?.greatestInvestors?.value = GridUiModel((0..9).map { InvestorUiModel(it) }, true)
        // Order matters here: sessions, topics, bravano. onSessionToggled picks the first
        // SnapshotStateList, so sessions must stay first.
        this?.recommendedSessions?.value = PagedUiModel(
            listOf(
                (0..4).map {
                    // Five shimmer sessions with ids 0 to 4, no click handlers and three image
                    // slots.
                    SessionUIModel(
                        id = it,
                        showShimmer = true,
                        toggleAddToSchedule = null,
                        onClick = null,
                        speakersImages = listOf(
                            "",
                            "",
                            ""
                        )
                    )
                }
                    .toMutableStateList(),
                (0..9).map {
                    // Random.nextInt(99999) gives ids from 0 to 99998.
                    TopicItem(
                        Random.nextInt(99999),
                        isLoading = true,
                        onClick = {}
                    )
                }
                    .toMutableStateList(),
                (0..9).map { TopicItem(it, isLoading = true, onClick = {}) }
                    .toMutableStateList()
            ), true
        )
        // The speakers row gets ten loading topics with random ids in the same range.
        this?.ourSpeakers?.value =
            SeeMoreUiState(topics = (0..9).map {
                TopicItem(
                    Random.nextInt(99999),
                    isLoading = true,
                    onClick = {}
                )
            }.toMutableStateList(), true)
    }

    /** The screen state, where the loaders write. */
    internal fun state(): UserHomeViewState? = getLoadingState() as? UserHomeViewState

    /** Runs a loader in the view model's scope with its error handling. */
    fun launchIn(context: CoroutineContext, action: suspend CoroutineScope.() -> Unit) =
        launchWithContext(context, action)

    /** Hands the screen a one-shot update. */
    fun dispatchEvent(action: BaseMviState) = updateState(action)

    /** An event of the screen from ResultHandler (a row's click, a section's "see more"), handled as the screen's own. */
    fun dispatchEvent(event: UiEvent) = handleEvent(event)

    /**
     * The investors grid: the first 20 investors and the directory filter "see more" opens for them,
     * which contentMapCoroutine writes into the state (a click is ResultHandler's code 7); the flow
     * itself emits nothing.
     */
    private fun FilterOptionsDependencies.observeFlows() = flow<GridUiModel> {
        // A null result gives a null investor list and a null filter option.
        val result = remote.fetchInvestors()
        // Each investor is copied field by field, except canChat, which is set to null for every
        // investor.
        contentMapCoroutine(investors.model.InvestorsResult(result?.investors?.map { investor ->
            investors.model.InvestorDomainModel(
                id = investor.id,
                image = investor.image,
                name = investor.name,
                jobTitle = investor.jobTitle,
                companyName = investor.companyName,
                country = investor.country,
                isAddedToFavourites = investor.isAddedToFavourites,
                canChat = null,
                isMatched = investor.isMatched,
                canMeet = investor.canMeet,
                canMatch = investor.canMatch,
                recommendationScore = investor.recommendationScore,
            )
        }, result?.filterOption?.let(app.ui2.DataModelMappers::toFilterOption)), this@SessionViewModel)
    }

    /**
     * The speakers row: one page of speakers, which loadItemsCoroutine writes into the state (a click
     * is ResultHandler's code 8) before it keeps the speakers' "see more" filter; the flow itself
     * emits nothing.
     */
    private fun SessionSpeakerRepository.loadItems(page: Int, pageSize: Int, query: String?) = flow<SeeMoreUiState> {
        // Requests the speakers page with the given page, size and query, here 1, 20 and null, and
        // converts each entry with toSpeaker before handing the list on.
        loadItemsCoroutine(fetchSessionSpeakers(page, pageSize, query).map { it.toSpeaker() }, this@SessionViewModel)
    }

    /** The partners row, from the cached partners the repository refreshes; a click opens the website (ResultHandler's code 9). */
    private suspend fun PartnersRepository.observeHistory() = observePartners().map { partners ->
        DetailUiModel(partners.map { partner ->
            PartnerUIModel(partner.id, partner.image, partner.title, partner.website, partner.rank, onClick = {
                partner.website?.let { ResultHandler(this@SessionViewModel, 9)(it) }
            })
        }, false)
    }

    /** The header row: the first page of recommended exhibitors; a click opens the exhibitor. */
    private fun ExhibitorRepository.loadItems() = flow {
        // Asks for page 1 with 20 exhibitors and emits one list.
        emit(ListUiModel(listBravano(1, 20).map { exhibitor ->
            val id = exhibitor.id ?: 0
            // A null id becomes 0 and a null company name becomes an empty string. A click sends
            // ItemEvent(id), which handleEvent dispatches with EventKind.ITEM.
            TopicItem(id, exhibitor.companyName.orEmpty(), exhibitor.logo, onClick = { handleEvent(ItemEvent(id)) })
        }, false))
    }

    /**
     * The recommended sessions: one page, as stored in recommended_session_table, which the server's
     * (GET event_sessions/recommendations) refreshes in [scope] (observeRecommendedSessionsFlow: a
     * failed refresh keeps the stored page); first in the paged model as onSessionToggled expects; add
     * to schedule toggles the session, a click opens it.
     */
    private suspend fun AgendaRepository.getSessionDetails(scope: CoroutineScope, page: Int, items: Int) =
        observeRecommendedSessionsFlow(scope, page, items).map { sessions ->
            PagedUiModel(listOf(sessions.map { session ->
                SpanStyleMerger.merge(
                    previous = session,
                    onTogglePdfRibbon = { toggleSession(session, session.visible != true) },
                    onToggleVideoRibbon = { handleEvent(SessionEvent(session.id)) },
                )
            }.toMutableStateList()), false)
        }

    /**
     * The sponsors row, from sponsors_table (highest rank first) while the sync refills it from the
     * server; a click on a sponsor with a website opens it (ResultHandler's code 12, its last case).
     * A failure shows as the section's error (ResultHandler's code 4).
     */
    private suspend fun observeSponsors() {
        try {
            // This handler goes into the observer's scope, so failures in coroutines the observer
            // starts there go to code 4 as well.
            val failure = ErrorHolder(ResultHandler(this, 4))
            // The scope carries viewModelScope's Job and not loadersJob, so work the observer
            // starts in it lasts as long as the view model. Only this collection ends when the
            // loaders are cancelled.
            app.sponsors.sponsorsObserver(CoroutineScope(viewModelScope.coroutineContext + failure), sponsorsRepository)
                .distinctUntilChanged()
                .collectLatest { sponsors ->
                    state()?.ourSponsors?.value = DetailUiModel(sponsors.map { sponsor ->
                        PartnerUIModel(sponsor.id, sponsor.image, sponsor.title, sponsor.website, sponsor.rank, onClick = {
                            sponsor.website?.let { ResultHandler(this, 12)(it) }
                        })
                    }, false)
                }
        } catch (e: Exception) {
            // Cancellation is rethrown so that a restart in observeFlows stops the collection
            // without raising the sponsors error.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // Any other failure of the collection is reported under code 4.
            ResultHandler(this, 4)(e)
        }
    }
}
