/*
 * Holds the state of the event-choice screen. On creation it loads the signed-in user and fills
 * the shared event and poster lists with placeholder items. It then loads the user again under an
 * error handler, which empties the events and raises the error flag if the load fails. Reload
 * repeats that second step, Continue reloads the user and then starts the app session, and the
 * other events only emit a navigator event.
 */
package com.selderia.techne_summit.modules.choose_event.presentation

import androidx.compose.runtime.snapshots.SnapshotStateList

import appstate.AppState

import base.BaseViewModel
import base.ErrorHandler

import choosecontract.ChooseEventEvent
import choosecontract.ChooseEventState

import com.selderia.techne_summit.database.TechneDataBase

import kotlin.coroutines.EmptyCoroutineContext

import model.Event
import model.PosterEvent

import result.mapResult

import usecase.AppSession
import usecase.GetUserUseCase
import usecase.UpdateUserUseCase

internal class ChooseEventViewModel(
  private val state: AppState?,
  private val updateUserUseCase: UpdateUserUseCase,
  private val database: TechneDataBase,
  private val appSession: AppSession?,
  private val deviceId: String,
  private val getUserUseCase: GetUserUseCase
) : BaseViewModel<ChooseEventState, ChooseEventEvent>() {

  override fun getDefaultState() = ChooseEventState(null)

  // On failure the event list is emptied and the error flag is raised.
  private val errorHandler = ErrorHandler {
    getState()?.permanentEventsShimmerList?.clear()
    getState()?.isEventsError?.value = true
  }

  /**
   * The first load has no error handler, so if it fails the list is not cleared and the error flag
   * is not set; only the load after showShimmer does that.
   */
  init {
    handleJob(EmptyCoroutineContext) {
      getState()?.loggedInUser?.value = mapResult(getUserUseCase()) {}
    }
    showShimmer()
    handleJob(errorHandler) {
      getState()?.loggedInUser?.value = mapResult(getUserUseCase()) {}
    }
  }

  override fun onEvent(event: ChooseEventEvent) {
    when (event) {
      ChooseEventEvent.Reload -> {
        showShimmer()
        handleJob(errorHandler) {
          getState()?.loggedInUser?.value = mapResult(getUserUseCase()) {}
        }
      }

      ChooseEventEvent.ForceUpdate -> emitNavigatorEvent {}

      is ChooseEventEvent.OpenLink -> emitNavigatorEvent {}

      ChooseEventEvent.Continue -> {
        handleJob(EmptyCoroutineContext) {
          getState()?.loggedInUser?.value = mapResult(getUserUseCase()) {}
          // This runs only after the user load above has returned, because both steps run in the
          // same job.
          appSession?.init(deviceId = deviceId)
        }
      }
    }
  }

  // Clears the error flag and fills both lists with shimmer placeholders.
  fun showShimmer() {
    getState()?.isEventsError?.value = false
    // If the state is null, both lists are left as they are and only the flag reset is skipped.
    getState()?.permanentEventsShimmerList?.let { list ->
      list.clear()
      list.addAll(SnapshotStateList<Event>().apply {
        // This adds two shimmer events with ids 0 and 1; the poster loop below adds three
        // placeholders with ids 0 to 2.
        for (index in 0 until 2) {
          add(Event(id = index, displayShimmer = true))
        }
      })
    }
    getState()?.fetchedPosterEvents?.let { list ->
      list.clear()
      list.addAll(SnapshotStateList<PosterEvent>().apply {
        for (index in 0 until 3) {
          add(PosterEvent(index, displayShimmer = true))
        }
      })
    }
  }
}
