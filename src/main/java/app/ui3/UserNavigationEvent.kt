package app.ui3

import app.mvi.BaseMviState

/** Where a logged-in user goes, by [kind]: 0 home (the user has a default event), 1 choose an event. */
data class UserNavigationEvent(val kind: Int) : BaseMviState
