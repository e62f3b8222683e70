package ui.snapper

/**
 * The snapper's centre item (moved out of app.tasks.SwitchTask, case 5): derivedStateOf's calculation
 * for [SnapperLayoutState.centerOffset].
 */
class CenterItemCalculation(
    @JvmField val switchInput: Any
) : () -> SnapperLayoutItemInfo? {
    override fun invoke(): SnapperLayoutItemInfo? {
        val layoutState = switchInput as SnapperLayoutState
        val listState = layoutState.lazyListState
        // Last visible item whose offset still fits before the centre of the viewport
        return listState.layoutInfo.visibleItemsInfo.asSequence()
            .map(SnapperItemInfoFactory)
            .lastOrNull {
                val info = it as SnapperLayoutItemInfo
                // Integer arithmetic. Example: viewportEndOffset 1000, padding 100, item
                // size 200 gives (1000 - 100 - 200) / 2 = 350, so an item qualifies at
                // offset 350 or less. The result is null when no visible item qualifies.
                info.lazyListItem.offset <= (listState.layoutInfo.viewportEndOffset -
                        (layoutState.targetOffset.value as Number).toInt() -
                        info.lazyListItem.size) / 2
            } as SnapperLayoutItemInfo?
    }
}
