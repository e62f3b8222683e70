/*
 * Shows a static info screen whose mode comes from the screen_mode_key argument. It falls back to
 * StaticInfoMode.Default when the argument or the bundle is missing. The view model is created but
 * is not passed to the screen.
 */
package com.selderia.techne_summit.modules.static_info_screens.presentation

import androidx.compose.runtime.Composable
import base.BaseFragment
import staticinfo.StaticInfoViewModel
import staticinfomodel.StaticInfoMode
import staticinfoui.StaticInfoScreen

class StaticInfoFragment : BaseFragment<StaticInfoViewModel>() {

    private val screenModeArg by lazy { arguments?.getParcelable<StaticInfoMode>("screen_mode_key") }

    @Composable
    override fun Content() {

        StaticInfoScreen(screenModeArg ?: StaticInfoMode.Default)

    }

    override fun bindViewModel() {

        initViewModel(StaticInfoViewModel::class.java)
    }
}
