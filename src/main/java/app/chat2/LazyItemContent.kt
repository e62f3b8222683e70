/*
 * Factories that turn one list entry into the content lambda of a lazy list item. Two render a
 * MessageUiModel as a card or a bubble, and the third renders a ChatHeaderItem as a date header.
 */
package app.chat2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.chat.items.ChatHeaderItem
import app.chat.items.MeetingScreenState
import app.chat.items.MessageUiModel
import app.ui2.DateHeader
import app.ui2.MessageBubble
import app.ui2.MessageCard

fun LazyMessageCardContent(
    item: MeetingScreenState
): @Composable LazyItemScope.() -> Unit {
    return {
        // A safe cast, so an entry of any other type renders nothing instead of throwing, and the
        // same holds in the two factories below.
        val message =
            item as? MessageUiModel
        if (message != null) {
            MessageCard(message)
        }
    }
}

fun LazyMessageBubbleContent(
    item: MeetingScreenState
): @Composable LazyItemScope.() -> Unit {
    return {
        val message =
            item as? MessageUiModel
        if (message != null) {
            MessageBubble(message)
        }
    }
}

fun LazyItemContent(
    item: MeetingScreenState
): @Composable LazyItemScope.() -> Unit {
    return {
        val header =
            item as? ChatHeaderItem
        if (header != null) {
            DateHeader(header.content)
        }
    }
}
