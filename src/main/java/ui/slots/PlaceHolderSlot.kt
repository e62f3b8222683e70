/*
 * A slot that wraps a placeholder item as a TopicItem.
 */
package ui.slots

import app.lazylist.PlaceHolderItem

data class PlaceHolderSlot(
    val placeHolderItem: PlaceHolderItem,
) : TopicItem()
