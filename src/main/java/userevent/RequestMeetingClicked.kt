/*
 * User action raised when a meeting is requested for a recommended user.
 */
package userevent

import matching.RecommendedUserUIModel

public data class RequestMeetingClicked(val user: RecommendedUserUIModel) : UserAction()
