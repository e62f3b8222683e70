/*
 * Constraint lambdas for a ConstrainScope, shared through two companion instances. Mode 0 pins the
 * element 20 dp from the parent's start and between its top and bottom. Any other mode pins it to
 * the parent's end.
 */
package ui.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstraintBlock(
    val mode: Int
) : (Any?) -> Any {

    companion object {
        val startInstance = ConstraintBlock(0)
        val endInstance = ConstraintBlock(1)
    }

    override fun invoke(p1: Any?): Any {
        when(mode) {
            0-> with(p1 as ConstrainScope) {
                start.linkTo(parent.start, 20.dp)
                top.linkTo(parent.top, 0.dp)
                bottom.linkTo(parent.bottom, 0.dp)
            }
            else-> with(p1 as ConstrainScope) {
                linkTo(parent.top, parent.bottom, 0.dp, 0.dp, 0.dp)
                end.linkTo(parent.end, 0.dp)
            }
        }
        return Unit
    }

}
