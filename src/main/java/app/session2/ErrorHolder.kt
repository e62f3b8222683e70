package app.session2

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A section loader's exception handler: a failure only goes to [onError] (the view model's
 * ResultHandler for the section), which raises the section's error flag.
 */
class ErrorHolder(private val onError: (Throwable) -> Any?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        onError(exception)
    }
}
