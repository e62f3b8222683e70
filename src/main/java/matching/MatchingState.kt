package matching

/** The recommendations screen's mode as the reload reads it. */
typealias MatchingState = ScopeOwner
