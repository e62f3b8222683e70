package matching

/** The recommendations screen's mode: MatchMaking (swipe cards) or Recommendations (lists). */
sealed interface ScopeOwner {
    companion object {
        val MatchMaking: ScopeOwner get() = matching.MatchMaking
        val Recommendations: ScopeOwner get() = matching.Recommendations
    }
}
