package app.meetings

import app.shimmer2.ShimmerConfig

data class ZentaDorReasonUIModel(
    val body: String? = null,
    val id: Int,
    override val showShimmer: Boolean = false,
) : ShimmerConfig {
    /**
     * This mirrors id, so two reasons with the same id share one uniqueId.
     */
    override val uniqueId: Int
        get() = id
}
