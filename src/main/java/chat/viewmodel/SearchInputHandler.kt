/*
 * Routes a text value from an input. Case 0 posts a DebounceSearch event to the view model, and
 * any other case restarts the thread observation with the value.
 */
package chat.viewmodel

import app.chat.state.DebounceSearch

class SearchInputHandler(
    private val viewModel: ChatViewModel,
    private val function: Int
) : Function1<String, Unit> {
    override fun invoke(value: String): Unit {
        when (function) {
            0 -> {
                viewModel.setEvent(
                    DebounceSearch(value)
                )
            }
            else -> {
                viewModel.sendMessage(value)
            }
        }
    }
}
