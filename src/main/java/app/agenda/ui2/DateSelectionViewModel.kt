package app.agenda.ui2

import app.agenda3.AgendaDateSelectionViewState
import app.agenda3.AgendaDismissed
import app.agenda3.BaseEvent
import app.agenda3.DateSelected
import app.favourites.UserUpdatesViewModel
import app.session.SessionDayModel
import app.meeting4.SwitchInvoker
import meeting.detail.MeetingDetailEvent
import domain.user.CreateUserUseCase
import app.mvi.NavigationMarker
import app.mvi.ViewState
import errors.ErrorHolder

class DateSelectionViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
    val dates: List<SessionDayModel>
) : UserUpdatesViewModel(getUserUpdatesUseCase) {

    /**
     * Dates are appended only when the state already exists as an AgendaDateSelectionViewState; a
     * null state is left untouched.
     */
    init {
        (loadingState as AgendaDateSelectionViewState?)?.dates?.addAll(dates)
    }

    override fun createState(): ViewState = AgendaDateSelectionViewState()

    /**
     * Only DateSelected and AgendaDismissed are accepted; any other event throws ErrorHolder(18).
     */
    override fun handleEvent(event: NavigationMarker) {
        var bevent = event as BaseEvent
        if (bevent is DateSelected) {

            updateState(SwitchInvoker(bevent, 16))
            return
        }
        if (bevent != AgendaDismissed) {
            throw ErrorHolder(18)
        }
        updateState(MeetingDetailEvent(8))
    }
}
