package profile

import app.favourites.UserUpdatesViewModel
import app.mvi.BaseMviState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** Runs [action] in the view model's scope (launchWithContext). */
fun UserUpdatesViewModel<*, *>.launchCoroutine(context: CoroutineContext, action: suspend CoroutineScope.() -> Unit) =
    launchWithContext(context, action)

/** Hands the screen a one-shot update. */
fun UserUpdatesViewModel<*, *>.sendSideEffect(effect: () -> BaseMviState) = updateState(effect)

/** Handles [event] as if the screen had sent it. */
fun ProfileViewModel.dispatchEvent(event: profile2.NavigationMarker) = handleEvent(event)
