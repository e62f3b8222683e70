package app.ui.event

/** A row of the member profile's details: what it is ([title]) and its text. */
data class InfoUIModel(val title: String, val value: String)
