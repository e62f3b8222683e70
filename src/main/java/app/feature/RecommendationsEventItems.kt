/*
 * Gives five screen events a common item property returning the model each carries, so the view
 * model reads them alike.
 */
package app.feature

import app.meeting5.CardMeetingInfo
import matching.RecommendedUserUIModel
import userevent.FavouriteClicked
import userevent.OnChatIconClicked
import userevent.RequestMeetingClicked
import userevent.SwipeLeft
import userevent.SwipeRight

// The items the recommendations view model reads off the screen's events

val OnChatIconClicked.item: CardMeetingInfo get() = baseNetworkModel

val FavouriteClicked.item: CardMeetingInfo get() = baseNetworkModel

/**
 * Swipe and meeting-request events carry the recommended user rather than a card.
 */
val SwipeLeft.item: RecommendedUserUIModel get() = user

val SwipeRight.item: RecommendedUserUIModel get() = user

val RequestMeetingClicked.item: RecommendedUserUIModel get() = user
