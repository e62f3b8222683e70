package app.model

/** A session as the domain layer names it: the agenda's session model. */
typealias SessionDomainModel = app.model4.BaseEventModel
