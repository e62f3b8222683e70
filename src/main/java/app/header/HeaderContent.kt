/*
 * Builds the request-meeting list's header item by wrapping two stacked texts in a composable
 * lambda and invoking it with the caller's composer. The member state is read on each composition.
 */
package app.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import meeting.ui.model.MeetingMemberUiModel

/** The request-meeting list's header item: the meeting mate's name and title ([kind] is the list's). */
class HeaderContent(val memberState: State<MeetingMemberUiModel?>, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        composableLambdaInstance(-1904118263, true, @Composable {
            Column {
                // A missing member, name or title shows an empty text rather than removing the
                // line, so the column always keeps both rows.
                Text(text = memberState.value?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
                Text(text = memberState.value?.title.orEmpty())
            }
        }).invoke(composer, 0)
    }
}
