package directory

/**
 * Navigation arguments for a directory member.
 * @param id the uniqueId of the member
 * @param mode the [DirectoryMemberMode] of the member
 */
data class DirectoryMemberNavArgs(val id: Int, val mode: DirectoryMemberMode)
