package agenda.filter

import app.mvi.NavigationMarker

/**
 * An event the filter options screen sends its view model; OnFilterOptionChecked is the one kept in
 * a file of its own.
 */
abstract class FilterEvent : NavigationMarker {

    /** The sheet's "select all" box changed. */
    data class SelectAllChanged(val selectAll: Boolean) : FilterEvent()

    /** Keep the sheet's selection and close the sheet. */
    object ConfirmSelection : FilterEvent()

    /** Leave the screen. */
    object Dismiss : FilterEvent()

    /** Open the sheet with the tracks. */
    object OpenTracks : FilterEvent()

    /** Open the sheet with the venues. */
    object OpenVenues : FilterEvent()

    /** Close the sheet without keeping its selection. */
    object Cancel : FilterEvent()

    /** Uncheck every option and reset the time range. */
    object ClearAll : FilterEvent()

    /** Open the results for the checked options. */
    object ApplyFilters : FilterEvent()

    /** Show the no-connection message. */
    object ShowMessage : FilterEvent()

    /** Load the options again. */
    object Refresh : FilterEvent()
}

/** The sheet's "select all" box changed (the form the screen's callbacks build). */
fun FilterEvent(selectAll: Boolean): FilterEvent = FilterEvent.SelectAllChanged(selectAll)
