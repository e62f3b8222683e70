/*
 * Shows the chat list and wires it to a ChatViewModel. Typing writes the holder's search text at
 * once and sends a DebounceSearch event; a keyboard search or a pull sends the current text as a
 * ValueWrapper. After the layout, the view model's effects are collected, and an OpenChat effect
 * navigates to that thread's details route.
 */
package app.messages

import app.ui.ViewModelStateHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.chat.state.DebounceSearch
import app.chat.state.MessagesViewState
import app.chat.state.OpenChat
import app.chat.state.ValueWrapper
import app.navigation.LocalNavController
import app.navigation.destinations.ChatDetailsDestination
import app.thread.model.ThreadUIModel
import app.ui2.ThreadsList
import app.ui.ViewModelSupport.ViewModelContent
import app.ui.ViewTreeUtils.ContextEffect
import chat.viewmodel.ChatViewModel

/**
 * The chat list: a search field (by the pair user's name) over the signed-in user's threads
 * (the first commit's [ThreadsList]); a thread's OpenChat opens its conversation.
 */
@Composable
fun MessagesScreen(viewModel: ChatViewModel?) {
    // Only a null argument falls back to a Hilt-provided view model.
    val viewModel: ChatViewModel = viewModel ?: hiltViewModel()
    val navController = LocalNavController.current
    // A null state gives a fresh empty holder; remember keeps whichever holder the first
    // composition got, so later state replacements are not seen here.
    val state = remember { viewModel.getLoadingState() as MessagesViewState? ?: MessagesViewState() }

    Column(Modifier.fillMaxSize()) {
        // The field displays searchText, so writing it in onValueChange is what makes typed
        // characters appear.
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
        // A pull reloads the threads for the search text, as a submitted search does.
        ThreadsList(
            optionsEnabled = state.isRefreshing.value,
            isRefreshing = state.isRefreshing.value,
            threadsList = state.threadsList.map { it as ThreadUIModel? },
            getThreadsList = { viewModel.setEvent(ValueWrapper(state.searchText.value)) },
        )
    }

    ViewModelStateHandler(viewModel)
    ViewModelContent(viewModel) { effect ->
        if (effect is OpenChat) {
            // The route comes from the destination built with the thread id, so the argument is
            // put into it as the destination defines.
            navController.navigate(ChatDetailsDestination(effect.threadId).route)
        }
    }
    ContextEffect(viewModel)
}
