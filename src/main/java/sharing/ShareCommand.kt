package sharing

import app.mvi.BaseMviState

/** A one-shot update: share [text] (the member profile shares the member's name). */
class ShareCommand(val text: String?, val kind: Int) : BaseMviState
