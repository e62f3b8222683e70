package app.ui.event

/** The member the profile shows: a user, a session speaker or an exhibitor. */
typealias TechneUserUIModel = directory.DirectoryDetails
