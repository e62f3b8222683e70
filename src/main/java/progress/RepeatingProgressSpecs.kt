package progress

import app.animation.V_2
import app.animation.d_2
import Ij.a_2
import kotlin.jvm.internal.u_2

class RepeatingProgressSpecs(
    arity: Int, val variant: Int
) :
    u_2<Any>(arity),
    a_2<Any> {
    override fun invoke(): Any {
        // Any variant other than 0 gets the restart spec, not just 1.
        return when (variant) {
            0 -> d_2.o(
                d_2.r(
                    600,
                    200
                ),
                V_2.Reverse
            )

            else -> d_2.o(
                d_2.r(
                    1700,
                    200
                ),
                V_2.Restart
            )

        }

    }


    companion object {
        /**
         * Variant 0 reverses and variant 1 restarts; both are built once and shared.
         */
        val reverse = RepeatingProgressSpecs(0, 0)
        val restart = RepeatingProgressSpecs(0, 1)
    }
}
