package app.agenda3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.agenda2.AgendaRow
import app.session.SessionDayModel
import timeline.TimeLineUiModel

/** Whether the open tab's list shows (the agenda screen's displayed sessions): not while the network error stands. */
@Suppress("UNUSED_PARAMETER")
fun filterVisibleSessions(
    selectedTimeLineItem: State<TimeLineUiModel?>,
    showMyAgendaScreen: State<Boolean>,
    networkError: State<Boolean>,
    sessionsDatesList: List<SessionDayModel>,
    disableSessionsScrollToPosition: MutableState<Boolean>,
    userAgendaItems: List<AgendaRow>,
): Boolean = !networkError.value
