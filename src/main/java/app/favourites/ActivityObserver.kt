/*
 * Turns view model state and app update results into screen effects through one callable whose
 * kind picks the job. Kind 0 copies the view model's uiState items into globalState. Kind 1
 * renders globalState items as the loading flag and styled messages. Kinds 2 and 3 use an app
 * update result to decide whether to show the update dialog. Because both streams are observed, a
 * view model item reaches the screen through globalState.
 */
package app.favourites

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.error.PlaceholderStateOne as ForbiddenError
import app.error.PlaceholderStateThree as NetworkError
import app.error.PlaceholderStateFive as ServerError
import app.error.PlaceholderStateFour as UnauthorizedError
import app.error.PlaceholderStateSix as ValidationError
import app.message.ErrorStyle
import app.message.SuccessStyle
import app.ui.addNonNullItem
import app.ui4.ErrorMessages
import app.uistate.Idle
import app.uistate.LoadingCancelled
import app.uistate.LoadingFinished
import app.uistate.LoadingStarted
import app.ui4.MessageCodeError
import app.ui4.SuccessWithMessage
import app.user.UserSessionViewModel
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import kotlinx.coroutines.launch

/**
 * Callbacks shared by [BaseMviActivity]; [kind] selects which one runs.
 */
class ActivityObserver(
    val owner: BaseMviActivity,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * p1 is cast to the type the kind expects, so a value of another type throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Forwards the view model's state to the shared global state
                val state = p1 as ErrorMessages
                owner.globalState.addNonNullItem(state)
            }
            // Every branch except LoadingStarted clears the loading flag, so a message or an idle
            // state also ends the progress display.
            1 -> {
                val state = p1 as ErrorMessages
                // An ErrorMessages subtype not listed here throws NoWhenBranchMatchedException.
                when (state) {
                    LoadingStarted -> {
                        owner.getViewBinding().loading.value = true
                    }

                    LoadingFinished -> {
                        owner.getViewBinding().loading.value = false
                    }

                    LoadingCancelled -> {
                        owner.getViewBinding().loading.value = false
                    }

                    is SuccessWithMessage -> {
                        owner.getViewBinding().loading.value = false
                        // The wrapped text is resolved against the activity, then shown in the
                        // success style.
                        val message = state.message.asString(owner)
                        owner.getNavController().show(message, SuccessStyle)
                    }

                    Idle -> {
                        owner.getViewBinding().loading.value = false
                    }

                    is MessageCodeError -> {
                        owner.getViewBinding().loading.value = false
                        // Every placeholder except ForbiddenError shows the error's text in the
                        // error style, including types not listed here, which go through the else
                        // branch.
                        when (state.placeholder) {
                            is ValidationError -> {
                                val message = state.asString(owner)
                                owner.getNavController().show(message, ErrorStyle)
                            }

                            is UnauthorizedError -> {
                                val message = state.asString(owner)
                                owner.getNavController().show(message, ErrorStyle)
                            }

                            is ForbiddenError -> {
                                // ForbiddenError logs out only on HomeActivity: it casts that
                                // activity's viewModel to UserSessionViewModel and launches logout
                                // in that view model's scope with its launchContext. On any other
                                // activity it shows nothing.
                                if (owner is HomeActivity) {
                                    val homeViewModel = owner.viewModel as UserSessionViewModel
                                    homeViewModel.viewModelScope.launch(homeViewModel.launchContext) {
                                        homeViewModel.logout()
                                    }
                                }
                            }

                            is ServerError -> {
                                val message = state.asString(owner)
                                owner.getNavController().show(message, ErrorStyle)
                            }

                            is NetworkError -> {
                                val message = state.asString(owner)
                                owner.getNavController().show(message, ErrorStyle)
                            }

                            else -> {
                                val message = state.asString(owner)
                                owner.getNavController().show(message, ErrorStyle)
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                // Kind 2 comes from onResume, and any available update opens the dialog, whatever
                // update types are allowed.
                val info = p1 as AppUpdateInfo
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    owner.showUpdateDialog()
                }
            }
            else -> {
                // Kind 3 comes from checkForUpdate after a failed update flow and also needs
                // IMMEDIATE to be allowed. An update offered only as flexible shows the dialog
                // under kind 2 but not here.
                val info = p1 as AppUpdateInfo
                Log.d("APP_Update", "checkVersionOnStore: addOnSuccessListener")

                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    owner.showUpdateDialog()
                }
            }
        }
    }

}
