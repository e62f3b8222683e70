package app.flow3

import agenda.filter.BririDexOptionsViewState

/** The filter options' view state, as the view model made it (null before that). */
fun ReminderSettingsViewModel.currentState(): BririDexOptionsViewState? = getLoadingState() as? BririDexOptionsViewState
