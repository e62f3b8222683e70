/*
 * A lazy-list item for the request-meeting list that draws one Text with the fully booked string
 * each time the list composes it.
 */
package app.loading

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import app.R
import meeting.ui.model.MeetingMemberUiModel
import meeting2.RequestMeetingScreenActions

/** The request-meeting list's item while every slot is booked: it says so ([kind] is the list's). */
class LoadingItemContent(
    val kind: Int,
    val memberState: State<MeetingMemberUiModel?>,
    val actions: RequestMeetingScreenActions?
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The list calls this with its item scope and change flags; the same text is drawn whatever
     * they hold.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Wrapped as a tracked composable lambda under a fixed key and invoked with changed 0, so
        // nothing is treated as unchanged and the text composes in full.
        composableLambdaInstance(-1216256296, true, @Composable {
            // stringResource reads the current configuration, so the text follows the app's
            // locale.
            Text(text = stringResource(R.string.request_meeting_fully_booked))
        }).invoke(composer, 0)
    }
}
