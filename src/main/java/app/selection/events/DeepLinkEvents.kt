package app.selection.events

import app.mvi.NavigationMarker
import notifications2.NotificationUIModel

/** What the notifications list sends its view model (app.selection.DeepLinkViewModel). */
sealed interface DeepLinkEvent : NavigationMarker

/** A notification of the list was clicked: an unseen one is marked seen, then its action opens. */
class NotificationClicked(val notification: NotificationUIModel) : DeepLinkEvent

/** The list's close icon. */
object CloseRequested : DeepLinkEvent

/** Pull to refresh: the first page loads again. */
object RefreshRequested : DeepLinkEvent
