package app.compose.util

import agenda.filter.FilterNavigationEvent

/** Where the filter options screen goes. */
enum class NavigateFlag {
    /** Leave the screen. */
    BACK,

    /** Open the options sheet. */
    MAIN_FILTER,

    /** Close the options sheet. */
    MAIN_FILTER_BACK,
}

/** One-shot update: go where [flag] says; equal flags give equal updates. */
data class NavigateTo(val flag: NavigateFlag) : FilterNavigationEvent()
