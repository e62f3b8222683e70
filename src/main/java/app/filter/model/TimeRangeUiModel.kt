package app.filter.model


/**
 * The slider's labels, its full range and the selected range, both as label indexes.
 */
data class TimeRangeUiModel(
    val list: List<String>,
    val timeRange: ClosedFloatingPointRange<Float>,
    val selectedTimeRange: ClosedFloatingPointRange<Float>,
    val onValueChanged: (ClosedFloatingPointRange<Float>) -> Unit
)
