/*
 * Hosts the agenda filter options screen in a Hilt-injected Compose fragment; Content passes the
 * screen the view model that initViewModel requests by its BririDexOptionsViewModel class.
 */
package com.selderia.techne_summit.modules.agenda_filter_options.presentation

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import filteroptions.AgendaFilterOptionsScreen
import filteroptions.BaseComposeFragment

@AndroidEntryPoint
internal class BririDexOptionsFragment : BaseComposeFragment<BririDexOptionsViewModel>() {

    @Composable
    override fun Content() {
        AgendaFilterOptionsScreen(getViewModel())
    }

    override fun initViewModel() {
        obtainViewModel(BririDexOptionsViewModel::class.java)
    }
}
