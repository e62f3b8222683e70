package app.errors

import app.analytics.AnalyticsTracker
import app.error.AuthorizationException
import app.error.GuestUserException
import app.error.LocationException
import app.error.LocationFetchingException
import app.error.LocationPermissionException
import app.error.PermissionException
import app.error.PlaceholderStateOne
import app.error.PlaceholderStateSix
import app.error.PlaceholderStateTwo
import app.error.ThreadNotFoundException
import app.error.UserCantAccessException
import app.json.JsonBuilder
import app.json.JsonParser
import app.json.ParserAdapter
import app.session.SessionManager2
import app.ui4.ErrorMessages
import app.ui4.MessageCodeError
import app.ui4.StringWrapper
import com.selderia.techne_summit.commons.data.network.models.SuccessMessageResponse
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object ErrorMapper {
    fun toErrorState(throwable: Throwable, isLogin: Boolean): MessageCodeError {
        // Logs and checks the session on every mapping, before the throwable is inspected.
        AnalyticsTracker.logCoroutine("logcoroutineerror")
        SessionManager2.checkSession()

        // The specific types must be checked before the generic Exception branch, which would
        // otherwise catch them first.
        return when (throwable) {
            is LocationException -> when (throwable) {
                LocationPermissionException -> MessageCodeError(
                    message = StringWrapper(resId = R.string.err_location_permission),
                    placeholder = PlaceholderStateTwo()
                )

                LocationFetchingException -> MessageCodeError(
                    message = StringWrapper(resId = R.string.err_location_fetching),
                    placeholder = PlaceholderStateTwo()
                )
            }

            is AuthorizationException -> ErrorMessages.signInPrompt
            // Guest and permission errors both show the guest notice.
            GuestUserException -> ErrorMessages.guestNotice
            PermissionException -> ErrorMessages.guestNotice
            ThreadNotFoundException -> ErrorMessages.logoutPrompt

            is UserCantAccessException -> MessageCodeError(
                message = StringWrapper(message = throwable.message),
                placeholder = PlaceholderStateOne()
            )

            is Exception -> if (throwable is SocketTimeoutException || throwable is UnknownHostException || throwable.message?.contains(
                    regex = "time(d\\s)?out".toRegex()
                ) == true
            ) {
                // Timeouts, unknown hosts and messages containing "timeout" or "timed out" all
                // lead to a retry prompt.
                ErrorMessages.retryPrompt
            } else if (
                throwable is HttpException
                && throwable.code() == 401
                && isLogin.not()
            ) {
                // A 401 asks for sign-in only outside login. During login it falls through to
                // reading the error body.
                ErrorMessages.signInPrompt
            } else if (
                throwable is HttpException
            ) {
                // A missing body, a parse failure or a null message gives null here, which leads
                // to the generic load error.
                val errorMessage =
                    throwable.response()?.errorBody()?.string()?.let { errorsString ->
                        runCatching<SuccessMessageResponse> {
                            val builder = JsonBuilder(1)
                            builder.add(ParserAdapter(6))
                            JsonParser(builder).adapter(SuccessMessageResponse::class.java).fromJson(errorsString)!!
                        }.getOrNull()
                    }?.message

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
