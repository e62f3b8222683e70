/*
 * Drives the user home screen by filling each section's state holder, read through currentState(),
 * with shimmering placeholder items and then with data collected from a repository flow for that
 * section. The section loads run as lazily started children of one supervisor job, so a Refresh
 * event can cancel the running set, reset the placeholders and start a fresh set. Each load has
 * its own error handler, which relaunches that load only for remote, non-silent failures. Other UI
 * events become effects through reduce, and session changes reported by the base class replace the
 * matching item in the sessions list in place.
 */
package com.selderia.techne_summit.modules.userhome.presentation

import android.app.Application
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random

import user.GetUserUpdatesUseCase
import user.AnalyticsTracker
import user.SessionsStore

import base.BaseCollectionViewModel

import bookingui.BookingItem

import bookings.BookingsRepository

import contract.UserHomeEffect
import contract.UserHomeEvent
import contract.UserHomeState

import core.BaseEvent

import errors.ErrorHandler

import eventui.EventItem

import events.PagedSource

import flowutil.combineToFlow

import network.ApiError

import account.UserRepository

import preferences.PreferencesSource

import recommendations.RecommendationsRepository

import recommendationui.RecommendationItem
import recommendationui.RecommendationType
import recommendationui.RecommendationsState

import result.Resource

import sections.BookingsState
import sections.EventsState
import sections.SessionsState
import sections.SettingsState

import sessiongroupui.SessionGroupItem

import sessionmapping.toSessionItem
import sessionmapping.toSessionUpdate

import sessionmodel.Session

import sessions.GetSessionsUpdates
import sessions.SessionsRepository

import sessionui.SessionItem

import settingsui.SettingsItem

import usermapping.toUserProfile

import util.ErrorMapper

