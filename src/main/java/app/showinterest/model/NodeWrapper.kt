package app.showinterest.model

/** A show of interest in the member [userId]. */
data class NodeWrapper(val userId: Int)
