package app.filter.model

import app.graphics.Color2
import app.ui4.StringWrapper

/**
 * selectAll is mutable and part of equals, so toggling it changes equality.
 */
data class BaseFilterUiModel(
    val title: StringWrapper,
    val items: Color2,
    var selectAll: Boolean
)
