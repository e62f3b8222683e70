package matching

/** The recommendations screen's mode: MatchMaking (swipe cards) or Recommendations (lists). */
sealed interface ScopeOwner
