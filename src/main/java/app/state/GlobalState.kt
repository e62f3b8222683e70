package app.state

import app.items.ItemCollector

/** The loading, message and error states an activity shows, whichever view model sent them. */
class GlobalState : ItemCollector()
