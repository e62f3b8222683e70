/*
 * Hosts the session details screen in a Compose fragment without a toolbar. It passes the screen
 * the view model and the session_id argument, or -1 when there are no arguments; a missing key
 * gives getInt's default of 0.
 */
package com.selderia.techne_summit.modules.agendadetails.presentation

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint
import sessiondetails.BaseComposeFragment
import sessiondetails.SessionDetailsScreen

@AndroidEntryPoint
internal class AgendaDetailsFragment : BaseComposeFragment<AgendaDetailsViewModel>() {

    override fun usesToolbar() = false

    @Composable
    override fun Content() {
        SessionDetailsScreen(
            getViewModel(),
            arguments?.getInt("session_id") ?: -1
        )
    }

    override fun initViewModel() {
        obtainViewModel(AgendaDetailsViewModel::class.java)
    }
}
