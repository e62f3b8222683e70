/*
 * Carries one recommended user's card data and callbacks, and serves them through CardMeetingInfo
 * by routing its own fields onto that interface's members. The routing does not follow names: the
 * collapse callback is the primary action, showActionRow answers isReadOnly, showChatIcon answers
 * isLocked, image serves as subtitle and companyName as description. withOptions builds a copy
 * that keeps every constructor value except three flags, which it takes from its arguments.
 * equals, hashCode and toString are written by hand and leave out settings and state.
 */
package matching

import app.functions.Callback1
import app.functions.Callback2
import app.meeting5.CardMeetingInfo
import app.swipe.SwipeHandler
import cardbadge.CardBadge

class RecommendedUserUIModel(
  override val uniqueId: Int,
  override val showShimmer: Boolean,

  // static attributes
  val showActionRow: Boolean,
  override val name: String,
  val image: String?,
  override val title: String?,
  val ticketPass: String?,
  val isAddedToFavourites: Boolean,
  val showChatIcon:Boolean,

  // Callbacks
  val onClick: Callback1?,
  val onAddToFavorites: Callback1?,
  val onChatClicked: Callback2?,
  val onExpand: Callback1?,
  val onCollapse: Callback1?,

  // internal data
  val canMeet: Boolean?,
  val isMatched: Boolean?,
  val canMatch: Boolean?,
  val meetingRequestId: Int?,
  val recommendationScore: Double?,

  // Matchmaking Callbacks
  val onSwipedLeft: Callback1?,
  val onSwipeRight: Callback1?,
  val onCancelSwipe: Callback1?,

  // additional attributes
  val companyName: String?,
  override val settings: Any? = null,
) : CardMeetingInfo {

  /**
   * These getters store nothing of their own, so each read returns the current field, and a null
   * callback passes through as a null action.
   */
  override val primaryAction get() = onCollapse
  override val startAction get() = onAddToFavorites
  override val endAction get() = onExpand

  override val presenter get() = onChatClicked

  /**
   * Through withOptions, the addToFavs argument lands in showActionRow, so a copy made with
   * addToFavs = true reports isReadOnly = true; isLocked likewise echoes the isLocked argument
   * through showChatIcon.
   */
  override val isReadOnly get() = showActionRow
  override val isLocked get() = showChatIcon

  /**
   * Not a constructor value, so withOptions copies, equals, hashCode and toString all ignore it;
   * reading it before assignment throws UninitializedPropertyAccessException.
   */
  lateinit var state: SwipeHandler

  override val cancelAction get() = onClick

  override val badge: CardBadge?
    get() = null

  /**
   * Active means favourited, and withOptions sets this on the copy from its isFavourited argument.
   */
  override fun isActive(): Boolean {
    return isAddedToFavourites
  }

  override val description: String?
    get() = companyName

  override val subtitle: String?
    get() = image

  /**
   * Returns a new instance and leaves this one unchanged; callbacks are passed as the same
   * references, so the copy fires the same handlers. The state property is not carried over and
   * must be assigned on the copy before it is read.
   */
  override fun withOptions(
    addToFavs: Boolean,
    isFavourited: Boolean,
    isLocked: Boolean
  ): CardMeetingInfo {
    return RecommendedUserUIModel(
      uniqueId = uniqueId,
      showShimmer = showShimmer,

      // static attributes
      showActionRow = addToFavs,
      name = name,
      image = image,
      title = title,
      ticketPass = ticketPass,
      isAddedToFavourites = isFavourited,
      showChatIcon = isLocked,

      // Callbacks
      onClick = onClick,
      onAddToFavorites = onAddToFavorites,
      onChatClicked = onChatClicked,
      onExpand = onExpand,
      onCollapse = onCollapse,

      // internal data
      canMeet = canMeet,
      isMatched = isMatched,
      canMatch = canMatch,
      meetingRequestId = meetingRequestId,
      recommendationScore = recommendationScore,

      // Matchmaking Callbacks
      onSwipedLeft = onSwipedLeft,
      onSwipeRight = onSwipeRight,
      onCancelSwipe = onCancelSwipe,

      // additional attributes
      companyName = companyName,
      settings = settings,
    )
  }

  /**
   * Compares every constructor value except settings, so two models that differ only in settings
   * or state are equal; callbacks are compared with their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RecommendedUserUIModel) return false

    if (uniqueId != other.uniqueId) return false
    if (showShimmer != other.showShimmer) return false
    if (showActionRow != other.showActionRow) return false
    if (name != other.name) return false
    if (image != other.image) return false
    if (title != other.title) return false
    if (ticketPass != other.ticketPass) return false
    if (isAddedToFavourites != other.isAddedToFavourites) return false
    if (showChatIcon != other.showChatIcon) return false
    if (onClick != other.onClick) return false
    if (onAddToFavorites != other.onAddToFavorites) return false
    if (onChatClicked != other.onChatClicked) return false
    if (onExpand != other.onExpand) return false
    if (onCollapse != other.onCollapse) return false
    if (canMeet != other.canMeet) return false
    if (isMatched != other.isMatched) return false
    if (canMatch != other.canMatch) return false
    if (meetingRequestId != other.meetingRequestId) return false
    if (recommendationScore != other.recommendationScore) return false
    if (onSwipedLeft != other.onSwipedLeft) return false
    if (onSwipeRight != other.onSwipeRight) return false
    if (onCancelSwipe != other.onCancelSwipe) return false
    if (companyName != other.companyName) return false

    return true
  }

  /**
   * Checks the same values in the same order as equals, so equal models hash alike. It starts from
   * uniqueId and folds each value as 31 * result + hash, with 0 for null. For example, uniqueId 1
   * with showShimmer false gives 31 * 1 + 1237 = 1268 after the first step. Int arithmetic wraps
   * silently on overflow.
   */
  override fun hashCode(): Int {
    var result = uniqueId
    result = 31 * result + showShimmer.hashCode()
    result = 31 * result + showActionRow.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + (image?.hashCode() ?: 0)
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (ticketPass?.hashCode() ?: 0)
    result = 31 * result + isAddedToFavourites.hashCode()
    result = 31 * result + showChatIcon.hashCode()
    result = 31 * result + (onClick?.hashCode() ?: 0)
    result = 31 * result + (onAddToFavorites?.hashCode() ?: 0)
    result = 31 * result + (onChatClicked?.hashCode() ?: 0)
    result = 31 * result + (onExpand?.hashCode() ?: 0)
    result = 31 * result + (onCollapse?.hashCode() ?: 0)
    result = 31 * result + (canMeet?.hashCode() ?: 0)
    result = 31 * result + (isMatched?.hashCode() ?: 0)
    result = 31 * result + (canMatch?.hashCode() ?: 0)
    result = 31 * result + (meetingRequestId?.hashCode() ?: 0)
    result = 31 * result + (recommendationScore?.hashCode() ?: 0)
    result = 31 * result + (onSwipedLeft?.hashCode() ?: 0)
    result = 31 * result + (onSwipeRight?.hashCode() ?: 0)
    result = 31 * result + (onCancelSwipe?.hashCode() ?: 0)
    result = 31 * result + (companyName?.hashCode() ?: 0)
    return result
  }

  /**
   * Lists the same values as equals and omits settings and state.
   */
  override fun toString(): String {
    return "RecommendedUserUIModel(uniqueId=$uniqueId, showShimmer=$showShimmer, showActionRow=$showActionRow, name=$name, image=$image, title=$title, ticketPass=$ticketPass, isAddedToFavourites=$isAddedToFavourites, showChatIcon=$showChatIcon, onClick=$onClick, onAddToFavorites=$onAddToFavorites, onChatClicked=$onChatClicked, onExpand=$onExpand, onCollapse=$onCollapse, canMeet=$canMeet, isMatched=$isMatched, canMatch=$canMatch, meetingRequestId=$meetingRequestId, recommendationScore=$recommendationScore, onSwipedLeft=$onSwipedLeft, onSwipeRight=$onSwipeRight, onCancelSwipe=$onCancelSwipe, companyName=$companyName)"
  }

}
