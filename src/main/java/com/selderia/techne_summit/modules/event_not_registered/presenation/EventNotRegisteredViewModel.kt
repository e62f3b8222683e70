/*
 * Defines a view model that hands its user-updates use case to BaseViewModel and adds no event
 * handling of its own.
 */
package com.selderia.techne_summit.modules.event_not_registered.presenation

import usecase.GetUserUpdatesUseCase
import base.BaseViewModel
import contract.EventNotRegisteredEffect
import contract.EventNotRegisteredEvent
import contract.EventNotRegisteredState

/**
 * The use case is only passed to the base constructor; this class keeps no field for it.
 */
class EventNotRegisteredViewModel(
    getUserUpdatesUseCase: GetUserUpdatesUseCase,
) : BaseViewModel<EventNotRegisteredEvent, EventNotRegisteredState, EventNotRegisteredEffect>(
    getUserUpdatesUseCase
) {
    // This screen handles no events.
    override fun onEvent(event: EventNotRegisteredEvent) {
    }
}
