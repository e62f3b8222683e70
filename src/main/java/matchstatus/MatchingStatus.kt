package matchstatus

/** An interest request's status as the server gives it ("accepted", "pending", ...). */
@JvmInline
value class MatchingStatus(val value: String)
