package errormapping

import failure.ErrorType
import failure.NoConnectionError
import failure.OtherError
import app.error.AppException
import java.io.IOException

/**
 * A failure to reach the server (no route, refused connection, unknown host, time-out; the app's own
 * errors are IOExceptions too, and are not) is a missing
 * connection; an HTTP error answer or anything else is not.
 */
fun Throwable.toErrorType(isLogin: Boolean): ErrorType =
    if (this is IOException && this !is AppException) NoConnectionError else OtherError(this)
