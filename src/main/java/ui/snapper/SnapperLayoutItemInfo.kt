/*
 * Wraps a lazy-list item. toString reads its index, offset and size at call time, since these
 * values are not stored separately.
 */
package ui.snapper

import androidx.compose.foundation.lazy.LazyListItemInfo

class SnapperLayoutItemInfo(
    val lazyListItem: LazyListItemInfo
) {
    override fun toString(): String {
        return "SnapperLayoutItemInfo(" +
                "index=" +
                lazyListItem.index +
                ", " +
                "offset=" +
                lazyListItem.offset +
                ", " +
                "size=" +
                lazyListItem.size +
                ")"
    }

}
