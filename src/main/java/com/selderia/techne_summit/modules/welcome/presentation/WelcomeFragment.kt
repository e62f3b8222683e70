/*
 * Shows the welcome Compose screen without a toolbar and forwards a scanned QR code string to
 * WelcomeFragmentViewModel.
 */
package com.selderia.techne_summit.modules.welcome.presentation

import androidx.compose.runtime.Composable
import com.selderia.techne_summit.commons.presentation.BaseComposeFragment
import com.selderia.techne_summit.modules.welcome.presentation.model.WelcomeEvent
import dagger.hilt.android.AndroidEntryPoint
import navigation.observeNavigationResult

@AndroidEntryPoint
class WelcomeFragment : BaseComposeFragment<WelcomeFragmentViewModel>() {
    override val isToolbarVisible: Boolean
        get() = false

    @Composable
    override fun Content() {
        WelcomeScreen(viewModel)
    }

    override fun registerResultListeners() {
        super.registerResultListeners()
        observeNavigationResult<String>("qr_code") {
            // The name is cleared and the loading flag reset before SetUser is sent with a null
            // name, so only the scanned code is passed on, and the view model keeps a null name as
            // null.
            viewModel.state?.name?.value = ""
            viewModel.state?.loading?.value = false
            viewModel.setEvent(WelcomeEvent.SetUser(null, it))
        }
    }

    override fun setupViewModel() {
        setupViewModel(WelcomeFragmentViewModel::class.java)
    }
}
