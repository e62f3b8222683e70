package app.routing

import app.mvi.BaseMviState

/** A one-shot navigation update; [kind] 1: go back. */
data class RouteAction(val kind: Int) : BaseMviState
