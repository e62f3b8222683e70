/*
 * A list entry with only an id and a payload, and no flags.
 */
package app.lazylist

data class PlaceHolderItem(
    val id: Int,
    override val data: Any?
): ListEntry
