/*
 * Hosts the passwords screen. It reads a PasswordsMode from the fragment arguments, stores it in
 * the view model's state once the view model exists, and renders PasswordsScreen bound to that
 * view model.
 */
package com.selderia.techne_summit.modules.passwords.presentation

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.Composable
import passwordscontract.PasswordsState
import passwordsmode.PasswordsMode
import screens.PasswordsScreen
import screens.ViewModelFragment

class PasswordsFragment : ViewModelFragment<PasswordsViewModel>() {

    /**
     * Falls back to CREATE_PASSWORD when the argument is missing or is not a PasswordsMode.
     */
    private val mode by lazy {
        if (Build.VERSION.SDK_INT < 33) {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>("passwords_mode") as? PasswordsMode
        } else {
            arguments?.getParcelable("passwords_mode", PasswordsMode::class.java)
        } ?: PasswordsMode.CREATE_PASSWORD
    }

    /**
     * createViewModel has to run before requireViewModel. If the current state is null, the mode
     * is never assigned.
     */
    override fun onInitialize() {
        createViewModel(PasswordsViewModel::class.java)
        (requireViewModel().currentState() as PasswordsState?)?.mode?.value = mode
    }

    @Composable
    override fun Content() {
        PasswordsScreen(requireViewModel())
    }
}
