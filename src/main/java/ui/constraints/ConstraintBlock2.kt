package ui.constraints

import helpers.ConstraintDimensions

/** Constraint blocks for `constrainAs`, picked by [caseIndex], relative to [references]. */
class ConstraintBlock2(
    private val references: Y1.g_2,
    private val caseIndex: Int
) : (Any) -> Unit {
    /**
     * The cast throws ClassCastException for any receiver that is not a Y1.f_2, even though the
     * block is typed as (Any) -> Unit.
     */
    override fun invoke(receiver: Any): Unit = with(receiver as Y1.f_2) {
        // Any caseIndex outside 0..27, including a negative one, falls through to the else branch,
        // which runs the same calls as case 14.
        when (caseIndex) {
            0 -> {
                Y1.h.c(e, references.g, 34f, 4)
                Y1.h.c(g, c.g, 20f, 4)
                Y1.f_2.b(this, c.d, c.f, 0f, 0f, 0f, 124)
                e(Y1.t_2("spread"))
                d(Y1.t_2("spread"))
            }
            1 -> {
                Y1.b_2.a(h, references.h)
                Y1.h.d(f, c.f, 20f, 4)
            }
            2 -> {
                Y1.f_2.a(this, references.e, references.g, 0f, 0f, 0f, 124)
                d(ConstraintDimensions.linkedDimension(d, c.d, 0f, 6, "spread"))
                e(Y1.t_2("1:1"))
            }
            3 -> {
                Y1.h.c(g, references.g, 56f, 4)
                Y1.h.d(d, references.d, 20f, 4)
                e(ConstraintDimensions.linkedDimension(f, references.f, 20f, 4, "spread"))
                d(Y1.t_2("wrap"))
            }
            4 -> {
                Y1.h.c(e, c.e, 0f, 6)
                Y1.h.d(d, c.d, 0f, 6)
                e(ConstraintDimensions.linkedDimension(f, references.d, 16f, 4, "spread"))
            }
            5 -> Y1.f_2.a(this, references.g, c.g, 0f, 0f, 0f, 124)
            // This case matches case 2 except that the linked dimension is built from f and c.f
            // rather than d and c.d.
            6 -> {
                Y1.f_2.a(this, references.e, references.g, 0f, 0f, 0f, 124)
                d(ConstraintDimensions.linkedDimension(f, c.f, 0f, 6, "spread"))
                e(Y1.t_2("1:1"))
            }
            7 -> {
                Y1.h.c(e, references.e, 0f, 6)
                Y1.h.d(f, references.f, 2f, 4)
            }
            8 -> {
                Y1.h.c(g, references.g, 0f, 6)
                Y1.f_2.b(this, c.d, c.f, 0f, 0f, 0f, 124)
            }
            9 -> {
                Y1.h.d(d, c.d, 0f, 6)
                Y1.h.c(e, c.e, 0f, 6)
                Y1.h.c(g, c.g, 0f, 6)
                e(ConstraintDimensions.linkedDimension(f, references.d, 0f, 6, "spread"))
            }
            10 -> {
                Y1.h.d(d, references.d, 0f, 6)
                Y1.h.c(e, c.e, 0f, 6)
                Y1.h.c(g, c.g, 0f, 6)
                e(ConstraintDimensions.linkedDimension(f, c.f, 0f, 6, "spread"))
                d(Y1.t_2("spread"))
            }
            // Case 24 repeats this block exactly, as cases 25, 26, 22 and 23 repeat 12, 13, 17 and
            // 18. An edit to one of a pair does not carry over to the other.
            11 -> {
                e(Y1.t_2("parent"))
                Y1.h.c(e, c.e, 0f, 6)
                Y1.h.c(g, references.g, 0f, 6)
                d(Y1.t_2("spread"))
            }
            12 -> {
                Y1.h.c(e, references.e, 16f, 4)
                Y1.h.c(g, references.g, 16f, 4)
                Y1.h.d(d, c.d, 24f, 4)
            }
            13 -> {
                Y1.h.c(e, references.e, 0f, 6)
                Y1.h.d(f, c.f, 24f, 4)
            }
            14 -> {
                e(Y1.t_2("spread"))
                Y1.h.c(e, references.g, 4f, 4)
                Y1.h.d(d, references.d, 0f, 6)
                Y1.h.d(f, references.f, 0f, 6)
            }
            15 -> {
                Y1.f_2.b(this, c.d, references.d, 0f, 0f, 0f, 124)
                Y1.f_2.a(this, c.e, c.g, 0f, 0f, 0f, 124)
                e(Y1.t_2("spread"))
                d(Y1.t_2("spread"))
            }
            16 -> {
                Y1.f_2.b(this, references.f, c.f, 0f, 0f, 0f, 124)
                Y1.f_2.a(this, c.e, c.g, 0f, 0f, 0f, 124)
                d(Y1.t_2("spread"))
            }
            17 -> {
                Y1.h.d(d, c.d, 0f, 6)
                Y1.h.d(f, c.f, 0f, 6)
                Y1.h.c(e, references.g, 10f, 4)
            }
            18 -> {
                // Unlike the other Y1.f_2.a calls, which pass 0f and 124, this one passes 12f and
                // 116.
                Y1.f_2.a(this, c.e, references.g, 0f, 12f, 0f, 116)
                Y1.h.d(f, c.f, 4f, 4)
            }
            // Cases 19 and 20 run identical calls.
            19 -> {
                Y1.h.c(e, references.e, 0f, 6)
                Y1.h.c(g, references.g, 0f, 6)
                Y1.h.d(d, references.d, 0f, 6)
                Y1.h.d(f, references.f, 0f, 6)
            }
            20 -> {
                Y1.h.c(e, references.e, 0f, 6)
                Y1.h.c(g, references.g, 0f, 6)
                Y1.h.d(d, references.d, 0f, 6)
                Y1.h.d(f, references.f, 0f, 6)
            }
            21 -> {
                // This is the only call that passes a non-zero third float (0.7f), and it pairs
                // that with 60 instead of 124.
                Y1.f_2.a(this, references.e, references.g, 0f, 0f, 0.7f, 60)
                Y1.f_2.b(this, c.d, c.f, 0f, 0f, 0f, 124)
            }
            22 -> {
                Y1.h.d(d, c.d, 0f, 6)
                Y1.h.d(f, c.f, 0f, 6)
                Y1.h.c(e, references.g, 10f, 4)
            }
            23 -> {
                Y1.f_2.a(this, c.e, references.g, 0f, 12f, 0f, 116)
                Y1.h.d(f, c.f, 4f, 4)
            }
            24 -> {
                e(Y1.t_2("parent"))
                Y1.h.c(e, c.e, 0f, 6)
                Y1.h.c(g, references.g, 0f, 6)
                d(Y1.t_2("spread"))
            }
            25 -> {
                Y1.h.c(e, references.e, 16f, 4)
                Y1.h.c(g, references.g, 16f, 4)
                Y1.h.d(d, c.d, 24f, 4)
            }
            26 -> {
                Y1.h.c(e, references.e, 0f, 6)
                Y1.h.d(f, c.f, 24f, 4)
            }
            27 -> {
                e(Y1.t_2("spread"))
                Y1.h.c(e, references.e, 0f, 6)
                Y1.h.d(d, references.f, 16f, 4)
                Y1.h.d(f, c.f, 56f, 4)
            }
            else -> {
                e(Y1.t_2("spread"))
                Y1.h.c(e, references.g, 4f, 4)
                Y1.h.d(d, references.d, 0f, 6)
                Y1.h.d(f, references.f, 0f, 6)
            }
        }
    }
}
