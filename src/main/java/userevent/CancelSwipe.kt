/*
 * User action that cancels a swipe on the given recommended user.
 */
package userevent

import matching.RecommendedUserUIModel

public data class CancelSwipe(@Suppress("CanBeParameter") val user: RecommendedUserUIModel) :
    UserAction()
