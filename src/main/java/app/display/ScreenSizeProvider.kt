/*
 * Builds a square ScreenSize from the device display metrics, using the longer pixel side for both
 * dimensions. Providers compare equal when they wrap equal contexts.
 */
package app.display

import android.content.Context
import kotlin.math.max

class ScreenSizeProvider(val context: Context) : SizeProvider {

    override suspend fun provideSize(): ScreenSize {
        return context.resources
            .displayMetrics
            .let {
                // For a 1080 by 2400 display this gives 2400, so the size is 2400 by 2400 in
                // either orientation.
                val constraintLength = max(it.widthPixels, it.heightPixels)
                DimensionPixels(constraintLength).let { ScreenSize(it, it) }
            }
    }

    override fun equals(other: Any?): Boolean {
        return this === other ||
                other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
