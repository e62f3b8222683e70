package app.agenda.model

/** A stored session row, under the name the agenda repository imports. */
typealias AgendaSession = app.agenda.entity.AgendaSession
