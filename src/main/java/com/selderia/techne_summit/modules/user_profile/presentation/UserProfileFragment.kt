/*
 * Hosts the user profile Compose screen in a fragment with the toolbar hidden and turns navigation
 * results into view-model events or global messages. A ContactPerson returned under "qr_code"
 * becomes a QrCodeScanned event. A Boolean under "finish_screen_with_error_key" sends a localized
 * unsuitable-QR-code error through the global state, and the Boolean value itself is never read.
 * setupViewModel binds the fragment to UserProfileViewModel, which Content hands to
 * UserProfileScreen.
 */
package com.selderia.techne_summit.modules.user_profile.presentation

import androidx.compose.runtime.Composable
import com.selderia.techne_summit.R
import com.selderia.techne_summit.commons.presentation.BaseComposeFragment
import com.selderia.techne_summit.commons.presentation.model.ContactPerson
import com.selderia.techne_summit.commons.presentation.model.ErrorMessage
import com.selderia.techne_summit.commons.presentation.model.GlobalEvent
import com.selderia.techne_summit.modules.user_profile.presentation.model.UserProfileEvent
import dagger.hilt.android.AndroidEntryPoint
import globalstate.sendEvent
import navigation.observeNavigationResult

@AndroidEntryPoint
class UserProfileFragment : BaseComposeFragment<UserProfileViewModel>() {
    override val isToolbarVisible: Boolean
        get() = false

    @Composable
    override fun Content() {
        UserProfileScreen(viewModel)
    }

    override fun registerResultListeners() {
        // Called first so any listeners the base class registers remain in place alongside the two
        // added here.
        super.registerResultListeners()
        observeNavigationResult<ContactPerson>("qr_code") {
            viewModel.setEvent(UserProfileEvent.QrCodeScanned(it))
        }
        observeNavigationResult<Boolean>("finish_screen_with_error_key") {
            globalState.sendEvent(
                GlobalEvent.Message.Error(
                    ErrorMessage(null, getString(R.string.this_is_not_suitable_qr_code), null),
                    null
                )
            )
        }
    }

    override fun setupViewModel() {
        setupViewModel(UserProfileViewModel::class.java)
    }
}
