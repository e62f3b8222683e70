package app.navigation

import app.mvi.BaseMviState

/**
 * A one-shot navigation a screen carries out; [kind] says where to (the notifications list: 2 back,
 * 3 the user's profile, 4 the events list, 5 home).
 */
open class NavigationEffect(val kind: Int) : BaseMviState
