package app.mvi

/** A one-shot update telling the screen whether it still needs its setup step. */
data class InfoMarker(val requiresSetup: Boolean) : BaseMviState
