/*
 * Holds a matched user's display data and callbacks, exposed through ShimmerConfig.
 */
package app.swipe.ui

import app.shimmer2.ShimmerConfig

internal data class MatchedUserUIModel(
    val id: Int? = null,
    override val showShimmer: Boolean = false,
    val name: String? = null,
    val image: String? = null,
    val title: String? = null,
    val canMeet: Boolean? = null,
    val canChat: Boolean? = null,
    val onClick: () -> Unit = {},
    val onRequestMeeting: () -> Unit = {},
    val onSendMessage: () -> Unit = {},
) : ShimmerConfig {

    // Without an id, the identity hash is used, so equal id-less copies report different ids.
    override fun getUniqueId(): Int = id ?: System.identityHashCode(this)

}
