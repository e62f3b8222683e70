package app.ui.event

import androidx.annotation.StringRes

/** A row of the member profile's details: what it is ([title]) and its text. */
data class InfoUIModel(@StringRes val title: Int, val value: String)
