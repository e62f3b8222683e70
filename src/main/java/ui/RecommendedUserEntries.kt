/*
 * Turns the recommendation sources (a User, an ExhibitorDataModel, a DirectoryDetailsModel or an
 * ExhibitorModel) into RecommendedUserUIModel rows, and turns a User into a swipeable matchmaking
 * card. Each builder picks which source field fills which row slot and then calls memberRow, which
 * sets the fixed parts and wraps the plain lambdas as Callback1 and Callback2. Nulls are flattened
 * on the way in: a null name becomes an empty string, and nullable flags are compared with ==
 * true, so null reads as false. An ExhibitorDataModel with no id gets 0. settings keeps the source
 * object, or a model built from it, on the row.
 */
package ui

import app.exhibitor.ListItem as ExhibitorModel
import app.functions.Callback1
import app.functions.Callback2
import app.user.model.User
import com.selderia.techne_summit.modules.bravano.data.model.ExhibitorDataModel
import matching.RecommendedUserUIModel
import techne.directory.DirectoryDetailsModel

// The recommendations' member rows and matchmaking cards (RecommendedUserUIModel); each callback
// gets the row itself, the chat icon its index (always 0 here) and the row.

/**
 * A matchmaking card for [user]: a click, the favourite toggle and the chat icon, and the three
 * swipe results.
 */
fun toListEntry(
    user: User,
    onClick: (Any?) -> Unit,
    onAddToFavorites: (Any?) -> Unit,
    onChatClicked: (Any?, Any?) -> Unit,
    onSwipedLeft: (Any?) -> Unit,
    onSwipeRight: (Any?) -> Unit,
    onCancelSwipe: (Any?) -> Unit,
): RecommendedUserUIModel = user.toRecommendedRow(onClick, onAddToFavorites, onChatClicked).let {
    // The row from toRecommendedRow has no swipe callbacks, because memberRow defaults them to
    // null. So the card is built a second time from that row's values, plus the three swipe
    // handlers. canChat is read back from showChatIcon, and settings stays the
    // DirectoryDetailsModel made from the user. canMatch and meetingRequestId end up null, because
    // the User path sets them that way. The click, favourite and chat lambdas are passed in again
    // rather than taken from the first row, so memberRow wraps them afresh. A new row field has to
    // be copied across here as well, or the card drops it.
    memberRow(
        uniqueId = it.uniqueId, name = it.name, image = it.image, title = it.title, companyName = it.companyName,
        ticketPass = it.ticketPass, isAddedToFavourites = it.isAddedToFavourites, canChat = it.showChatIcon,
        canMeet = it.canMeet, isMatched = it.isMatched, canMatch = it.canMatch, meetingRequestId = null,
        recommendationScore = it.recommendationScore, settings = it.settings,
        onClick = onClick, onAddToFavorites = onAddToFavorites, onChatClicked = onChatClicked,
        onSwipedLeft = onSwipedLeft, onSwipeRight = onSwipeRight, onCancelSwipe = onCancelSwipe,
    )
}

/** A recommended member's row; the favourite toggle takes the member as a directory member. */
fun User.toRecommendedRow(
    onClick: (Any?) -> Unit,
    onAddToFavorites: (Any?) -> Unit,
    onChatClicked: (Any?, Any?) -> Unit,
): RecommendedUserUIModel = memberRow(
    uniqueId = id, name = name.orEmpty(), image = image, title = title, companyName = companyName,
    ticketPass = ticketPass, isAddedToFavourites = isAddedToFavourites == true, canChat = canChat == true,
    canMeet = canMeet, isMatched = isMatched, canMatch = null, meetingRequestId = null,
    recommendationScore = recommendationScore,
    settings = DirectoryDetailsModel(
        name = name.orEmpty(), image = image, isAddedToFavourites = isAddedToFavourites == true, uniqueId = id,
        title = title, canChat = canChat, about = null, email = email, type = null, membership = null,
        canMeet = canMeet, isMatched = isMatched, canMatch = null, meetingRequestId = null,
        recommendationScore = recommendationScore, matchMakingStatus = null, ticketPass = ticketPass,
        linkedInLink = null, behanceLink = null, facebookLink = null, instagramLink = null, xLink = null,
        companyName = companyName,
    ),
    onClick = onClick, onAddToFavorites = onAddToFavorites, onChatClicked = onChatClicked,
)

