/*
 * Handles the profile-editing screen: it loads the user when created, sends the form's name on
 * Save, stores typed names in newName, and turns Back and Cancel into navigator events.
 */
package com.selderia.techne_summit.modules.edit_profile.presentation

import aws.AwsFileUseCase

import base.BaseViewModel

import editprofilecontract.EditProfileEvent
import editprofilecontract.EditProfileState

import eventbus.emitEvent

import kotlin.coroutines.EmptyCoroutineContext

import usecase.GetUserUseCase
import usecase.UpdateUserUseCase

class EditProfileViewModel(
  private val getUserUseCase: GetUserUseCase,
  private val updateUserUseCase: UpdateUserUseCase,
  private val awsFileUseCase: AwsFileUseCase,
  private val deviceId: String
) : BaseViewModel<EditProfileState, EditProfileEvent>() {

  private var profileChanged = false

  override fun getDefaultState() = EditProfileState(null)

  init {
    handleJob(EmptyCoroutineContext) {
      getUserUseCase()
    }
  }

  override fun onEvent(event: EditProfileEvent) = when (event) {
    EditProfileEvent.Save -> {
      // Save does nothing when the state, the form or the name value is null; otherwise the update
      // runs as a job.
      getState()?.formState?.name?.value?.let { name ->
        handleJob(EmptyCoroutineContext) {
          updateUserUseCase(name)
        }
      }
      // The let block returns a job or null, so this Unit gives the branch the Unit type that
      // onEvent must return.
      Unit
    }

    EditProfileEvent.Back -> {
      emitNavigatorEvent {}
    }

    EditProfileEvent.Cancel -> {
      emitNavigatorEvent {}
    }

    EditProfileEvent.DeleteAccount -> {
      // Unlike Back and Cancel, this emits Unit on uiEvents instead of a navigator event.
      uiEvents.emitEvent(Unit)
    }

    is EditProfileEvent.NameChanged -> {
      getState()?.newName?.value = event.newName
      profileChanged = true
    }
  }
}
