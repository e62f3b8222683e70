package profilestate

import app.ui.event.SessionEvent

/** Reload the member profile. */
data object Refreshed : SessionEvent()

/** Leave the profile. */
data object BackPressed : SessionEvent()

/** Toggle the member's favourite. */
data object SettingsClicked : SessionEvent()

/** Share the member: its title is loaded, then shared. */
data object TitleRequested : SessionEvent()

/** Share the profile. */
data object ShareClicked : SessionEvent()

/** Request a meeting with the member. */
data object MessageClicked : SessionEvent()

/** Withdraw the connection with the member. */
data object ConnectClicked : SessionEvent()
