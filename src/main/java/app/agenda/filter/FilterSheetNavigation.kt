package app.agenda.filter

import app.compose.util.NavigateFlag
import app.compose.util.NavigateTo

/** Opens the options sheet. */
val OpenFilterResults = NavigateTo(NavigateFlag.MAIN_FILTER)

/** Closes the options sheet. */
val ClosePage = NavigateTo(NavigateFlag.MAIN_FILTER_BACK)

/** Leaves the screen. */
val BackPressed = NavigateTo(NavigateFlag.BACK)
