package app.internal

import app.session.SessionUIModel

/** Optional callbacks for a session list: a number picked, a session picked (SessionEventHandler). */
class SessionCallbacks(
    val onNumberSelected: ((Int) -> Unit)? = null,
    val onSessionSelected: ((SessionUIModel) -> Unit)? = null
)
