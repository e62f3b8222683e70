/*
 * Calls reset on userState, then dispatches a MeetingDetailAction built with 21.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope
import meeting.MeetingDetailAction

suspend fun SessionsViewModel.waitForSecondFlowJob(scope: CoroutineScope) {
    userState.reset()
    updateState(MeetingDetailAction(21))
}
