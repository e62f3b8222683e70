/*
 * Compares two exit transition states and returns true only when they are equal and both are
 * PostExit; INSTANCE is a shared arity-2 instance.
 */
package animation

import app.functions.Callback2
import kotlin.jvm.internal.Lambda

class ExitStateEqualityLambda(arity: Int) : Lambda<Any>(arity), Callback2 {
    override fun invoke(p1: Any, p2: Any): Any {
        val a = p1 as ExitTransitionState
        val b = p2 as ExitTransitionState
        return a == b && b == ExitTransitionState.PostExit
    }

    companion object {
        @JvmField
        val INSTANCE = ExitStateEqualityLambda(2)
    }
}
