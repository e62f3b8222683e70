package app.navigation.destinations

/**
 * Arguments of the agenda filter options screen: whether it filters the user's own agenda.
 */
data class ScopeOwner(val isMyAgenda: Boolean)