/** A recommended exhibitor's row (its logo, company name and headline). */
fun ExhibitorDataModel.toRecommendedRow(
    onClick: (Any?) -> Unit,
    onAddToFavorites: (Any?) -> Unit,
    onChatClicked: (Any?, Any?) -> Unit,
): RecommendedUserUIModel = memberRow(
    uniqueId = id ?: 0, name = companyName.orEmpty(), image = logo, title = headline, companyName = industry,
    ticketPass = ticketPass, isAddedToFavourites = isFavored == true, canChat = canChat == true,
    canMeet = canMeet, isMatched = isMatched, canMatch = canMatch, meetingRequestId = meetingRequestId,
    recommendationScore = recommendationScore,
    settings = ExhibitorModel(
        id ?: 0, logo, companyName, isFavored, canChat, exhibitorId, industry, headline, exhibitorType,
        canMeet, canMatch, isMatched, meetingRequestId, recommendationScore, companyName, 0,
    ),
    onClick = onClick, onAddToFavorites = onAddToFavorites, onChatClicked = onChatClicked,
)

/** A member row from a directory member or an exhibitor as the favourites' updates give them. */
fun DirectoryDetailsModel.toRecommendedRow(
    onClick: (Any?) -> Unit,
    onAddToFavorites: (Any?) -> Unit,
    onChatClicked: (Any?, Any?) -> Unit,
): RecommendedUserUIModel = memberRow(
    uniqueId = uniqueId, name = name, image = image, title = title, companyName = companyName,
    ticketPass = ticketPass, isAddedToFavourites = isAddedToFavourites, canChat = canChat == true,
    canMeet = canMeet, isMatched = isMatched, canMatch = canMatch, meetingRequestId = meetingRequestId,
    recommendationScore = recommendationScore, settings = this,
    onClick = onClick, onAddToFavorites = onAddToFavorites, onChatClicked = onChatClicked,
)

/** An exhibitor row from the exhibitor as the favourites' updates give it. */
fun ExhibitorModel.toRecommendedRow(
    onClick: (Any?) -> Unit,
    onAddToFavorites: (Any?) -> Unit,
    onChatClicked: (Any?, Any?) -> Unit,
): RecommendedUserUIModel = memberRow(
    uniqueId = uniqueId, name = name.orEmpty(), image = subtitle, title = summary, companyName = label,
    ticketPass = null, isAddedToFavourites = isEnabled() == true, canChat = isLocked() == true,
    canMeet = isExpanded(), isMatched = isVisible(), canMatch = isSelected(), meetingRequestId = count,
    recommendationScore = ratio, settings = this,
    onClick = onClick, onAddToFavorites = onAddToFavorites, onChatClicked = onChatClicked,
)

/**
 * Every row builder in this file ends here. Shimmer is off and the action row is shown for all
 * rows, and onExpand and onCollapse are always null. The click, favourite and chat lambdas are
 * each wrapped in a new Callback1 or Callback2 that only forwards its arguments. A null swipe
 * handler stays null instead of being wrapped, so among these builders only toListEntry's card
 * carries swipe callbacks. Example: an ExhibitorDataModel with id null and companyName null
 * arrives here as uniqueId 0 and name "".
 */
internal fun memberRow(
    uniqueId: Int,
    name: String,
    image: String?,
    title: String?,
    companyName: String?,
    ticketPass: String?,
    isAddedToFavourites: Boolean,
    canChat: Boolean,
    canMeet: Boolean?,
    isMatched: Boolean?,
    canMatch: Boolean?,
    meetingRequestId: Int?,
    recommendationScore: Double?,
    settings: Any?,
    onClick: (Any?) -> Unit,
    onAddToFavorites: (Any?) -> Unit,
    onChatClicked: (Any?, Any?) -> Unit,
    onSwipedLeft: ((Any?) -> Unit)? = null,
    onSwipeRight: ((Any?) -> Unit)? = null,
    onCancelSwipe: ((Any?) -> Unit)? = null,
): RecommendedUserUIModel = RecommendedUserUIModel(
    uniqueId = uniqueId,
    showShimmer = false,
    showActionRow = true,
    name = name,
    image = image,
    title = title,
    ticketPass = ticketPass,
    isAddedToFavourites = isAddedToFavourites,
    showChatIcon = canChat,
    onClick = Callback1 { onClick(it) },
    onAddToFavorites = Callback1 { onAddToFavorites(it) },
    onChatClicked = Callback2 { index, row -> onChatClicked(index, row) },
    onExpand = null,
    onCollapse = null,
    canMeet = canMeet,
    isMatched = isMatched,
    canMatch = canMatch,
    meetingRequestId = meetingRequestId,
    recommendationScore = recommendationScore,
    onSwipedLeft = onSwipedLeft?.let { f -> Callback1 { f(it) } },
    onSwipeRight = onSwipeRight?.let { f -> Callback1 { f(it) } },
    onCancelSwipe = onCancelSwipe?.let { f -> Callback1 { f(it) } },
    companyName = companyName,
    settings = settings,
)
