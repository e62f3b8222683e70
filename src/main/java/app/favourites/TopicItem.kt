package app.favourites

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine exception handler that hands the failure to [onError] (ErrorHandlerAdapter's callback
 * form), for a view model's launches that don't go through launchWithContext.
 */
class TopicItem(private val onError: (Throwable) -> Unit) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = onError(exception)
}
