package app.useragenda

/** The user's agenda store, under the name the meeting repository imports. */
typealias UserAgendaLocalDataSource = app.agenda.UserAgendaLocalDataSource
