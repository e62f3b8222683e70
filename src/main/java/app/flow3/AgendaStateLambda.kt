/*
 * Routes one incoming value into ReminderSettingsViewModel according to an integer kind. Kinds 0
 * and 1 wrap a filter item or a checked flag in events for handleEvent. Kind 2 resets the current
 * state after an error, and any other kind swaps a new slider range into the time-range model.
 */
package app.flow3

class AgendaStateLambda(
    private val model: ReminderSettingsViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as app.filter.model.IdentifiedItem
                model.handleEvent(agenda.filter.OnFilterOptionChecked(item))
            }
            1 -> {
                val checked = value as Boolean
                model.handleEvent(agenda.filter.FilterEvent(checked))
            }
            2 -> {
                // The cast throws for any value that is not a Throwable. The error itself is never
                // read.
                value as Throwable
                // Resets the progress flags and the selections after a failure.
                model.currentState()?.isRefreshing?.value = false
                model.currentState()?.networkError?.value = true
                model.currentState()?.days?.clear()
                model.currentState()?.sessionTypes?.clear()
                model.currentState()?.showVenusShimmer?.value = false
                model.currentState()?.showTracksShimmer?.value = false
            }
            else -> {
                val range = value as ClosedFloatingPointRange<Float>
                val timeFilter = model.currentState()?.timeRange
                // If currentState() is null, nothing changes. A present model with a null value is
                // set to null again. Otherwise it is rebuilt with list, timeRange and
                // onValueChanged kept and the new range, for example 2f..7f, in third position.
                if (timeFilter != null) {
                    val current = model.currentState()?.timeRange?.value
                    timeFilter.value = if (current != null) {
                        app.filter.model.TimeRangeUiModel(
                            current.list,
                            current.timeRange,
                            range,
                            current.onValueChanged,
                        )
                    } else {
                        null
                    }
                }
            }
        }
    }
}
