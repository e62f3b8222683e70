/*
 * A slot that wraps one list item as a TopicItem.
 */
package ui.slots

import app.lazylist.ListItem

data class ListItemSlot(
    val listItem: ListItem,
) : TopicItem()
