/*
 * Hosts the login screen. It reads a login mode, a from-success flag and an optional email from
 * its arguments, and on bind writes them into the LoginState of a newly created LoginViewModel. It
 * then draws LoginScreen with that view model.
 */
package com.selderia.techne_summit.modules.login.presentation

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.selderia.techne_summit.core.presentation.BaseFragment
import com.selderia.techne_summit.modules.login.domain.LoginMode

class LoginFragment : BaseFragment<LoginViewModel>() {
    private val loginMode by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                LOGIN_MODE,
                LoginMode::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(LOGIN_MODE) as? LoginMode
        }) ?: LoginMode.LOGIN
    }
    private val fromSuccess by lazy { arguments?.getBoolean(FROM_SUCCESS) ?: false }
    private val email by lazy { arguments?.getString(EMAIL_KEY) }
    override fun onBindViewModel() {
        val loginViewModel = initViewModel(LoginViewModel::class.java)
        (loginViewModel.state as LoginState?)?.isFromSuccess?.value = fromSuccess
        (loginViewModel.state as LoginState?)?.loginMode?.value = loginMode
        // A null or empty email leaves the field untouched; otherwise it is prefilled and focused.
        if (email.isNullOrEmpty().not()) {
            (loginViewModel.state as LoginState?)?.emailField?.value = email ?: ""
            (loginViewModel.state as LoginState?)?.emailField?.shouldFocus?.value = true
        }
    }

    @Composable
    override fun Content() {
        LoginScreen(viewModel)
    }

    companion object {
        const val LOGIN_MODE = "login_mode"
        const val EMAIL_KEY = "email"
        const val FROM_SUCCESS = "from_success"
    }
}
