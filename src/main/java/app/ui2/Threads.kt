/*
 * Draws a conversations list. Threads places one ThreadRow per entry in a lazy column, and
 * ThreadRow shows the other user's picture, name and last message. Whether a row reacts to taps
 * depends on two flags: the list's isRefreshing, passed down from Threads, and the thread's own
 * showShimmer placeholder flag. A tap hands the thread to its own onThreadClicked callback.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Visibility
import app.image.rememberUrlPainter
import app.thread.model.ThreadUIModel

/** A thread of the messages list ([ThreadsList]): the chat view model's [ThreadUIModel]. */
typealias ChatThread = ThreadUIModel

/** [ThreadsList]'s rows (null entries draw nothing); a row opens its thread unless the list is refreshing. */
@Composable
fun Threads(threadsList: List<ChatThread?>, isRefreshing: Boolean) {
    LazyColumn(Modifier.fillMaxSize()) {
        // A null entry still takes a slot in the list but draws nothing.
        items(threadsList) { thread ->
            thread?.let { ThreadRow(it, enabled = !isRefreshing) }
        }
    }
}

/** A thread: placeholders (while the list loads) show the row's shape only. */
@Composable
private fun ThreadRow(thread: ChatThread, enabled: Boolean) {
    val user = thread.pairUser
    // Taps are off while the list refreshes or while the row is a placeholder. Clickable comes
    // before the padding, so the padded area reacts to taps too.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled && !thread.showShimmer) { thread.onThreadClicked.invoke(thread) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val image = user.image
        // A null or empty image draws a plain circle of the same 48 dp, so names line up across
        // rows.
        if (!image.isNullOrEmpty()) {
            Image(
                rememberUrlPainter(image),
                contentDescription = null,
                modifier = Modifier.size(48.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(Modifier.size(48.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant))
        }
        // Placeholder rows stop after the picture circle, with no name, message or badge.
        if (!thread.showShimmer) {
            Column(Modifier.weight(1f)) {
                // The name's font weight comes from the thread's unseenIconStyle.
                Text(user.name.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = thread.unseenIconStyle)
                Text(
                    thread.lastMessage,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The unread dot is drawn only when unseenBadgeStyle is exactly Visible; any other
            // value hides it.
            if (thread.unseenBadgeStyle == Visibility.Visible) {
                Box(Modifier.size(10.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
            }
        }
    }
}
