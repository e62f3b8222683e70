package userevent

/** The recommendations screen's mode: MatchMaking or Recommendations. */
typealias FreeUserScreenOptions = matching.ScopeOwner

/** The signed-in user the screen shows its mode for. */
typealias FreeUserModel = app.tutorial.model.UserModel
