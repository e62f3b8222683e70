package app.meetings

/** What a declined meeting request is sent with: the rejection reason's id. */
typealias AgendaItemRequest = StateParams
