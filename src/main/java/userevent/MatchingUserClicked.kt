package userevent

/** The match dialog's member of [uniqueId] was opened. */
data class MatchingUserClicked(val uniqueId: Int) : UserAction()
