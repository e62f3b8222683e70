package app.ui2

/** A row of the agenda body's sessions list (a start-time header or a session): the view state's row. */
typealias UseItemModel = app.session.SessionBaseUiModel
