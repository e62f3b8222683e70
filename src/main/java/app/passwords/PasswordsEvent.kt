package app.passwords

import app.mvi.NavigationMarker

/** What the password screen sends its view model (PasswordSetupViewModel). */
sealed interface PasswordsEvent : NavigationMarker

/** Save: change the password from the two fields. */
object SaveClicked : PasswordsEvent

/** Delete: remove the signed-in account. */
object DeleteClicked : PasswordsEvent
