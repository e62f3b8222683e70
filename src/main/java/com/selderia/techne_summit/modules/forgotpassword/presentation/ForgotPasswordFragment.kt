/*
 * Shows the forgot-password Compose screen in a fragment. initViewModel binds the view model, and
 * Content hands that same bound instance to ForgotPasswordScreen.
 */
package com.selderia.techne_summit.modules.forgotpassword.presentation

import androidx.compose.runtime.Composable
import forgotpassword.BaseAuthFragment
import forgotpassword.ForgotPasswordScreen

class ForgotPasswordFragment :
    BaseAuthFragment<ForgotPasswordViewModel>() {
    override fun initViewModel() {
        bindViewModel(ForgotPasswordViewModel::class.java)
    }

    @Composable
    override fun Content() {
        ForgotPasswordScreen(
            requireViewModel()
        )
    }
}
