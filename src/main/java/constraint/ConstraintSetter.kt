package constraint

import Y1.f_2
import Y1.h

/**
 * Stateless singleton, so one instance serves every call site.
 */
public object ConstraintSetter : Function1<f_2, Unit> {
    override fun invoke(scope: f_2) {
        // Link both anchors to the parent; only the second one uses a margin.
        h.c(scope.e, scope.c.e, 0f, 6)
        h.d(scope.d, scope.c.d, 20f, 4)
    }
}
