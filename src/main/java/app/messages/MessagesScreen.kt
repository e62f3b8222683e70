package app.messages

import app.ui.ViewModelStateHandler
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
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Visibility
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.state.DebounceSearch
import app.chat.state.MessagesViewState
import app.chat.state.OpenChat
import app.chat.state.ValueWrapper
import app.image.rememberUrlPainter
import app.navigation.LocalNavController
import app.navigation.destinations.ChatDetailsDestination
import app.thread.model.ThreadUIModel
import app.ui.ViewModelSupport.ViewModelContent
import app.ui.ViewTreeUtils.ContextEffect
import chat.viewmodel.ChatViewModel

/**
 * The chat list: a search field (by the pair user's name) over the signed-in user's threads, each
 * with its pair user, last message and unseen mark; a thread opens its conversation.
 */
@Composable
fun MessagesScreen(viewModel: ChatViewModel?) {
    val viewModel: ChatViewModel = viewModel ?: hiltViewModel()
    val navController = LocalNavController.current
    val state = remember { viewModel.getLoadingState() as MessagesViewState? ?: MessagesViewState() }

    Column(Modifier.fillMaxSize()) {
        TextField(
            value = state.searchText.value,
            onValueChange = {
                state.searchText.value = it
                viewModel.setEvent(DebounceSearch(it))
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.setEvent(ValueWrapper(state.searchText.value)) }),
        )
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            items(state.threadsList) { item ->
                (item as? ThreadUIModel)?.let { ThreadRow(it) }
            }
        }
    }

    ViewModelStateHandler(viewModel)
    ViewModelContent(viewModel) { effect ->
        if (effect is OpenChat) {
            navController.navigate(ChatDetailsDestination(effect.threadId).route)
        }
    }
    ContextEffect(viewModel)
}

/** A thread: placeholders (while the list loads) show the row's shape only. */
@Composable
private fun ThreadRow(thread: ThreadUIModel) {
    val user = thread.pairUser
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(enabled = !thread.showShimmer) { thread.onThreadClicked.invoke(thread) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val image = user.image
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
        if (!thread.showShimmer) {
            Column(Modifier.weight(1f)) {
                Text(user.name.orEmpty(), style = MaterialTheme.typography.titleMedium, fontWeight = thread.unseenIconStyle)
                Text(
                    thread.lastMessage,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (thread.unseenBadgeStyle == Visibility.Visible) {
                Box(Modifier.size(10.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary))
            }
        }
    }
}
