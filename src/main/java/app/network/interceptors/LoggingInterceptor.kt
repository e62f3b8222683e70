/*
 * Writes one debug line per call, tagged Network, once its response has arrived.
 */
package app.network.interceptors

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each call's method, URL and status code.
 */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A call whose proceed throws is never logged.
        val response = chain.proceed(request)
        Log.d("Network", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