class UserHomeViewModel(
    getUserUpdatesUseCase: GetUserUpdatesUseCase,
    getSessionsUpdates: GetSessionsUpdates,
    private val sessionsRepository: SessionsRepository,
    private val userRepository: UserRepository,
    private val bookingsRepository: BookingsRepository,
    private val recommendationsRepository: RecommendationsRepository,
    private val preferencesSource: PreferencesSource,

    private val pagedSource: PagedSource,
    private val analyticsTracker: AnalyticsTracker,
    private val sessionsStore: SessionsStore,
    private val application: Application
) : BaseCollectionViewModel(getSessionsUpdates) {

    /**
     * Maps every user update to a profile; it is collected in the second init block below.
     */
    private val userFlow = getUserUpdatesUseCase.repository.getUserUpdates().map {
        it.toUserProfile()
    }

    init {
        // Built but never attached to a coroutine.
        ErrorHandler {
            currentState()?.sessions?.value = null
        }
    }

    /**
     * When ErrorHandler runs this block, it relaunches the sessions page load only if the error
     * maps to a remote, non-silent failure; the loading flag is set true whatever the mapping
     * gives.
     */
    private val sessionsErrorHandler = ErrorHandler { e1 ->
        handleError(e1) { launchIn(EmptyCoroutineContext) { loadSessionsPage() } }
        currentState()?.sessionsLoading?.value = true
    }
    private val profileErrorHandler = ErrorHandler { e1 ->
        handleError(e1) { launchIn(EmptyCoroutineContext) { loadProfile() } }
        currentState()?.profileLoading?.value = true
    }
    private val bookingErrorHandler = ErrorHandler { e1 ->
        handleError(e1) { launchIn(EmptyCoroutineContext) { loadBookings() } }
        currentState()?.bookingsLoading?.value = true

    }
    /**
     * This is the handler attached to the recommendations load in observeFlows, so it relaunches
     * loadRecommendations while raising the settings loading flag.
     */
    private val settingsErrorHandler = ErrorHandler { e1 ->
        handleError(e1) { launchIn(EmptyCoroutineContext) { loadRecommendations() } }
        currentState()?.settingsLoading?.value = true
    }
    private val eventsErrorHandler = ErrorHandler { e1 ->
        handleError(e1) { launchIn(EmptyCoroutineContext) { loadEvents() } }
        currentState()?.eventsLoading?.value = true
    }

    // Parent of the current set of section loads, cancelled when a fresh set starts
    private var loadersJob: Job? = null

    /**
     * Placeholders are set synchronously before any load starts, so a placeholder cannot overwrite
     * data written by this first set of loads.
     */
    init {
        resetLoadingStates()
        observeFlows()
        viewModelScope.launch {
            userFlow.collect { user ->
                currentState()?.profile?.value = user
                // The collect suspends while the three images are fetched, so the next user
                // emission is handled only after warming finishes.
                subscribeToTopics(listOf(user.imageUrl, user.coverUrl, user.badgeUrl))
            }
        }
        // Sync and analytics each get their own coroutine, so neither delays the other or the
        // loads above.
        launchIn(EmptyCoroutineContext) {
            sessionsStore.sync()
        }
        launchIn(EmptyCoroutineContext) {
            analyticsTracker.trackHomeOpened()
        }
    }

    /**
     * Null holders are dropped, and each remaining loading flag is set to false before the
     * sections are reset to placeholders.
     */
    fun resetLoadingStates() {
        arrayOf(
            currentState()?.sessionsLoading,
            currentState()?.profileLoading,
            currentState()?.eventsLoading,
            currentState()?.bookingsLoading,
            currentState()?.settingsLoading,
        ).filterNotNull().toSet().forEach { it.value = false }

        // Ten shimmering items with ids 0 to 9 are used. The second argument is true here, while
        // loaded values pass false.
        currentState()?.events?.value = EventsState(List(10) { index ->
            EventItem(
                id = index,
                isShimmering = true,
            )
        }, true)

        currentState()?.settings?.value = SettingsState(List(10) { index ->
            SettingsItem(
                id = index,
                isShimmering = true
            )
        }, true)

        currentState()?.bookings?.value = BookingsState(List(10) { index ->
            BookingItem(
                id = index,
                isShimmering = true,
                isSelected = false
            )
        }, true)

        // Holds three mutable lists: five session items, each with three empty category strings,
        // then ten recommendations and ten session groups. onSessionChanged takes the first
        // SnapshotStateList it finds, so the session list must stay first.
        currentState()?.sessions?.value = SessionsState(
            listOf(
                List(5) { index ->
                    SessionItem(
                        id = index,
                        categories = List(3) { "" },
                        isShimmering = true
                    )
                }.toMutableStateList(),
                List(10) {
                    // Placeholder ids are random values from 0 to 99998 rather than indices.
                    RecommendationItem(
                        id = Random.nextInt(99999),
                        isShimmering = true,
                        type = RecommendationType.Placeholder
                    )
                }.toMutableStateList(),
                List(10) { index ->
                    SessionGroupItem(
                        id = index,
                        isShimmering = true
                    )
                }.toMutableStateList(),
            ), true
        )

        currentState()?.recommendations?.value = RecommendationsState(List(10) {
            RecommendationItem(
                id = Random.nextInt(99999),
                isShimmering = true,
                type = RecommendationType.Placeholder
            )
        }.toMutableStateList(), true)
    }

    override fun onEvent(event: BaseEvent) {
        // Any event that is not a UserHomeEvent makes this cast throw ClassCastException.
        val mEvent = event as UserHomeEvent
        // Refresh does not go through reduce: it resets the placeholders and restarts every
        // section load, and observeFlows cancels the previous set.
        if (mEvent == UserHomeEvent.Refresh) {
            resetLoadingStates()
            observeFlows()
            return
        }
        when (mEvent) {
            is UserHomeEvent.Select -> reduce { UserHomeEffect.Select(mEvent) }
            is UserHomeEvent.Other -> reduce { UserHomeEffect.Other(mEvent) }
            is UserHomeEvent.Selected -> reduce { UserHomeEffect.Selected(mEvent) }
            is UserHomeEvent.Search -> reduce { UserHomeEffect.Search(mEvent) }
            UserHomeEvent.Login -> reduce { UserHomeEffect.Login }
            UserHomeEvent.Logout -> reduce { UserHomeEffect.Logout }
            is UserHomeEvent.Filter -> reduce { UserHomeEffect.Filter(mEvent) }
            is UserHomeEvent.Sort -> reduce { UserHomeEffect.Sort(mEvent) }
            is UserHomeEvent.OpenSession -> reduce { UserHomeEffect.OpenSession(mEvent) }
            // Reset reloads only the sessions page and emits no effect, while Sync does the same
            // reload and also emits the Sync effect.
            UserHomeEvent.Reset -> launchIn(EmptyCoroutineContext) {
                loadSessionsPage()
            }

            UserHomeEvent.Sync -> {
                launchIn(EmptyCoroutineContext) {
                    loadSessionsPage()
                }
                reduce { UserHomeEffect.Sync }
            }

            is UserHomeEvent.Toggle -> reduce { UserHomeEffect.Toggle(mEvent) }
            else -> {}
        }
    }


    /**
     * Replaces the changed session without moving it. For example, with item ids [3, 7, 9], a
     * change for id 7 removes index 1 and inserts the new item at index 1. If no session list
     * exists or the id is absent, nothing changes.
     */
    override fun onSessionChanged(session: Session) {
        val sessions = currentState()?.sessions?.value?.items
            ?.filterIsInstance<SnapshotStateList<SessionItem>>()
            ?.firstOrNull()

        // The new item's callbacks send Selected events and update the session with its bookmark
        // flag inverted.
        val mSession = session.toSessionItem(onSelected = {
            sendEvent(UserHomeEvent.Selected(it))
        }, onChanged = {
            updateSession(it.toSessionUpdate(), !it.isBookmarked)
        })

        sessions ?: return
        // indexOf returns the first element equal to the found one, and -1 marks a miss.
        val foundSession = sessions.find { it.id == mSession.id }?.let {
            sessions.indexOf(it)
        } ?: -1

        if (foundSession != -1) {
            sessions.removeAt(foundSession)
            sessions.add(foundSession, mSession)
        }
    }

    private suspend fun loadEvents() {
        // collectLatest keeps running while the flow emits, and every emission replaces the events
        // state with the loading argument false. The arguments 1 and 20 are passed unchanged.
        pagedSource.source.getEvents(1, 20).combineToFlow().collectLatest { events ->
            currentState()?.events?.value = EventsState(events, false)
        }
    }

    private suspend fun loadProfile() {
        userRepository.source.getUser().combineToFlow().collectLatest { user ->
            currentState()?.profile?.value = user
        }
    }

    private suspend fun loadBookings() {
        bookingsRepository.source.fetchAllBookings().combineToFlow().collectLatest { bookings ->
            currentState()?.bookings?.value = BookingsState(bookings, false)
        }
    }

    private suspend fun loadSessionsPage() {
        // Every sessions emission replaces the whole SessionsState, including the placeholder
        // lists that onSessionChanged searches.
        sessionsRepository.source.getSessions(1, 20).combineToFlow().collectLatest { sessions ->
            currentState()?.sessions?.value = SessionsState(sessions, false)
        }
    }

    private suspend fun loadRecommendations() {
        recommendationsRepository.source.getRecommendations().combineToFlow()
            .collectLatest { recommendations ->
                currentState()?.recommendations?.value = RecommendationsState(recommendations, false)
            }
    }

    /**
     * Each load is created with CoroutineStart.LAZY and its own error handler, so it does not run
     * until the launchIn block below joins it. Calling this again, as Refresh does, creates a
     * fresh set of loads.
     */
    fun observeFlows() {
        // Cancelling the previous parent stops older loads, so they cannot write state after a
        // refresh.
        loadersJob?.cancel()
        // As a child of the viewModelScope job, this parent is cancelled when the scope ends. As a
        // supervisor, it lets one failed load leave its siblings running.
        val loaders = SupervisorJob(viewModelScope.coroutineContext[Job]).also { loadersJob = it }
        // The five launches return distinct Job objects, so the set keeps all five, and each join,
        // run inside loaders, starts its lazy job.
        listOf(
            viewModelScope.launch(sessionsErrorHandler + loaders, CoroutineStart.LAZY) { loadSessionsPage() },
            viewModelScope.launch(profileErrorHandler + loaders, CoroutineStart.LAZY) { loadProfile() },
            viewModelScope.launch(bookingErrorHandler + loaders, CoroutineStart.LAZY) { loadBookings() },
            viewModelScope.launch(settingsErrorHandler + loaders, CoroutineStart.LAZY) { loadRecommendations() },
            viewModelScope.launch(eventsErrorHandler + loaders, CoroutineStart.LAZY) { loadEvents() },
        ).toSet().forEach { job -> launchIn(loaders) { job.join() } }
    }

    override fun createInitialState() = UserHomeState()

    private fun handleError(
        e1: Throwable,
        retry: () -> Unit
    ) {
        // With isFetch set to false, only remote failures whose error is not Silent trigger the
        // retry; any other result is ignored here.
        val result = ErrorMapper.map(e1, isFetch = false)
        if (result is Resource.Failure.Remote && result.error !is ApiError.Silent) {
            retry.invoke()
        }
    }

    // Warms the image cache for each URL.
    private suspend fun subscribeToTopics(topics: List<String?>) {
        // URLs are handled one at a time: each gets a new loader and a request with disk caching
        // enabled, and execute suspends until it completes.
        for (topic in topics) {
            val subscriber = ImageLoader.Builder(application).build()
            val sub = ImageRequest.Builder(application)
                .data(topic)
                .diskCachePolicy(CachePolicy.ENABLED)
                .build()
            subscriber.execute(sub)
        }
    }
}
