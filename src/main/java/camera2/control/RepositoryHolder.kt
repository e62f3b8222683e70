package camera2.control

import app.coroutines.EventsRepository

/** The repositories the choose-event view model reads. */
class RepositoryHolder(val eventsRepository: EventsRepository)
