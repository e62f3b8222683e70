/*
 * Hosts the settings screen: bindViewModel creates the SettingsViewModel, and Content passes this
 * fragment and that view model to the Compose SettingsScreen.
 */
package com.selderia.techne_summit.modules.settings.presentation

import androidx.compose.runtime.Composable
import settings.BaseSettingsFragment
import settingsui.SettingsScreen

class SettingsFragment : BaseSettingsFragment<SettingsViewModel>() {

    override fun bindViewModel() {
        initViewModel(SettingsViewModel::class.java)
    }

    @Composable
    override fun Content() {

        SettingsScreen(this, viewModel = viewModel())

    }

}
