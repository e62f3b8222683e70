package app.ui.text

class ConstraintBlock(
    @JvmField val mode: Int
) : (Y1.f_2) -> Unit {

    override fun invoke(
        p1: Y1.f_2
    )
    {
        // Any mode other than 0 takes the second branch.
        when (mode) {
            0 -> {
                val parent = p1.c
                // Both links use zero for all three float arguments.
                Y1.f_2.b(p1, parent.d, parent.f, 0.0f, 0.0f, 0.0f, 124)
                Y1.f_2.a(p1, parent.e, parent.g, 0.0f, 0.0f, 0.0f, 124)
            }
            else -> {
                val parent = p1.c
                // The 1.0f bias pulls the target to the far end of the parent link.
                Y1.f_2.a(p1, parent.e, parent.g, 0.0f, 0.0f, 1.0f, 60)
                // The dimension is set between the vertical link and the start and end links.
                p1.e(Y1.t_2("spread"))
                Y1.h.d(p1.d, parent.d, 0.0f, 6)
                Y1.h.d(p1.f, parent.f, 0.0f, 6)
            }
        }
    }

    companion object {
        /** Links the target to all four sides of its parent. */
        @JvmField
        val CENTERED = ConstraintBlock(0)

        /** Vertical bias 1 between the parent's top and bottom, "spread" dimension, linked to start and end. */
        @JvmField
        val BOTTOM_SPREAD = ConstraintBlock(1)
    }
}
