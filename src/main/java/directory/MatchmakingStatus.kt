package directory

import android.os.Parcelable

/**
 * A member's matchmaking status with the signed-in user: an interest request is pending on one
 * side ([PendingByMe], [PendingByOther]). [value] is the server's string for it.
 */
sealed class MatchmakingStatus(val value: String) : Parcelable {
    val id: String
        get() = value
}
