/*
 * Backs a user screen. On creation it writes the given identifier and type into the loading state
 * and starts a fetch of the current user to set a checkbox. Events then either emit the
 * main-button success action or request a password reset for the stored identifier, retry, and add
 * a success message.
 */
package app.effects

import com.selderia.techne_summit.R
import kotlin.coroutines.EmptyCoroutineContext
import app.ui4.StringWrapper
import app.ui4.SuccessWithMessage
import app.mvi.NavigationMarker
import app.mvi.ViewState
import app.ui.addNonNullItem
import app.network.cache.DelegatingAdapter
import app.paging2.PageInfo
import app.state.BaseState
import app.state.DefaultState
import state.SuccessAction
import state.UserViewState
import domain.user.CreateUserUseCase
import domain.user.GetUserUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import app.favourites.UserUpdatesViewModel

class UserViewModel(
	private val sessionStore: DelegatingAdapter,
	private val getUserUseCase: GetUserUseCase,
	getUserUpdatesUseCase: CreateUserUseCase,
	userIdentifier: String,
	userType: PageInfo,
) : UserUpdatesViewModel<ViewState, NavigationMarker>(getUserUpdatesUseCase) {

	init {
		// The handler swallows any failure, so if loading the user throws, the checkbox keeps its
		// previous value.
		val errorHandler = CoroutineExceptionHandler { _, _ -> }
		(getLoadingState() as UserViewState?)?.userIdentifier?.value = userIdentifier
		(getLoadingState() as UserViewState?)?.userType?.value = userType
		launchWithContext(errorHandler) {
			val checkBoxChecked = (getLoadingState() as UserViewState?)?.checkBoxChecked ?: return@launchWithContext
			val currentUser = getUserUseCase.execute()
			// The box is ticked only when the user has a default event.
			checkBoxChecked.value = currentUser.defaultEvent != null
		}
	}

	override fun getSecondaryState(): ViewState = UserViewState()

	override fun handleEvent(event: NavigationMarker) {
		val userEvent = event as BaseState
		// Only the two DefaultState values act; any other BaseState is ignored.
		when (userEvent) {
			DefaultState.DEFAULT -> updateState { SuccessAction.MainButton }

			DefaultState.ALTERNATE -> {
				launchWithContext(EmptyCoroutineContext) {
					dismissError()
					val userIdentifier = (getLoadingState() as UserViewState?)?.userIdentifier?.value ?: ""
					// If the reset request throws, the retry and the success message are skipped.
					sessionStore.requestPasswordReset(userIdentifier)
					retry()
					uiState.addNonNullItem(SuccessWithMessage(StringWrapper(R.string.linkSentSuccessfully, null, null)))
				}
			}
		}
	}
}
