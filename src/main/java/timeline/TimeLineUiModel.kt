package timeline

/**
 * isSelected is mutable, so equality and hash change when it is toggled.
 */
data class TimeLineUiModel(
    val id: Int,
    val time: String = "",
    val hasPassed: Boolean = false,
    var isSelected: Boolean = false,
    val showShimmer: Boolean = false,
    val timeStamp: String = ""
) {
    companion object {
        /** A copy of [item] with its selected flag set to [selected]. */
        fun withSelected(item: TimeLineUiModel, selected: Boolean) = item.copy(isSelected = selected)
    }
}
