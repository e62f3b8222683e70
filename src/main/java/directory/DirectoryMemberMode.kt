package directory

import android.os.Parcelable

/**
 * Which kind of directory member a profile shows: [User], [Exhibitor] or [SessionSpeaker].
 */
sealed class DirectoryMemberMode : Parcelable
