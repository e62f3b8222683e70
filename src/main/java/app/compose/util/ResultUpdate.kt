package app.compose.util

import app.mvi.BaseMviState

/** A one-shot update a view model hands its screen, by [kind] (29: the spotlit target was tapped). */
data class ResultUpdate(val kind: Int) : BaseMviState
