/*
 * Hosts the success screen without a top bar. It reads the screen mode and email from its
 * arguments, writes both into the view model's state right after creating it, and renders
 * SuccessScreen from that view model.
 */
package com.selderia.techne_summit.modules.success.presentation

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import success.BaseSuccessFragment
import success.SuccessScreen
import successcontract.SuccessState
import successmodel.SuccessScreenMode

class SuccessFragment : BaseSuccessFragment<SuccessFragmentViewModel>() {

    private val successScreenMode by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "success_screen_mode",
                SuccessScreenMode::class.java
            )
        } else {
            arguments?.getParcelable<Parcelable?>("success_screen_mode") as? SuccessScreenMode
        }) ?: SuccessScreenMode.SUCCESS_FORGOT_PASSWORD
    }

    private val email by lazy { arguments?.getString("email") ?: "" }

    override fun bindViewModel() {
        initViewModel(SuccessFragmentViewModel::class.java).also {
            (it.currentState() as SuccessState?)?.email?.value = email
            (it.currentState() as SuccessState?)?.screenMode?.value = successScreenMode
        }
    }

    override fun hasTopBar(): Boolean = false

    @Composable
    override fun Content() {

        SuccessScreen(viewModel())

    }
}
