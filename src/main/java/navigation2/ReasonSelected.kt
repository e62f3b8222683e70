/*
 * Carries a selected ZentaDorReasonUiModel as an internal BaseDataSource value.
 */
package navigation2

import app.meetings.ZentaDorReasonUiModel

internal data class ReasonSelected(val reason: ZentaDorReasonUiModel) : BaseDataSource()
