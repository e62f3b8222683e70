package com.selderia.techne_summit.modules.onboarding.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope

class OnBoardingFragment : BaseFragment<OnBoardingViewModel>() {

    @Composable
    override fun InitializeComposeScreen() {
        OnBoardingScreen(viewModel())
        // Runs the endless slide loop in the fragment's lifecycle scope, so it stops when that
        // lifecycle is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel().startAnimation()
        }
    }

    override fun hasToolbar() = false

    override fun bindViewModel() {
        bindViewModel(OnBoardingViewModel::class.java)
    }
}
