/*
 * Holds the details of one agenda session for the details screen. Load or SetSessionId puts a
 * placeholder in details, then fetches the real details through GetSessionDetailsUseCase inside
 * execute; LoadSession fetches by the given id without a placeholder. Save rebuilds a Session from
 * the shown details and saves it with isOpen flipped. onSessionUpdated copies only the new isOpen
 * into the current details.
 */
package com.selderia.techne_summit.modules.agendadetails.presentation

import analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import mvi.UiEvent
import mvi.UiState
import sessionbase.BaseViewModel
import sessiondetails.AgendaDetailsEffect
import sessiondomain.GetSessionDetailsUseCase
import sessiondomain.GetSessionsUpdatesUseCase
import sessionmodel.Session
import sessionuimodel.SessionDetailsUiModel
import speakermodel.Speaker
import ui.AgendaDetailsEvent
import ui.AgendaDetailsState

@HiltViewModel
internal class AgendaDetailsViewModel @Inject constructor(
    getSessionsUpdates: GetSessionsUpdatesUseCase,
    private val getSessionDetailsUseCase: GetSessionDetailsUseCase,
    private val analytics: Analytics?
) : BaseViewModel(getSessionsUpdates) {

    override fun createInitialState(): UiState = AgendaDetailsState()

    /**
     * Only the open flag comes from the updated session, and a null isOpen becomes false. Nothing
     * happens while details is null.
     */
    override fun onSessionUpdated(session: Session) {
        (currentState() as AgendaDetailsState?)?.details?.value?.let { details ->
            (currentState() as AgendaDetailsState?)?.details?.value = SessionDetailsUiModel(
                id = details.id,
                speakers = details.speakers,
                title = details.title,
                type = details.type,
                eventStart = details.eventStart,
                venue = details.venue,
                isOpen = session.isOpen ?: false,
                track = details.track,
                isLive = details.isLive,
                isPinned = details.isPinned
            )
        }
    }

    override fun handleEvent(event: UiEvent) {
        event as AgendaDetailsEvent
        if (event == AgendaDetailsEvent.Save) {
            val details = (currentState() as AgendaDetailsState?)?.details?.value
            val session = details?.let {
                // Speakers are reduced to their full names, with null names becoming empty
                // strings. The fourth positional argument gets an empty list.
                Session(
                    id = it.id,
                    title = it.title,
                    speakers = it.speakers.map { speaker -> speaker.fullName ?: "" },
                    emptyList(),
                    type = it.type,
                    isOpen = it.isOpen,
                    venue = it.venue,
                    eventStart = it.eventStart
                )
            }
            // Save does nothing while details is null.
            if (session != null) {
                // isOpen?.not() == true passes true only when isOpen is false. A null isOpen
                // passes false, the same as an open session.
                saveSession(session, session.isOpen?.not() == true)
            }
        } else if (event == AgendaDetailsEvent.Load || event is AgendaDetailsEvent.SetSessionId) {
            // SetSessionId stores the id first, so a later Load with no id reuses the stored one.
            // If no id was ever set, Load does nothing.
            if (event is AgendaDetailsEvent.SetSessionId) (currentState() as AgendaDetailsState?)?.sessionId?.value =
                event.id
            val sessionId = (currentState() as AgendaDetailsState?)?.sessionId?.value
            if (sessionId != null) {
                // Placeholder shown while the details load
                (currentState() as AgendaDetailsState?)?.details?.value =
                    SessionDetailsUiModel(
                        id = -1,
                        speakers = listOf(Speaker(0, "", null, "", null, null)),
                        title = "",
                        type = "SessionType.Session",
                        eventStart = "",
                        venue = "",
                        isOpen = false,
                        track = "",
                        isLive = true
                    )
                // The fetched details overwrite the placeholder once execute runs the block.
                // EmptyCoroutineContext adds no extra context elements.
                execute(
                    EmptyCoroutineContext, {
                        (currentState() as AgendaDetailsState?)?.details?.value = getSessionDetailsUseCase(sessionId)
                    })
            }
        } else if (event == AgendaDetailsEvent.Close) {
            sendEffect(AgendaDetailsEffect.Close)
        } else if (event is AgendaDetailsEvent.LoadSession) {
            execute(EmptyCoroutineContext, {
                (currentState() as AgendaDetailsState?)?.details?.value = getSessionDetailsUseCase(event.id)
            })
        }
    }
}
