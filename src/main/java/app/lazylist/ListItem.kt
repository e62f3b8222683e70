/*
 * A list entry with an id, a payload and skip and sticky flags, both false by default.
 */
package app.lazylist

data class ListItem(
    val id: Int,
    override val data: Any?,
    val skip: Boolean = false,
    val sticky: Boolean = false
) : ListEntry
