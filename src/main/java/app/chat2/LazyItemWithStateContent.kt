/*
 * Builds lazy list item content for messages that need the view model. Each factory hands a
 * RoomEventHandler over the view model, plus the message, to an action card or a plain card, and
 * other entry types render nothing.
 */
package app.chat2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.items.MeetingScreenState
import app.chat.items.MessageUiModel
import chat.MessagesViewModel
import chat.RoomEventHandler
import app.ui2.ActionItemCard
import app.ui2.ItemCard

fun LazyActionItemContent(
    item: MeetingScreenState,
    uiState: MessagesViewModel
): @Composable LazyItemScope.() -> Unit {
    return {
        val message =
            item as? MessageUiModel
        if (message != null) {
            // Remembered per uiState, so the card keeps one handler across recompositions. Because
            // item is fixed for this lambda, the call sits on the same branch every time.
            val eventHandler = remember(uiState) {
                RoomEventHandler(
                    uiState, 3
                )
            }
            ActionItemCard(
                message, eventHandler
            )
        }
    }
}

fun LazyItemWithStateContent(
    item: MeetingScreenState,
    uiState: MessagesViewModel
): @Composable LazyItemScope.() -> Unit {
    return {
        val message =
            item as? MessageUiModel
        if (message != null) {
            val eventHandler = remember(uiState) {
                RoomEventHandler(
                    uiState, 4
                )
            }
            ItemCard(
                message, eventHandler
            )
        }
    }
}
