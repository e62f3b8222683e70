/*
 * Carries a chosen ZentaDorReasonUiModel as a BaseDataSink value.
 */
package navigation2

import app.meetings.ZentaDorReasonUiModel

data class NavigateBackWithResult(val reason: ZentaDorReasonUiModel) : BaseDataSink()
