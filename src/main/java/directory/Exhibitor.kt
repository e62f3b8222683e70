package directory

import kotlinx.parcelize.Parcelize

/**
 * Describes a directory member as an Exhibitor
 * @see DirectoryMemberMode
 */
@Parcelize
data object Exhibitor : DirectoryMemberMode()
