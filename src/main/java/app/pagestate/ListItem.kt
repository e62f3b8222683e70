/*
 * Wraps one list entry as a page state with its id.
 */
package app.pagestate

import app.lazylist.ListEntry

class ListItem(mId: Int, val item: ListEntry) : PageState(mId) {

    override fun equals(obj: Any?): Boolean {
        return this === obj || obj is ListItem && (mId == obj.mId && item == obj.item)
    }

    override fun hashCode(): Int {
        // For example, mId 2 gives 2 times 31 plus the item's hash.
        val i = mId.hashCode()
        return i * 31 + item.hashCode()
    }

    override fun toString(): String {
        return "ListItem(mId=" + mId + ", item=" + item + ")"
    }
}
