/*
 * Supplies one of two endlessly repeating Float tween specs, chosen by variant; the companion
 * holds one instance per variant, and each invoke builds a new spec.
 */
package progress

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlin.jvm.internal.Lambda

class RepeatingProgressSpecs(
    arity: Int, val variant: Int
) :
    Lambda<Any>(arity),
    Function0<Any> {
    override fun invoke(): Any {
        // Variant 0 gives a 600 ms tween after a 200 ms delay that reverses every cycle; any other
        // value gives a 1700 ms tween after 200 ms that restarts each cycle.
        return when (variant) {
            0 -> infiniteRepeatable(
                tween<Float>(
                    600,
                    200
                ),
                RepeatMode.Reverse
            )

            else -> infiniteRepeatable(
                tween<Float>(
                    1700,
                    200
                ),
                RepeatMode.Restart
            )

        }

    }


    companion object {
        val reverse = RepeatingProgressSpecs(0, 0)
        val restart = RepeatingProgressSpecs(0, 1)
    }
}
