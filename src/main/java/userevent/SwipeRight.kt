/*
 * User action for a right swipe on the given recommended user.
 */
package userevent

import matching.RecommendedUserUIModel

public data class SwipeRight(@Suppress("CanBeParameter") val user: RecommendedUserUIModel) :
    UserAction()
