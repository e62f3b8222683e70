/*
 * Builds a chat conversation screen from a MessagesViewModel. User actions become events passed to
 * viewModel.setEvent, and the screen redraws from the State fields of the view model's
 * ChatDetailsViewState. The header, progress bar, message list and send bar all read that one
 * state object, while the draft text lives only in this screen. One-shot results come back two
 * ways: uiEvent items navigate up, and effects given to ViewModelContent open the image preview or
 * a profile, close the chat, or clear the draft. MessageRow draws one message bubble.
 */
package app.ui2

import app.ui.ViewModelStateHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.asFlow
import app.chat.items.ChatHeaderItem
import app.chat.items.MessageLayout
import app.chat.items.MessageUiModel
import app.chat.model.Category
import app.chat.model.MessageType
import app.di.ModuleHolderJ
import app.image.rememberUrlPainter
import app.navigation.LocalNavController
import app.ui.ViewModelSupport.ViewModelContent
import app.ui.ViewTreeUtils.ContextEffect
import chat.MessagesViewModel
import chat.action.BackEvent
import chat.action.ChatDetailsViewState
import chat.action.ClearEvent
import chat.action.CloseChat
import chat.action.LoadEvent
import chat.action.OnImageClicked
import chat.action.OpenPairUserProfile
import chat.action.PreviewImage
import chat.action.RequestUpdateActionsViewMode
import chat.action.SendImageMessage
import chat.action.SendMessage
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import directory.User
import nav.arguments.MemberNavTypes

/**
 * One conversation: the pair user at the top (opens their profile), the messages under their date
 * headers, and the send bar (text, or an image from the device when the field is empty). The view
 * model is built for [threadId] when none is passed.
 */
