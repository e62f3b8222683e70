package com.selderia.techne_summit.modules.onboarding.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

class OnBoardingFragment : BaseFragment<OnBoardingViewModel>() {

    @Composable
    override fun InitializeComposeScreen() {
        OnBoardingScreen(viewModel())
        // Runs the endless slide loop once while this screen is in composition, so it stops when
        // the screen leaves composition.
        LaunchedEffect(Unit) {
            viewModel().startAnimation()
        }
    }

    override fun hasToolbar() = false

    override fun bindViewModel() {
        bindViewModel(OnBoardingViewModel::class.java)
    }
}
