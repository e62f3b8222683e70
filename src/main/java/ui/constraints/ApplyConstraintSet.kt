package ui.constraints

import C1.k
import Y1.C_2
import Y1.V_2

class ApplyConstraintSet(
    val constraintSet: C_2,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The argument is cast to k, so other types throw.
        V_2.a(p1 as k, constraintSet)
        return Unit
    }
}
