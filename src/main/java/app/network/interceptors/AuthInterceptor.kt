package app.network.interceptors

import network.users.UserLocalDataSource
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored auth token with every request; a request without a stored token, or that names its
 * own Authorization (the FCM send's OAuth token), goes out as it is.
 */
class AuthInterceptor(private val userLocalDataSource: UserLocalDataSource) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = userLocalDataSource.authToken
        if (token.isEmpty() || chain.request().header("Authorization") != null) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }
}
