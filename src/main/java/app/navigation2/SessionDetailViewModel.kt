/*
 * Backs the session detail screen, and its constructor fails unless the saved state holds an Int
 * sessionId. Every input goes through handleEvent: it stores the id, reloads, toggles the
 * schedule, handles back and item clicks, and forwards navigation. Slow work runs in the load jobs
 * started with launchWithContext, and those jobs write their results back through state().
 * One-shot navigation and text results reach the screen as commands through sendCommand. When the
 * base reports a toggled session, onSessionToggled mirrors the new flag into the details.
 */
package app.navigation2

import androidx.lifecycle.SavedStateHandle
import app.events.EventAction
import app.favorites.DetailsFetcher
import app.mappers.imageUrl
import app.mvi.BaseMviState
import app.schedule.MeetingRecord
import app.model4.BaseEventModel
import app.request.domain.RepoHolder
import app.request.domain.RepoProvider
import app.routing.RouteAction
import app.session.SessionDetailsModel
import app.sessiondetail.BackClicked
import app.sessiondetail.ItemClicked
import app.sessiondetail.NavigationEvent
import app.sessiondetail.Reload
import app.sessiondetail.SessionDetailEvent
import app.sessiondetail.SessionDetailState
import app.sessiondetail.SetSessionId
import app.sessiondetail.ToggleSchedule
import domain.user.CreateUserUseCase
import kotlin.coroutines.EmptyCoroutineContext
import sessions.update.BaseViewModel

class SessionDetailViewModel(
    getSessionsUpdates: RepoProvider,
    val sessionDetailsUseCase: RepoHolder,
    val getSessionTitleUseCase: DetailsFetcher,
    savedStateHandle: SavedStateHandle,
    getUserUpdatesUseCase: CreateUserUseCase,
) : BaseViewModel<SessionDetailState, SessionDetailEvent>(getSessionsUpdates, getUserUpdatesUseCase) {

    init {
        // A missing key and a value that is not an Int both end in the exception.
        val sessionId = savedStateHandle.get<Any>("sessionId") as? Int
            ?: throw RuntimeException("'sessionId' argument is mandatory, but was not present!")
        // Runs handleEvent directly, so loading starts during construction.
        dispatchEvent(SetSessionId(sessionId))
    }

    override fun getSecondaryState(): SessionDetailState =
        SessionDetailState()

    /** The screen's state (the base's secondary state). */
    fun state(): SessionDetailState? = loadingState

    fun dispatchEvent(event: SessionDetailEvent) = handleEvent(event)

    /** Hands a one-shot update (navigation) to the screen. */
    fun sendCommand(command: BaseMviState) = updateState(command)

    fun showContentLoading() = showLoading()

    override fun handleEvent(event: SessionDetailEvent) {
        when (event) {
            ToggleSchedule -> {
                // The model is rebuilt from whatever details are current. With no details yet,
                // session is null and nothing is toggled.
                val session = state()?.details?.value?.let { value ->
                    BaseEventModel(
                        value.id,
                        value.title,
                        value.speakers.map { it.imageUrl ?: "" },
                        value.type,
                        value.addedToSchedule,
                        value.venue,
                        null,
                        value.eventStart,
                    )
                }
                if (session != null) {
                    val visible = session.visible
                    // Passes true when visible is false or null; null counts as false.
                    toggleSession(session, visible != true)
                }
            }

            Reload -> loadSessionDetails()
            is SetSessionId -> {
                // The id must be stored first, because loadSessionDetails reads it back from the
                // state and returns early when it is null.
                state()?.sessionId?.value = event.sessionId

                loadSessionDetails()
            }

            BackClicked -> sendCommand(RouteAction(1))
            is ItemClicked -> launchWithContext(EmptyCoroutineContext, LoadSessionTitleJob(this, event.id))
            is NavigationEvent -> sendCommand(EventAction(event, 27))
        }
    }

    /**
     * Copies the current details with only the schedule flag changed, treating a null visible
     * value as false. If there are no details, null is written back.
     */
    override fun onSessionToggled(session: BaseEventModel) {
        val details = state()?.details?.value
        state()?.details?.value = details?.copy(
            addedToSchedule = session.visible ?: false
        )
    }

    /**
     * Used both on SetSessionId and on Reload, and does nothing until a session id is stored.
     */
    fun loadSessionDetails() {
        val sessionId = state()?.sessionId?.value ?: return

        // Placeholder details shown until the real details are loaded
        state()?.details?.value = SessionDetailsModel(
            -1,
            listOf(
                MeetingRecord(0, "", null, null, null, null, null, "", null, null, null, null, null, null, 0)
            ),
            "", "SessionType.Session", "", "", false, "", false,
        )
        // The job runs asynchronously, so the placeholder stays visible until the job replaces the
        // details.
        launchWithContext(EmptyCoroutineContext, LoadSessionDetailsJob(this, sessionId))
    }
}
