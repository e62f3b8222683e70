package agenda

/**
 * Arguments of the session details screen: the session shown.
 */
data class AgendaDetailsArgs(val sessionId: Int)
