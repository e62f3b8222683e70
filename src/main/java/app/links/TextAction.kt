package app.links

import app.mvi.BaseMviState

/** A one-shot update carrying a text; [kind] 13: open the chat thread [text]. */
data class TextAction(val text: String, val kind: Int) : BaseMviState
