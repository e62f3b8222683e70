/*
 * Maps any thrown failure to the error state a screen shows, picking message text and placeholder.
 * One ordered `when` decides the mapping: location, authorization and single-instance exceptions
 * match first, then timeouts, unauthorized and other HTTP errors, then the generic load error.
 * Every call first logs an analytics event and calls SessionManager2.checkSession.
 */
package app.errors

import analytics.AnalyticsTracker
import app.error.AuthorizationException
import app.error.GuestUserException
import app.error.LocationException
import app.error.LocationPermissionException
import app.error.PermissionException
import app.error.PlaceholderStateOne
import app.error.PlaceholderStateSix
import app.error.PlaceholderStateTwo
import app.error.ThreadNotFoundException
import app.error.UserCantAccessException
import app.session.SessionManager2
import app.ui4.ErrorMessages
import app.ui4.MessageCodeError
import app.ui4.StringWrapper
import com.selderia.techne_summit.R
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ErrorMapper {
    fun toErrorState(throwable: Throwable, isLogin: Boolean): MessageCodeError {
        AnalyticsTracker.logCoroutine("logcoroutineerror")
        SessionManager2.checkSession()

        return when (throwable) {
            is LocationException -> when (throwable) {
                // Matched by equality with the singleton; any other location exception gets the
                // fetching message, with the same placeholder.
                LocationPermissionException.INSTANCE -> MessageCodeError(
                    message = StringWrapper(resId = R.string.err_location_permission),
                    placeholder = PlaceholderStateTwo()
                )

                // LocationFetchingException, the only other kind of location failure.
                else -> MessageCodeError(
                    message = StringWrapper(resId = R.string.err_location_fetching),
                    placeholder = PlaceholderStateTwo()
                )
            }

            is AuthorizationException -> ErrorMessages.signInPrompt
            // These three match by equality with their single instances, not by type, so other
            // instances of those classes fall to later branches.
            GuestUserException.INSTANCE -> ErrorMessages.guestNotice
            PermissionException.INSTANCE -> ErrorMessages.guestNotice
            ThreadNotFoundException.INSTANCE -> ErrorMessages.logoutPrompt

            is UserCantAccessException -> MessageCodeError(
                message = StringWrapper(message = throwable.message),
                placeholder = PlaceholderStateOne()
            )

            is Exception -> if (throwable is SocketTimeoutException || throwable is UnknownHostException || throwable.message?.contains(
                    regex = "time(d\\s)?out".toRegex()
                ) == true
            ) {
                // Checked before the HTTP cases, so a message like "Read timed out" or "timeout"
                // gives retry even on an HttpException.
                ErrorMessages.retryPrompt
            } else if (
                throwable is HttpException
                && throwable.code() == 401
                && isLogin.not()
            ) {
                // When isLogin is true, a 401 skips this and is handled by the error-body parsing
                // below.
                ErrorMessages.signInPrompt
            } else if (
                throwable is HttpException
            ) {
                // Parses the error body as JSON into SuccessMessageResponse; a missing body, a
                // parse failure or a null message yields null.
                val errorMessage =
                    throwable.response()?.errorBody()?.string()?.let { errorsString ->
                        runCatching<SuccessMessageResponse> {
                            // A fresh Moshi instance with reflective Kotlin support is built on
                            // each parse.
                            val builder = Moshi.Builder()
                            builder.add(KotlinJsonAdapterFactory())
                            builder.build().adapter(SuccessMessageResponse::class.java).fromJson(errorsString)!!
                        }.getOrNull()
                    }?.message

                // Server text is shown as-is with placeholder six.
                if (errorMessage != null) {
                    MessageCodeError(
                        message = StringWrapper(message = errorMessage),
                        placeholder = PlaceholderStateSix()
                    )
                } else {
                    ErrorMessages.loadErrorPrompt
                }
            } else {
                ErrorMessages.loadErrorPrompt
            }

            else -> ErrorMessages.loadErrorPrompt
        }
    }
}
