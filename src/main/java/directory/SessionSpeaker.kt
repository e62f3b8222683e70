package directory

import kotlinx.parcelize.Parcelize

/**
 * Describes a directory member as a SessionSpeaker
 * @see DirectoryMemberMode
 */
@Parcelize
data object SessionSpeaker : DirectoryMemberMode()
