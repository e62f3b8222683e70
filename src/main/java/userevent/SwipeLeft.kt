/*
 * User action for a left swipe on the given recommended user.
 */
package userevent

import matching.RecommendedUserUIModel

public data class SwipeLeft(@Suppress("CanBeParameter") val user: RecommendedUserUIModel) : UserAction()
