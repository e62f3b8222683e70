package agenda.ui

/**
 * Centers a reference in its parent, with [value] as the horizontal bias.
 */
class ConstraintLambda(
    val value: Float
) : Function1<Y1.f_2, Unit> {
    override fun invoke(p1: Y1.f_2) {
        val parent = p1.c
        // Only this horizontal call receives value; the vertical call below passes 0 instead.
        Y1.f_2.b(p1, parent.d, parent.f, 0.0f, 0.0f, value, 60)
        Y1.f_2.a(p1, parent.e, parent.g, 0.0f, 0.0f, 0.0f, 124)
    }
}
