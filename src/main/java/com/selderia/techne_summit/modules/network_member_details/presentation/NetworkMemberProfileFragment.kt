/*
 * Shows one network member's profile. On bind it creates the view model, hands it the user id and
 * screen mode from the arguments, then sends Load, so both fields are set before loading starts.
 */
package com.selderia.techne_summit.modules.network_member_details.presentation

import androidx.compose.runtime.Composable
import com.selderia.techne_summit.modules.network_member_details.domain.ScreenMode

class NetworkMemberProfileFragment : BaseMemberFragment<NetworkMemberProfileViewModel>() {
    private val techneUserId: Int by lazy {
        // getInt returns 0 for a missing key, so this check fails only when arguments itself is
        // null.
        checkNotNull(arguments?.getInt("techne_user_id")) { "TechneUserId can't be null" }
    }
    private val screenMode: ScreenMode? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<ScreenMode>("member_details_screen_mode")
    }

    override fun requiresBackNavigation(): Boolean = false
    override fun onBindViewModel() {
        initViewModel(NetworkMemberProfileViewModel::class.java)
        viewModel.techneUserId = techneUserId
        viewModel.screenMode = screenMode
        viewModel.send(NetworkMemberProfileEvent.Load)
    }

    @Composable
    override fun Content() {
        NetworkMemberProfileScreen(viewModel)
    }
}
