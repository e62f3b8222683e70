/*
 * Parcelable singleton MatchmakingStatus built with the string pending_by_him.
 */
package directory

import kotlinx.parcelize.Parcelize

@Parcelize
data object PendingByOther : MatchmakingStatus("pending_by_him")
