package app.login.state

import app.mvi.NavigationMarker

/** What the login screen sends its view model (app.ui3.UserViewModel). */
sealed interface LoginEvent : NavigationMarker

/** Log in with the email and password in the form. */
data object LoginClicked : LoginEvent

data object RegisterClicked : LoginEvent

data object ForgetPasswordClicked : LoginEvent
