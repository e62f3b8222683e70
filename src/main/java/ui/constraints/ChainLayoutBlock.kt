package ui.constraints

import Y1.C_2
import s1.a0_2

class ChainLayoutBlock(
    val layout: C_2,
    val refs: List<*>,
    val states: LinkedHashMap<*, *>,
    val mode: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // The argument is cast to a0_2, so other types throw.
        layout.g(
            p1 as a0_2,
            refs,
            states
        )
        return Unit
    }

}
