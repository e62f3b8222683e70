/*
 * Handles navigation markers on top of UserUpdatesViewModel, starting from an empty
 * StaticInfoViewState.
 */
package app.agenda.ui3

import app.mvi.NavigationMarker
import app.agenda.contract.RefreshEvent
import app.agenda.contract.SetupEvent
import app.base.StaticInfoViewState
import app.favourites.UserUpdatesViewModel
import app.mvi.InfoMarker
import domain.user.CreateUserUseCase

class AgendaViewModel(createUserUseCase: CreateUserUseCase) : UserUpdatesViewModel<StaticInfoViewState, NavigationMarker>(createUserUseCase) {

    override fun getSecondaryState(): StaticInfoViewState = StaticInfoViewState()

    override fun handleEvent(value: NavigationMarker) {
        when (value) {
            // The setup marker replaces the state with InfoMarker(requiresSetup = false).
            SetupEvent -> updateState { InfoMarker(requiresSetup = false) }
            // A refresh marker deliberately changes nothing.
            RefreshEvent -> Unit
        }
    }
}
