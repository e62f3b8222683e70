package agenda.ui

import androidx.constraintlayout.compose.ConstrainScope

// Shared constrainAs blocks; kind selects which set of links is applied.
class ConstraintBlock(val kind: Int) : (ConstrainScope) -> Unit {

    /**
     * Any kind other than 0 takes the second branch, which is the one CENTERED uses.
     */
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                val parent = scope.parent
                Y1.h.c(scope.e, parent.e, 0f, 6)
                ConstrainScope.b(scope, parent.d, parent.f, 0f, 0f, 0f, 124)
                scope.e(Y1.t_2("spread"))
            }
            else -> {
                val parent = scope.parent
                ConstrainScope.b(scope, parent.d, parent.f, 0f, 0f, 0.5f, 60)
                ConstrainScope.a(scope, parent.e, parent.g, 0f, 0f, 0f, 124)
            }
        }
    }

    /**
     * Shared instances let a composition remember one block instead of allocating a new one each
     * pass.
     */
    companion object {

        @JvmField
        val ANCHORED = ConstraintBlock(0)

        @JvmField
        val CENTERED = ConstraintBlock(1)
    }
}
