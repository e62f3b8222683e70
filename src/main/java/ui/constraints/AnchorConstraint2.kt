package ui.constraints

import helpers.ComposeHelpers

/**
 * Places an element relative to anchorRef and two refs. The mode picks the offset, from 10 to 18,
 * and whether the element spreads.
 */
class AnchorConstraint2 : (Y1.f_2) -> Unit {
    private val anchorRef: Y1.g_2
    private val firstRef: Y1.k
    private val secondRef: Y1.k
    private val mode: Int

    constructor(
        anchorRef: Y1.g_2,
        firstRef: Y1.k,
        secondRef: Y1.k,
        mode: Int
    ) {
        this.mode = mode
        this.anchorRef = anchorRef
        this.firstRef = firstRef
        this.secondRef = secondRef
    }

    /**
     * Same fields as the first constructor, but the anchor comes last. Argument order alone
     * decides which ref is the anchor.
     */
    constructor(
        firstRef: Y1.k,
        secondRef: Y1.k,
        anchorRef: Y1.g_2,
        mode: Int
    ) {
        this.mode = mode
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.anchorRef = anchorRef
    }

    override fun invoke(scope: Y1.f_2) {
        when (mode) {
            0 -> {
                // Modes 0 and 1 differ only in offset, 16 versus 10.
                Y1.h.c(scope.e, anchorRef.g, 16f, 4)
                Y1.h.d(scope.d, firstRef, 0.0f, 6)
                scope.e(ComposeHelpers.linkEndSpread(scope.f, secondRef, 0.0f, 6, "spread"))
            }

            1 -> {
                Y1.h.c(scope.e, anchorRef.g, 10f, 4)
                Y1.h.d(scope.d, firstRef, 0.0f, 6)
                scope.e(ComposeHelpers.linkEndSpread(scope.f, secondRef, 0.0f, 6, "spread"))
            }

            // Unlike modes 3 to 5, mode 2 sets no spread.
            2 -> {
                Y1.h.c(scope.e, anchorRef.g, 18f, 4)
                Y1.f_2.b(scope, firstRef, secondRef, 0.0f, 0.0f, 0.0f, 124)
            }

            3 -> {
                Y1.f_2.b(scope, firstRef, secondRef, 0.0f, 0.0f, 0.0f, 124)
                Y1.h.c(scope.e, anchorRef.g, 18f, 4)
                scope.e(Y1.t_2("spread"))
            }

            4 -> {
                Y1.f_2.b(scope, firstRef, secondRef, 0.0f, 0.0f, 0.0f, 124)
                Y1.h.c(scope.e, anchorRef.g, 14f, 4)
                scope.e(Y1.t_2("spread"))
            }

            5 -> {
                Y1.f_2.b(scope, firstRef, secondRef, 0.0f, 0.0f, 0.0f, 124)
                Y1.h.c(scope.e, anchorRef.g, 14f, 4)
                scope.e(Y1.t_2("spread"))
            }

            else -> {
                // Unlike the other modes, the default links scope.g to anchorRef.e.
                Y1.h.c(scope.g, anchorRef.e, 16f, 4)
                Y1.f_2.b(scope, firstRef, secondRef, 0.0f, 0.0f, 0.0f, 124)
                scope.e(Y1.t_2("spread"))
            }
        }
    }
}
