package ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraints : (ConstrainScope) -> Unit {
    /**
     * Constrains only against the parent, with a fixed 20dp gap on start.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        val ref = constrainScope.parent
        constrainScope.linkTo(
            ref.top,
            ref.bottom
        )
        constrainScope.start.linkTo(ref.start, 20.dp)
    }
}
