package app.authentication

import app.favourites.MviViewModel
import app.navigation.NavigationMarker

/**
 * A view model with no behaviour of its own beyond MviViewModel.
 */
class AuthenticationEventHandler : MviViewModel() {
    override fun onEvent(event: NavigationMarker) {
        // This screen handles no events.
    }
}
