/*
 * Shows the home Compose screen in a fragment. It binds HomeFragmentViewModel and passes it to
 * HomeScreen, keeps the bottom bar hidden, and does nothing extra on initialize.
 */
package com.selderia.techne_summit.modules.home.presentation

import androidx.compose.runtime.Composable
import home.BaseHomeFragment
import homescreen.HomeScreen

class HomeFragment :
    BaseHomeFragment<HomeFragmentViewModel>() {
    override fun isBottomBarVisible() = false

    override fun initViewModel() {
        bindViewModel(HomeFragmentViewModel::class.java)
    }

    @Composable
    override fun Content() {
        HomeScreen(
            requireViewModel()
        )
    }

    override fun onInitialize() {
    }
}