@Composable
fun ScheduleDetailScreen(threadId: String, viewModel: MessagesViewModel?) {
    // Keyed by threadId, so each thread gets its own view model instance, and the creation
    // callback hands threadId to the factory. A view model that is passed in is used as it is, and
    // threadId is then not read here.
    val viewModel: MessagesViewModel = viewModel ?: hiltViewModel<MessagesViewModel, ModuleHolderJ>(
        key = threadId,
        creationCallback = { factory -> factory.create(threadId) }
    )
    val navController = LocalNavController.current
    // Remembered without a key, so the state object stays fixed for this composition. It is a new
    // ChatDetailsViewState when getLoadingState returns null. Its fields are Compose State, so
    // reading their values below recomposes the screen when they change.
    val state = remember { viewModel.getLoadingState() ?: ChatDetailsViewState() }
    // Saveable, so the draft survives recreation such as rotation; only the ClearEvent effect
    // clears it.
    val input = rememberSaveable { mutableStateOf("") }
    val listState = rememberLazyListState()
    // A null uri, as when the picker is closed without a choice, sends nothing.
    val pickImage = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.setEvent(SendImageMessage(uri))
    }

    // imePadding lifts the whole column, and with it the send bar, above the keyboard.
    Column(Modifier.fillMaxSize().imePadding()) {
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { viewModel.setEvent(BackEvent) }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
            // This is null until the thread is loaded; until then no picture and an empty name are
            // shown.
            val pairUser = state.thread.value?.pairUser
            // A tap only sends LoadEvent; the profile opens only when the view model answers with
            // the OpenPairUserProfile effect.
            Row(
                Modifier.weight(1f).clickable { viewModel.setEvent(LoadEvent) },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                pairUser?.image?.let {
                    Image(
                        rememberUrlPainter(it),
                        contentDescription = null,
                        modifier = Modifier.size(36.dp).clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }
                Text(pairUser?.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
            }
        }
        if (state.isRefreshing.value) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        // weight(1f) gives the list whatever height the header, progress bar and send bar leave.
        LazyColumn(
            Modifier.weight(1f).fillMaxWidth(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Only ChatHeaderItem and MessageUiModel entries are drawn; an item of any other type
            // takes a slot but shows nothing.
            items(state.messages) { item ->
                when (item) {
                    is ChatHeaderItem -> Text(
                        item.content,
                        Modifier.fillMaxWidth().padding(8.dp),
                        style = MaterialTheme.typography.labelMedium,
                        textAlign = TextAlign.Center,
                    )
                    is MessageUiModel -> MessageRow(item) { viewModel.setEvent(OnImageClicked(it)) }
                }
            }
        }
        Row(
            Modifier.fillMaxWidth().padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            TextField(
                value = input.value,
                onValueChange = {
                    input.value = it
                    // An empty field attaches an image, any text is sent.
                    viewModel.setEvent(RequestUpdateActionsViewMode(if (it.isEmpty()) MessageLayout.LEFT else MessageLayout.RIGHT))
                },
                modifier = Modifier.weight(1f),
                maxLines = 3,
            )
            // The button follows the view model's actionsViewMode, not the text itself. Typing "a"
            // requests RIGHT and shows Send; deleting back to an empty field requests LEFT and
            // shows the attach button.
            if (state.actionsViewMode.value == MessageLayout.RIGHT) {
                // Sends the draft as it is now; the field keeps its text until a ClearEvent effect
                // arrives.
                IconButton(onClick = { viewModel.setEvent(SendMessage(input.value)) }) {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                }
            } else {
                // The picker is limited to image MIME types, and the chosen uri arrives in
                // pickImage's callback.
                IconButton(onClick = { pickImage.launch("image/*") }) {
                    Icon(Icons.Filled.Add, contentDescription = null)
                }
            }
        }
    }

    // New messages scroll the list to the last one.
    LaunchedEffect(state.messages.size) {
        // The guard keeps an empty list from scrolling to index -1. Because the effect is keyed on
        // the count, replacing a message without changing the count does not scroll.
        if (state.messages.isNotEmpty()) listState.animateScrollToItem(state.messages.size - 1)
    }
    // BackEvent comes back as an item of the view model's one-shot events.
    LaunchedEffect(viewModel) {
        // Only a non-null result of take() navigates up. The collector restarts if a different
        // view model instance is passed.
        viewModel.uiEvent.asFlow().collect { if (it.take() != null) navController.navigateUp() }
    }
    ViewModelStateHandler(viewModel)
    // Effects of any type not listed below are ignored here.
    ViewModelContent(viewModel) { effect ->
        when (effect) {
            // The routes of ZoomableImageDestination and of NetworkMemberProfileDestination for a user.
            is PreviewImage -> navController.navigate("zoomable_image/" + encodeForRoute(effect.imageUrl))
            is OpenPairUserProfile -> navController.navigate(
                "network_member_profile_screen/${effect.user.id}?mode=" +
                    encodeForRoute(MemberNavTypes.directoryMode.serializer.toRouteString(User))
            )
            is CloseChat -> navController.navigateUp()
            is ClearEvent -> {
                // Clearing the draft and requesting LEFT together bring back the attach button
                // that goes with an empty field.
                input.value = ""
                viewModel.setEvent(RequestUpdateActionsViewMode(MessageLayout.LEFT))
            }
        }
    }
    ContextEffect(viewModel)
}

/** A message: own messages on the right; an image opens the preview; placeholders show no content. */
@Composable
private fun MessageRow(message: MessageUiModel, onImageClicked: (String) -> Unit) {
    // Category.MY_SELF decides both the side and the bubble colour.
    val mine = message.party == Category.MY_SELF
    Box(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        // The background comes before the padding, so the colour also fills the 8 dp inside the
        // bubble; widthIn caps long messages at 280 dp.
        Column(
            Modifier
                .align(if (mine) Alignment.CenterEnd else Alignment.CenterStart)
                .widthIn(max = 280.dp)
                .background(
                    if (mine) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                    RoundedCornerShape(12.dp),
                )
                .padding(8.dp),
        ) {
            val content = message.messageContent
            // A loading placeholder, or a message with null content, shows only the time.
            if (!message.showShimmer && content != null) {
                // An image message with empty content falls through to the Text branch and draws
                // an empty text.
                if (message.type == MessageType.IMAGE && content.isNotEmpty()) {
                    Image(
                        rememberUrlPainter(content),
                        contentDescription = null,
                        modifier = Modifier.size(200.dp).clickable { onImageClicked(content) },
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Text(content, style = MaterialTheme.typography.bodyLarge)
                }
            }
            // The time is drawn for every message, placeholders included.
            Text(message.formatMessageTime(), style = MaterialTheme.typography.labelSmall)
        }
    }
}
