package app.event.viewmodel

import app.event.events.ScreenOpened
import app.event.ui.EventNotRegisteredUIModel
import app.favourites.UserUpdatesViewModel
import domain.user.CreateUserUseCase
import ui.events.EventNotRegisteredViewState
import ui.events.OpenLink
import ui.events.StyleBase
import ui.events.VisitTechneClicked

/**
 * The event-not-registered screen: shows the event the user can't enter (name, image) and opens
 * its portal (the event's url) on "visit portal".
 */
class EventNotRegisteredViewModel(
    getUserUpdatesUseCase: CreateUserUseCase,
) : UserUpdatesViewModel<EventNotRegisteredViewState, StyleBase>(getUserUpdatesUseCase) {

    override fun getSecondaryState() = EventNotRegisteredViewState()

    override fun handleEvent(event: StyleBase) {
        when (event) {
            is ScreenOpened -> getLoadingState()?.eventNotRegisteredUIModel?.value =
                EventNotRegisteredUIModel(event.args.eventName, event.args.imageUrl, event.args.eventUrl) {
                    setEvent(VisitTechneClicked(event.args.eventUrl))
                }
            is VisitTechneClicked -> updateState { OpenLink(event.url) }
        }
    }
}
