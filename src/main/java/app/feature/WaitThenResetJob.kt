/*
 * Calls reset on favouritesEffects, then dispatches a MeetingDetailAction built with 21.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope
import meeting.MeetingDetailAction

suspend fun SessionsViewModel.waitThenResetJob(scope: CoroutineScope) {
    favouritesEffects.reset()
    updateState(MeetingDetailAction(21))
}
