package recommendations.nav

/**
 * Navigation arguments contract for the Recommendations screen.
 */
data class RecommendationsNavArgs(
    val mode: String
)
