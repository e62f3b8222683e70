/*
 * Backs a date picker: the constructor seeds the picker state with the given days, and each
 * handled event becomes one navigation state, either returning the chosen day or reporting
 * dismissal.
 */
package app.agenda.ui2

import app.agenda3.AgendaDateSelectionViewState
import app.agenda3.AgendaDismissed
import app.agenda3.BaseEvent
import app.agenda3.DateSelected
import app.favourites.UserUpdatesViewModel
import app.session.SessionDayModel
import app.agenda3.NavigateBackWithResult
import app.agenda3.DateSelectionDismissed
import domain.user.CreateUserUseCase
import app.mvi.NavigationMarker
import app.mvi.ViewState
import errors.ErrorHolder

class DateSelectionViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
    val dates: List<SessionDayModel>
) : UserUpdatesViewModel<ViewState, NavigationMarker>(getUserUpdatesUseCase) {

    /**
     * Copies the days only when loadingState is present; if it is null nothing is added, and a
     * non-null state of another type makes the cast throw.
     */
    init {
        (loadingState as AgendaDateSelectionViewState?)?.dates?.addAll(dates)
    }

    override fun getSecondaryState(): ViewState = AgendaDateSelectionViewState()

    override fun handleEvent(event: NavigationMarker) {
        var bevent = event as BaseEvent
        if (bevent is DateSelected) {

            updateState(NavigateBackWithResult(bevent.date))
            return
        }
        if (bevent != AgendaDismissed) {
            throw ErrorHolder(18)
        }
        updateState(DateSelectionDismissed)
    }

    /** Builds the view model for the days the picker shows (the screen's creation callback). */
    interface Factory {
        fun create(dates: List<SessionDayModel>): DateSelectionViewModel
    }
}
