package base

import androidx.lifecycle.viewModelScope
import app.favourites.MviViewModel
import app.mvi.BaseMviEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A view model that takes screen events of type [Event] and sends one-shot effects of type
 * [Effect] through the events flow the screen observes.
 */
abstract class BaseViewModel<Event, State, Effect : BaseMviEvent> : MviViewModel() {

    abstract fun handleEvent(event: Event)

    fun setEffect(builder: () -> Effect) = setEvent(builder())

    @Suppress("UNCHECKED_CAST")
    final override fun BuildState(event: BaseMviEvent) {
        (event as? Event)?.let { runCatching { handleEvent(it) } }
    }
}

/** A view model coroutine whose failure ends in the view model's error handling. */
fun BaseViewModel<*, *, *>.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(exceptionHandler) { block() }

/** Catches a coroutine's failure and hands on the throwable. */
@Suppress("FunctionName")
fun CoroutineErrorHandler(onError: (Throwable) -> Unit): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable -> onError(throwable) }
