package app.meeting5

import app.functions.Callback1
import app.functions.Callback2
import cardbadge.CardBadge

/**
 * A member card of the recommendations: its fields and the callbacks of its buttons.
 */
interface CardMeetingInfo {
    val uniqueId: Int
    val showShimmer: Boolean
    val name: String
    val title: String?
    val description: String?
    val subtitle: String?
    val badge: CardBadge?
    val isReadOnly: Boolean
    val isLocked: Boolean
    val primaryAction: Callback1?
    val startAction: Callback1?
    val endAction: Callback1?
    val presenter: Callback2?
    val cancelAction: Callback1?

    /** The member's domain model, the item the favourites toggle takes; none when it has no toggle. */
    val settings: Any? get() = null

    fun isActive(): Boolean

    fun withOptions(addToFavs: Boolean, isFavourited: Boolean, isLocked: Boolean): CardMeetingInfo
}
