package app.ui.event

/** Which kind of member the profile was opened for (the route's mode). */
typealias DirectoryMemberProfileScreenMode = directory.DirectoryMemberMode
