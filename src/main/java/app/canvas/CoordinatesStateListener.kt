package app.canvas

import J0.d0_2
import s1.i0_2
import s1.y_2
import wj.B_2

class CoordinatesStateListener(
    val visibilityGate: Jc.m_2,
    val boundsState: d0_2,
    val caseId: Int,
) : Ij.l {

    override fun invoke(o: Any?): Any? {
        o as y_2
        // Both caseId paths behave alike. The bounds are stored only while visibilityGate.a is
        // true, and otherwise the previous value stays.
        if (caseId != 0) {
            if (visibilityGate.a) {
                val bounding: i0_2 = i0_2.i(o)
                val unclippedBoundsInRoot: b1.d_2? = bounding.h(o, true)
                boundsState.value = unclippedBoundsInRoot
            }
        } else {
            if (visibilityGate.a) {
                val bounding: i0_2 = i0_2.i(o)
                val unclippedBoundsInRoot: b1.d_2? = bounding.h(o, true)
                boundsState.value = unclippedBoundsInRoot
            }
        }
        return B_2.a
    }
}
