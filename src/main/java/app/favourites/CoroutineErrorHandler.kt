package app.favourites

import app.errors.ErrorMapper
import app.ui4.MessageCodeError
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Catches a view model coroutine's failure and hands it on as the message the screen shows.
 */
@Suppress("FunctionName")
fun CoroutineErrorHandler(onError: (MessageCodeError) -> Unit): CoroutineExceptionHandler =
    CoroutineExceptionHandler { _, throwable -> onError(ErrorMapper.toErrorState(throwable, false)) }
