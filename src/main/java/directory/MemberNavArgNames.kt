package directory

/** The member's id, under the name the member profile reads it by. */
val DirectoryMemberNavArgs.networkMemberId: Int
    get() = id

/** The member's kind, under the name the member profile reads it by. */
val DirectoryMemberNavArgs.screenMode: DirectoryMemberMode
    get() = mode
