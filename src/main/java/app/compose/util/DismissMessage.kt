package app.compose.util

import app.mvi.BaseMviState

/** A one-shot state that takes down the message currently shown; [code] tells which message kind. */
data class DismissMessage(val code: Int) : BaseMviState
