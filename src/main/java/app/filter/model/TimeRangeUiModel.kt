package app.filter.model

import app.functions.Callback1
import app.coroutine.ContinuationHook

/**
 * Either end of a selected range may be null, as may the whole selection.
 */
data class TimeRangeUiModel(
    val list: List<Int?>,
    val timeRange: ContinuationHook<Int?>,
    val selectedTimeRange: ContinuationHook<Pair<Int?, Int?>?>,
    val onValueChanged: Callback1<Pair<Int?, Int?>?>
)
