package app.legacytext

import app.model4.BaseEventModel
import kotlinx.coroutines.flow.FlowCollector
import sessions.update.BaseViewModel
import app.favourites.UserUpdatesViewModel
import app.home2.UserHomeViewState
import app.chat.state.MessagesViewState
import app.contact.presenter.ContactDetailPresenter
import app.tutorial.model.UserModel

/**
 * A flow collector whose `kind` picks what each collected value is handed to. Kind 1: a session
 * updated in the schedule goes to the view model's onSessionToggled. Kind 10: the signed-in user
 * goes to the user home's header. Kind 4: the chat's threads list.
 */
class TextInputEventHandler(
    private val target: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as BaseViewModel<*, *>).onSessionToggled(value as BaseEventModel)
            10 -> ((target as UserUpdatesViewModel<*, *>).getLoadingState() as? UserHomeViewState)?.profile?.value = value
            // Kind 4: the chat's threads replace the list (and its placeholders).
            4 -> ((target as UserUpdatesViewModel<*, *>).getLoadingState() as? MessagesViewState)?.let { state ->
                state.threadsList.clear()
                state.threadsList.addAll(value as List<Any>)
                state.isRefreshing.value = false
            }
            13 -> (target as ContactDetailPresenter).onUserUpdated(value as UserModel)
            else -> throw IllegalStateException("TextInputEventHandler kind $kind")
        }
    }
}
