package app.state

import app.items.ItemCollector

/** A view model's loading, message and error states, each taken once by the screen. */
class StateLiveData : ItemCollector()
