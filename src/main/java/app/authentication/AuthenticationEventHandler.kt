package app.authentication

import app.favourites.MviViewModel
import app.mvi.BaseMviEvent

/**
 * A view model with no behaviour of its own beyond MviViewModel.
 */
class AuthenticationEventHandler : MviViewModel() {
    override fun BuildState(event: BaseMviEvent) {
        // This screen handles no events.
    }
}
