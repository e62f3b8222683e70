package app.directory.model

/**
 * One filter tab of the directory (a row of filter_options_table); isSelected marks the tab shown.
 */
data class MeetingFilterValue(
    val filterId: Int,
    val title: String? = null,
    val filterType: String? = null,
    val isSelected: Boolean = false
)
