package ui.constraints

import helpers.ComposeHelpers

/**
 * Mode 0 is used for the page indicator, with a 26 offset and spread between the two refs. Other
 * modes link both refs at once.
 */
class SpreadConstraint(
    private val firstRef: Y1.k,
    private val secondRef: Y1.k,
    private val mode: Int
) : (Y1.f_2) -> Unit {
    override fun invoke(p1: Y1.f_2) {
        when (mode) {
            0 -> {
                Y1.h.c(p1.e, p1.c.e, 26f, 4)
                Y1.h.d(p1.d, firstRef, 0.0f, 6)
                p1.e(ComposeHelpers.linkEndSpread(p1.f, secondRef, 0.0f, 6, "spread"))
            }

            else -> {
                Y1.h.c(p1.g, p1.c.g, 0.0f, 6)
                Y1.f_2.b(p1, firstRef, secondRef, 0.0f, 0.0f, 0.0f, 124)
                p1.e(Y1.t_2("spread"))
            }
        }
    }
}
