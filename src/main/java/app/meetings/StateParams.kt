package app.meetings

/**
 * What a meeting is rejected or cancelled with: the id of the rejection reason picked.
 */
data class StateParams(val reason: Int)
