package app.home2

import app.mvi.BaseMviState

/**
 * A one-shot update the user home view model hands its screen.
 */
abstract class NavigationEvent : BaseMviState
