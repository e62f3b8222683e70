package app.directory

/**
 * Arguments of the directory screen. The route's filterId is checked when read but not kept, so
 * this holds nothing.
 */
class DirectoryArgs {
    override fun equals(other: Any?): Boolean = other is DirectoryArgs

    override fun hashCode(): Int = DirectoryArgs::class.hashCode()

    override fun toString(): String = "DirectoryArgs()"
}
