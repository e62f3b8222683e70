package ui.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object CenterConstraints : (ConstrainScope) -> Unit {
    /**
     * Constrains only against the parent, with a fixed 20dp gap on d.
     */
    override fun invoke(constrainScope: ConstrainScope) {
        val ref = constrainScope.parent
        constrainScope.linkTo(
            ref.e,
            ref.g
        )
        constrainScope.d.linkTo(ref.d, 20.dp)
    }
}
