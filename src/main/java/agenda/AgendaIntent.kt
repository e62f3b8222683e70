package agenda

import app.mvi.BaseMviState

/** A one-shot update of the filter results screen (e.g. OpenEditMeeting, from ItemFactory kind 1). */
abstract class AgendaIntent : BaseMviState
