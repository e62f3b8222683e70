package ui.constraints

import helpers.ConstraintDimensions

/** Constraint blocks for `constrainAs` placed between two references, picked by [caseIndex]. */
class PairConstraintBlock(
    private val startRefs: Y1.g_2,
    private val endRefs: Y1.g_2,
    private val anchor: Y1.k,
    private val caseIndex: Int
) : (Any) -> Unit {
    /**
     * The receiver must be a Y1.f_2, or the cast throws ClassCastException.
     */
    override fun invoke(receiver: Any): Unit = with(receiver as Y1.f_2) {
        when (caseIndex) {
            // Cases 0 and 1 differ only in where anchor goes: into the linked dimension in case 0,
            // and beside d in case 1.
            0 -> {
                Y1.h.c(e, startRefs.g, 0f, 6)
                Y1.h.c(g, endRefs.e, 0f, 6)
                Y1.h.d(d, c.d, 0f, 6)
                e(ConstraintDimensions.linkedDimension(f, anchor, 0f, 6, "spread"))
                d(Y1.t_2("spread"))
            }
            1 -> {
                Y1.h.c(e, startRefs.g, 0f, 6)
                Y1.h.c(g, endRefs.e, 0f, 6)
                Y1.h.d(d, anchor, 0f, 6)
                e(ConstraintDimensions.linkedDimension(f, c.f, 0f, 6, "spread"))
                d(Y1.t_2("spread"))
            }
            else -> {
                // Any other caseIndex lands here, where startRefs.g and endRefs.e swap the sides
                // they had in cases 0 and 1.
                d(Y1.t_2("spread"))
                e(Y1.t_2("1:1"))
                Y1.h.c(g, startRefs.g, 0f, 6)
                Y1.h.c(e, endRefs.e, 0f, 6)
                Y1.h.d(f, anchor, 0f, 6)
            }
        }
    }
}
