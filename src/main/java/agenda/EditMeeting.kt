/*
 * An agenda result carrying the agenda item whose meeting is edited.
 */
package agenda

import app.agenda2.AgendaItemUiModel

data class EditMeeting(
    val userAgendaItemUIModel: AgendaItemUiModel
): AgendaResult()
