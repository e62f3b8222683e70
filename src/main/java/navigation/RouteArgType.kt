package navigation

import android.os.Bundle
import androidx.navigation.NavType

/**
 * A nav type whose subclasses read a value by key first: [get] (key, bundle).
 */
abstract class RouteArgType<T>(isNullableAllowed: Boolean) : NavType<T>(isNullableAllowed) {
    abstract fun get(key: String, bundle: Bundle): T

    override fun get(bundle: Bundle, key: String): T = get(key, bundle)
}
