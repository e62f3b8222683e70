package app.ui

/** The user the edit profile form shows: the edit profile view state's user. */
typealias UserProfileData = app.user2.UserUiModel
