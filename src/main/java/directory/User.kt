package directory

import kotlinx.parcelize.Parcelize

/**
 * Describes a directory member as [User]
 * @see DirectoryMemberMode
 */
@Parcelize
data object User : DirectoryMemberMode()
