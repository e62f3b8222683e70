package chooseevent

import app.mvi.NavigationMarker
import event.EventUiModel

/** What the choose-event screen sends its view model (app.registration.UserViewModel). */
sealed class ChooseEventAction : NavigationMarker

/** An event card was clicked: the server's access check decides between get started and not registered. */
data class EventClicked(val event: EventUiModel) : ChooseEventAction()

data object RefreshEvents : ChooseEventAction()

data object LogoutClicked : ChooseEventAction()

data object BackClicked : ChooseEventAction()

/** Closes the complete-ticket sheet. */
data object CloseClicked : ChooseEventAction()
