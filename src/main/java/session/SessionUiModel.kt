package session

/** A session row of a speaker's sessions. */
typealias SessionUiModel = app.session.SessionUIModel
