package app.canvas

import app.mvi.BaseMviState

/** A one-shot update that closes a screen: kind 3 leaves it, kind 4 leaves it after a request was accepted. */
data class DefaultProviders(val kind: Int) : BaseMviState
