package app.meetings

/** A meeting request's decline: the id of the reason it is declined with. */
data class UpdateAgendaRequest(val reason: Int)
