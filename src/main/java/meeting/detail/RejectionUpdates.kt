package meeting.detail

import app.meetings.ZentaDorReasonUiModel
import app.mvi.BaseMviState
import navigation2.NavigateBackCancelled
import navigation2.NavigateBackWithResult

/** The one-shot update that takes the chosen reason back to the screen that asked for it. */
internal fun submitRejection(reason: ZentaDorReasonUiModel): BaseMviState = NavigateBackWithResult(reason)

/** The one-shot update that goes back with no reason. */
internal fun dismissRejection(): BaseMviState = NavigateBackCancelled
