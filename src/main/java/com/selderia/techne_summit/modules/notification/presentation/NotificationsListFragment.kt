/*
 * Binds NotificationsListViewModel and renders NotificationsListScreen with the view model
 * returned by viewModel().
 */
package com.selderia.techne_summit.modules.notification.presentation

import androidx.compose.runtime.Composable

class NotificationsListFragment : BaseFragment<NotificationsListViewModel>() {

    override fun bindViewModel() {
        bindViewModel(NotificationsListViewModel::class.java)
    }

    @Composable
    override fun InitializeComposeScreen() {

        NotificationsListScreen(
            viewModel = viewModel()
        )

    }
}
