package app.agenda3

/** A row of the agenda's sessions list: a session or a start-time header. */
typealias SessionWithHeaderItem = app.session.SessionBaseUiModel
