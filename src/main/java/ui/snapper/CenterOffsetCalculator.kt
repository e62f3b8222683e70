/*
 * Returns half the viewport space left after the target offset and the item size, for example
 * (1000 - 100 - 200) / 2 = 350.
 */
package ui.snapper

object CenterOffsetCalculator : (SnapperLayoutState, SnapperLayoutItemInfo) -> Int {
    override fun invoke(
        layout: SnapperLayoutState,
        item: SnapperLayoutItemInfo
    ): Int {
        return (layout.lazyListState.layoutInfo.viewportEndOffset
                - layout.targetOffset.value - item.lazyListItem.size) / 2
    }
}
