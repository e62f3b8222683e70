/*
 * Starts the view model. It first waits for the mode-loading job, then attaches numbered
 * ViewModelCallback and EventDispatcher2 instances to the recommended-sessions, sessions and
 * user-list sources. Next it starts three jobs in viewModelScope, triggers the first sessions
 * reload and launches a network check. In MatchMaking mode it also toggles the loading flag, and
 * it ends by storing getUserUseCase's result as the state's user.
 */
package app.feature

import androidx.lifecycle.viewModelScope
import userevent.RecommendationsViewState
import app.session.RecommendedSessionsSource
import matching.MatchMaking
import app.session.SessionsDataSource
import app.userlist.UserListSource
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

suspend fun InitCoroutine(owner: SessionsViewModel) {
    // join() makes the launched job finish before any callback is attached or the mode is read
    // below.
    owner.launchWithContext(EmptyCoroutineContext) { loadModeLambda(owner) }.join()

    val sessionsRepo = owner.favouritesRepository.source as RecommendedSessionsSource
    // The number selects the ViewModelCallback branch: 1 sends OpenItemEvent with 4, and 2 toggles
    // a session's schedule favourite.
    sessionsRepo.onFirst = ViewModelCallback(owner, 1)
    sessionsRepo.onSecond = ViewModelCallback(owner, 2)

    val sessionsPaging  = owner.sessionsStore.source as SessionsDataSource
    // 3 and 4 dispatch TechneUserItemClicked and FavouriteClicked.
    sessionsPaging.onLoaded = ViewModelCallback(owner, 3)
    sessionsPaging.onFailed = ViewModelCallback(owner, 4)
    sessionsPaging.dispatcher = EventDispatcher2(owner)

    val userListSource = owner.userUpdatesFlow.flow as UserListSource
    // 5 and 6 dispatch ExhibitorItemClicked and FavouriteClicked, the same pair onSelected gives
    // exhibitor rows.
    userListSource.onUpdate = ViewModelCallback(owner, 5)
    userListSource.onError = ViewModelCallback(owner, 6)
    userListSource.dispatcher = EventDispatcher2(owner)

    owner.viewModelScope.launch { collectUntilErrorJob(owner) }
    owner.viewModelScope.launch { collectUntilErrorTwoJob(owner) }
    owner.viewModelScope.launch { collectUntilErrorThreeJob(owner) }


    owner.reloadSessions()

    owner.launchWithContext(EmptyCoroutineContext) { networkCheckCoroutine(owner) }

    val loadingState2 = owner.getLoadingState() as RecommendationsViewState?
    if (loadingState2?.screenMode?.value == MatchMaking) {
        owner.launchWithContext(EmptyCoroutineContext) { toggleLoadingFlagJob(owner) }
    }

    (owner.getLoadingState() as RecommendationsViewState?)?.user?.let {
        it.value = owner.getUserUseCase.execute()
    }

}
