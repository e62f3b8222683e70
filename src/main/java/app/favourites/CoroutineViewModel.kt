/*
 * A base view model that holds two StateLiveData streams and a coroutine error handler passing
 * uncaught failures to emitFail, which does nothing here unless a subclass overrides it.
 * launchWithContext runs a block in viewModelScope under that handler.
 */
package app.favourites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state.StateLiveData
import app.ui4.MessageCodeError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

abstract class CoroutineViewModel : ViewModel() {
    val uiState = StateLiveData()
    val uiEvent = StateLiveData()
    val exceptionHandler = CoroutineErrorHandler { emitFail(it) }

    open fun emitFail(asyncError: MessageCodeError) {
    }

    fun launchWithContext(context: CoroutineContext, action: suspend CoroutineScope.() -> Unit): Job {
        // The right-hand context wins in a plus, so a handler inside context replaces
        // exceptionHandler.
        return viewModelScope.launch(exceptionHandler + context) {
            launchBlock(action)
        }
    }
}
