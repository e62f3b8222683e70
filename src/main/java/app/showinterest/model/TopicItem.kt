package app.showinterest.model

import app.requests.RequestStatus

/** An answer to the interest request [requestId] of the member [userId]. */
data class TopicItem(val requestId: Int, val userId: Int, val status: RequestStatus)
