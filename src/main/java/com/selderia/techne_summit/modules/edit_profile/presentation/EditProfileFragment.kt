/*
 * A fragment that creates an EditProfileViewModel through its base class and shows
 * EditProfileScreen bound to that view model.
 */
package com.selderia.techne_summit.modules.edit_profile.presentation

import androidx.compose.runtime.Composable

import editprofile.BaseEditProfileFragment

import editprofileui.EditProfileScreen

internal class EditProfileFragment : BaseEditProfileFragment<EditProfileViewModel>() {

  override fun onCreateViewModel() {
    initViewModel(EditProfileViewModel::class.java)
  }

  @Composable
  override fun Content() {
    EditProfileScreen(
      viewModel = viewModel
    )
  }
}
