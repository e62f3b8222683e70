package app.welcome

import app.mvi.NavigationMarker

/** What the welcome screen sends its view model (app.auth.UserViewModel). */
sealed class TopicItem : NavigationMarker

data object OnBackClicked : TopicItem()

/** Submits the entered booking reference. */
data object OnEnterTicketClicked : TopicItem()

data object OnHelpClicked : TopicItem()

data object OnRegisterClicked : TopicItem()

data object OnSignInClicked : TopicItem()

/** A ticket scan failed. */
data object ShowLoadError : TopicItem()
