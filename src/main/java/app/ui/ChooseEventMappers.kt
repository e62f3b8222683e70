package app.ui

import app.city.EventDomainModel
import app.registration.EventRegistrationCallback
import app.tutorial.model.UserModel
import chooseevent.ProfileResponseUiModel

/** The user store's user as the choose-event screen shows it. */
fun UserModel.toSummaryModel() = ProfileResponseUiModel(id = id, userName = name, isTicketCompleted = ticketStatus)

/** An event card of the choose-event screen; [registration] takes its clicks. */
fun EventDomainModel.toUiModel(registration: EventRegistrationCallback) = CollectionMappers.toUiModel(this, registration)
