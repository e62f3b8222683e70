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
)
