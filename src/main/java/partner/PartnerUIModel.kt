/*
 * UI data for one partner; only id and onClick lack defaults, and onClick may be null.
 */
package partner

data class PartnerUIModel(
    val id: Int,
    val image: String? = null,
    val title: String? = null,
    val website: String? = null,
    val rank: Int? = null,
    val showShimmer: Boolean = false,
    val onClick: (() -> Unit)?
)
