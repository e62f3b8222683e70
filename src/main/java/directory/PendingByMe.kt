/*
 * Parcelable singleton MatchmakingStatus built with the string pending_by_me.
 */
package directory

import kotlinx.parcelize.Parcelize

@Parcelize
data object PendingByMe : MatchmakingStatus("pending_by_me")
