/*
 * Draws one lazy-list item, a row of date chips, from a list of any values; the row is a
 * composable lambda run with the caller's composer, so it joins the current composition.
 */
package app.members

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import meeting2.MeetingDateUiModel
import meeting2.RequestMeetingScreenActions

/** The request-meeting list's dates ([items]); the one in [listState] is selected, a click picks another ([kind] is the list's). */
class MemberListContent(
    val items: List<*>,
    val listState: State<*>,
    val actions: RequestMeetingScreenActions?,
    val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The fixed number is the key the composer uses for this lambda's group.
        composableLambdaInstance(1766130033, true, @Composable {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Only MeetingDateUiModel entries become chips, so other values are dropped; a
                // chip is selected when it equals listState's value, and a shimmer chip or a null
                // callback makes a click do nothing.
                items(items.filterIsInstance<MeetingDateUiModel>()) { date ->
                    FilterChip(
                        selected = listState.value == date,
                        onClick = { if (!date.showShimmer) actions?.onDateClicked?.invoke(date) },
                        label = { Text(text = date.date) },
                    )
                }
            }
        }).invoke(composer, 0)
    }
}
