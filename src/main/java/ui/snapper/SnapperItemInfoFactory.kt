/*
 * Wraps each LazyListItemInfo in a SnapperLayoutItemInfo that keeps the same item reference.
 */
package ui.snapper

import androidx.compose.foundation.lazy.LazyListItemInfo

object SnapperItemInfoFactory : (LazyListItemInfo) -> SnapperLayoutItemInfo {
    override fun invoke(lazyListItem: LazyListItemInfo): SnapperLayoutItemInfo {
        return SnapperLayoutItemInfo(lazyListItem)
    }
}
