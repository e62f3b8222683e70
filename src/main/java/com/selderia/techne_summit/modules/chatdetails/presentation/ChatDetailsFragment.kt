/*
 * Hosts the chat details Compose screen for a single thread. setupViewModel reads the thread id
 * from the fragment arguments, stores it on the view model and asks the chat repository to open
 * that thread in the view model's scope. onViewCreated sets the window to resize for the soft
 * keyboard and show it.
 */
package com.selderia.techne_summit.modules.chatdetails.presentation

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import fragments.BaseComposeFragment
import kotlinx.coroutines.launch
import screens.ChatDetailsScreen

/**
 * Chat room screen that hosts [ChatDetailsScreen].
 */
class ChatDetailsFragment : BaseComposeFragment<ChatDetailsViewModel>() {

    val threadId: String by lazy {
        // A missing argument bundle or key gives an empty thread id rather than a null.
        arguments?.getString("thread_id") ?: ""
    }

    override fun setupViewModel() {
        val model = obtainViewModel(ChatDetailsViewModel::class.java)
        val currentThreadId = threadId
        model.threadId = currentThreadId
        // Passing errorState as the coroutine context sends any failure of openThread to the view
        // model's error handler.
        model.viewModelScope.launch(model.errorState) {
            model.chatRepository.openThread(currentThreadId)
        }
    }

    @Composable
    override fun ComposeContent() {
        ChatDetailsScreen(requireViewModel())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE,
        )
    }

    override fun observeViewModel() {}

    override fun setupViews() {
        super.setupViews()
    }
}
