package app.network.interceptors

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the server the app's current language, so its messages come back in it.
 */
class LocaleInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept-Language", Locale.getDefault().language).build())
}
