/*
 * Shows the event-choice screen in a fragment: the base class creates ChooseEventViewModel, and
 * the composable gets that view model and an auth flag read from the arguments.
 */
package com.selderia.techne_summit.modules.choose_event.presentation

import androidx.compose.runtime.Composable

import chooseevent.BaseChooseEventFragment

import chooseeventui.ChooseEventScreen

internal class ChooseEventFragment : BaseChooseEventFragment<ChooseEventViewModel>() {

  /**
   * The flag is true only when there is no arguments bundle; a bundle that lacks the key gives
   * false.
   */
  private val isFromAuth: Boolean by lazy { arguments?.getBoolean("is_from_auth_key") ?: true }

  @Composable
  override fun Content() {
    ChooseEventScreen(
      viewModel = viewModel,
      isFromAuth = isFromAuth
    )
  }

  override fun forceVisible(): Boolean = false

  override fun onCreateViewModel() {
    initViewModel(ChooseEventViewModel::class.java)
  }
}
