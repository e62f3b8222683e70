/*
 * Base for view models that follow session updates and toggle sessions in the user's schedule. On
 * creation it starts collecting the session update stream into a handler bound to this instance.
 * Each toggle runs in its own coroutine and shows loading. The toggles then pass through one
 * mutex, so at most one schedule change is in progress at a time.
 */
package sessions.update

import app.agenda.repository.toggleSessionInSchedule
import app.model4.BaseEventModel
import app.favourites.UserUpdatesViewModel
import app.legacytext.TextInputEventHandler
import app.request.domain.RepoProvider
import app.request.domain.RepoWrapper
import app.mvi.NavigationMarker
import app.mvi.ViewState
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import domain.user.CreateUserUseCase
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseViewModel<S : ViewState, E : NavigationMarker>(
    getSessionsUpdates: RepoProvider,
    getUserUpdatesUseCase: CreateUserUseCase
) : UserUpdatesViewModel<S, E>(getUserUpdatesUseCase) {

    /**
     * Must be assigned before a toggle coroutine reaches the schedule call, or the lateinit access
     * throws.
     */
    lateinit var toggleAddSessionToScheduleUseCase: RepoWrapper

    val pendingActions = Mutex()

    init {
        launchWithContext(EmptyCoroutineContext) {
            getSessionsUpdates.execute().collect(TextInputEventHandler(this@BaseViewModel, 1))
        }
    }

    fun toggleSession(session: BaseEventModel, isAdd: Boolean) {
        launchWithContext(EmptyCoroutineContext) {
            showLoading()
            // withLock releases the mutex even when the toggle throws, so later toggles are not
            // blocked.
            pendingActions.withLock {
                toggleAddSessionToScheduleUseCase.repo.toggleSessionInSchedule(session)
            }
            hideLoading()
        }
    }

    abstract fun onSessionToggled(session: BaseEventModel)
}
