package app.agenda.local

/** The user's agenda store, under the name the agenda repositories import. */
typealias UserAgendaLocalDataSource = app.agenda.UserAgendaLocalDataSource
