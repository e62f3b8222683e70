package app.navigation

import app.mvi.BaseMviState

/**
 * A one-shot navigation the login screen routes on, by [kind]: 26 forgot password, 27 register,
 * 28 login sent, 29 set a new password (the user logged in with a temporary one).
 */
data class NavigationEvent(val kind: Int) : BaseMviState
