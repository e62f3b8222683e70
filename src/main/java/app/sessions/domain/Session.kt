package app.sessions.domain

/** A session of the agenda: the schedule's event model. */
typealias Session = app.model4.BaseEventModel
