package app.favourites

import base.CoroutineErrorHandler

/**
 * A coroutine exception handler that hands the failure to [onError] (ErrorHandlerAdapter's callback
 * form), for a view model's launches that don't go through launchWithContext.
 */
@Suppress("FunctionName")
fun TopicItem(onError: (Throwable) -> Unit) = CoroutineErrorHandler(onError)
