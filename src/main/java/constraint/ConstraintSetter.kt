package constraint

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Stateless singleton, so one instance serves every call site.
 */
public object ConstraintSetter : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // Link both anchors to the parent; only the second one uses a margin.
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start, 20f.dp)
    }
}
