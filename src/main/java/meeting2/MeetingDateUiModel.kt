/*
 * Pairs a meeting date string with the shimmer flag that ShimmerConfig requires.
 */
package meeting2

import app.shimmer2.ShimmerConfig

data class MeetingDateUiModel(
    val date: String,
    override val showShimmer: Boolean
): ShimmerConfig{
}
