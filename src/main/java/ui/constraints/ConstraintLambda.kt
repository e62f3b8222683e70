/*
 * Holds one callback that, given a ConstrainScope, ties its anchors to those of two fixed nodes,
 * startRef and endRef, or to the scope's own node. It picks one of 24 fixed recipes by caseIndex.
 * Each recipe casts the argument and makes a few link calls with fixed offsets. Most recipes then
 * set a chain style or dimension on one axis, and every recipe returns Unit. The three fields are
 * vals that invoke only reads, so every call on one instance runs the same recipe.
 */
package ui.constraints

import app.functions.Callback1
import app.ui.text.HashUtils
import ui.layout.BaselineAnchor
import ui.layout.ChainStyle
import ui.layout.ConstrainScope
import ui.layout.ConstraintAnchor
import ui.layout.LayoutNode

/**
 * Constraint blocks applied to a [ConstrainScope], chosen by [caseIndex].
 * The trailing int on each link call is a bit mask of the arguments that take their default values.
 */
class ConstraintLambda(val startRef: LayoutNode, val endRef: LayoutNode, val caseIndex: Int) :
    Callback1 {
    /**
     * The `as` cast in each branch throws ClassCastException when p1 is not a ConstrainScope.
     * Every branch returns Unit, typed as Any to match the override.
     */
    override fun invoke(p1: Any): Any {
        // Any caseIndex outside 0 to 22, negative values included, falls through to the final else
        // recipe and raises no error.
        when (caseIndex) {
            0 -> {
                val scope = p1 as ConstrainScope
                // Start goes to startRef's start with 20f and end goes to endRef's start with
                // -20f. The offsets are passed exactly as written, sign included.
                ConstraintAnchor.connectHorizontal(scope.start, startRef.start, 20f, 4)
                ConstraintAnchor.connectHorizontal(scope.end, endRef.start, -20f, 4)
                val ref = scope.node
                // The vertical link uses the scope's own node top and bottom, not either
                // reference, so vertical placement depends only on that node.
                ConstrainScope.linkVertical(scope, ref.top, ref.bottom, 0f, 0f, 0f, 124)
                // Both axes get "spread" here. Most other recipes set a style on one axis only.
                scope.horizontal(ChainStyle("spread"))
                scope.vertical(ChainStyle("spread"))
                return Unit
            }

            1 -> {
                val scope = p1 as ConstrainScope
                // The start side is linked to startRef.end twice with the same 10f: first on its
                // own, then as one end of the startRef.end to endRef.start link.
                ConstraintAnchor.connectHorizontal(scope.start, startRef.end, 10f, 4)
                ConstrainScope.linkHorizontal(scope, startRef.end, endRef.start, 10f, 0f, 0f, 56)
                // Top and bottom come from startRef, so this element follows startRef vertically.
                ConstrainScope.linkVertical(scope, startRef.top, startRef.bottom, 0f, 0f, 0f, 60)
                scope.horizontal(ChainStyle("spread"))
                return Unit
            }

            2 -> {
                val scope = p1 as ConstrainScope
                // This is the only linkVertical call with two nonzero values, 12f and 10f, between
                // startRef's bottom and endRef's top.
                ConstrainScope.linkVertical(scope, startRef.bottom, endRef.top, 12f, 10f, 0f, 48)
                scope.horizontal(HashUtils.createDimension(scope.top, startRef.bottom, 0f, 6, "preferWrap"))
                // The baseline is tied to startRef's baseline on top of the vertical link above.
                BaselineAnchor.link(scope.baseline, startRef.baseline)
                // The bias is written after all links, and only this recipe sets it.
                scope.bias = 0f
                return Unit
            }

            // These calls match case 1 one for one. An edit to one case does not carry over to the
            // other.
            3 -> {
                val scope = p1 as ConstrainScope
                ConstraintAnchor.connectHorizontal(scope.start, startRef.end, 10f, 4)
                ConstrainScope.linkHorizontal(scope, startRef.end, endRef.start, 10f, 0f, 0f, 56)
                ConstrainScope.linkVertical(scope, startRef.top, startRef.bottom, 0f, 0f, 0f, 60)
                scope.horizontal(ChainStyle("spread"))
                return Unit
            }

            4 -> {
                val scope = p1 as ConstrainScope
                // Only the start side gets a horizontal link in this recipe. The other information
                // comes from the dimension built from scope.top and endRef.top.
                ConstraintAnchor.connectHorizontal(scope.start, startRef.end, 18f, 4)
                scope.horizontal(HashUtils.createDimension(scope.top, endRef.top, 0f, 6, "preferWrap"))
                return Unit
            }

            5 -> {
                val scope = p1 as ConstrainScope
                ConstraintAnchor.connectHorizontal(scope.start, startRef.end, 6f, 4)
                ConstraintAnchor.connectHorizontal(scope.end, scope.node.end, 16f, 4)
                // The fifth value is 126f, the only nonzero value in that slot among the
                // linkVertical calls.
                ConstrainScope.linkVertical(scope, endRef.top, scope.node.bottom, 0f, 126f, 0f, 52)
                scope.horizontal(ChainStyle("preferWrap"))
                return Unit
            }

            6 -> {
                val scope = p1 as ConstrainScope
                // The four anchors here are endRef's bottom followed by startRef's start, top and
                // end, with 10f in the first and third value slots.
                ConstrainScope.linkAll(scope, endRef.bottom, startRef.start, startRef.top, startRef.end, 10f, 0f, 10f, 16288)
                scope.horizontal(ChainStyle("spread"))
                return Unit
            }

            7 -> {
                val scope = p1 as ConstrainScope
                // Only bottom and end are linked, and no chain style is set.
                ConstraintAnchor.connectVertical(scope.bottom, startRef.bottom, 20f, 4)
                ConstraintAnchor.connectHorizontal(scope.end, endRef.end, 0f, 6)
                return Unit
            }

            8 -> {
                val scope = p1 as ConstrainScope
                // Cases 8 and 9 share this horizontal link and differ only in whether the vertical
                // dimension pairs top anchors or bottom anchors.
                ConstrainScope.linkHorizontal(scope, startRef.end, endRef.start, 0f, 0f, 0f, 124)
                scope.vertical(HashUtils.createDimension(scope.top, scope.node.top, 0f, 6, "spread"))
                return Unit
            }

            9 -> {
                val scope = p1 as ConstrainScope
                ConstrainScope.linkHorizontal(scope, startRef.end, endRef.start, 0f, 0f, 0f, 124)
                scope.vertical(HashUtils.createDimension(scope.bottom, scope.node.bottom, 0f, 6, "spread"))
                return Unit
            }

            10 -> {
                val scope = p1 as ConstrainScope
                // Like case 7, this sets only two sides: start to startRef's start, and bottom to
                // endRef's top with 24f.
                ConstraintAnchor.connectHorizontal(scope.start, startRef.start, 0f, 6)
                ConstraintAnchor.connectVertical(scope.bottom, endRef.top, 24f, 4)
                return Unit
            }

            11 -> {
                val scope = p1 as ConstrainScope
                // The chain style is set before the anchor links here, while the other recipes set
                // it after.
                scope.horizontal(ChainStyle("spread"))
                ConstraintAnchor.connectHorizontal(scope.start, startRef.start, 0f, 6)
                // Top and bottom sit between startRef's bottom and endRef's top, with 16f on each
                // side.
                ConstraintAnchor.connectVertical(scope.top, startRef.bottom, 16f, 4)
                ConstraintAnchor.connectVertical(scope.bottom, endRef.top, 16f, 4)
                return Unit
            }

            12 -> {
                val scope = p1 as ConstrainScope
                // Both axes are linked here, vertically between the two references and
                // horizontally across startRef's own width.
                ConstrainScope.linkVertical(scope, startRef.bottom, endRef.top, 0f, 0f, 0f, 124)
                ConstrainScope.linkHorizontal(scope, startRef.start, startRef.end, 0f, 0f, 0f, 124)
                scope.vertical(ChainStyle("spread"))
                return Unit
            }

            // Cases 13 and 18 pass identical arguments. The same pairing holds for 14 and 19, 15
            // and 20, 16 and 21, and 17 and 22.
            13 -> {
                val scope = p1 as ConstrainScope
                ConstrainScope.linkAll(scope, scope.node.top, scope.node.start, startRef.top, endRef.start, 0f, 0f, 10f, 12208)
                scope.horizontal(ChainStyle("preferWrap"))
                return Unit
            }

            14 -> {
                val scope = p1 as ConstrainScope
                ConstraintAnchor.connectHorizontal(scope.start, startRef.end, 0f, 6)
                ConstraintAnchor.connectHorizontal(scope.end, scope.node.end, 0f, 6)
                // The seventh value is 1f, the only nonzero value in that slot. The same call
                // appears in case 19.
                ConstrainScope.linkVertical(scope, endRef.bottom, scope.node.bottom, 0f, 0f, 1f, 60)
                return Unit
            }

            15 -> {
                val scope = p1 as ConstrainScope
                // The scope's own top and bottom are paired here with startRef's end and endRef's
                // start, and only the second value slot is nonzero, at 10f.
                ConstrainScope.linkAll(
                    scope,
                    scope.node.top,
                    startRef.end,
                    scope.node.bottom,
                    endRef.start,
                    0f,
                    10f,
                    0f,
                    12240
                )
                return Unit
            }

            16 -> {
                val scope = p1 as ConstrainScope
                // The vertical link runs from the scope's node top to startRef's top, while the
                // start side hangs off endRef's end.
                ConstrainScope.linkVertical(scope, scope.node.top, startRef.top, 0f, 0f, 0f, 124)
                ConstraintAnchor.connectHorizontal(scope.start, endRef.end, 0f, 6)
                scope.horizontal(ChainStyle("preferWrap"))
                return Unit
            }

            17 -> {
                val scope = p1 as ConstrainScope
                // All four sides are set one by one: top and start from startRef, bottom from
                // endRef's top, and end back to startRef's end.
                ConstraintAnchor.connectVertical(scope.top, startRef.bottom, 0f, 6)
                ConstraintAnchor.connectHorizontal(scope.start, startRef.start, 0f, 6)
                ConstraintAnchor.connectVertical(scope.bottom, endRef.top, 0f, 6)
                ConstraintAnchor.connectHorizontal(scope.end, startRef.end, 0f, 6)
                scope.horizontal(ChainStyle("spread"))
                return Unit
            }

            18 -> {
                val scope = p1 as ConstrainScope
                ConstrainScope.linkAll(
                    scope,
                    scope.node.top,
                    scope.node.start,
                    startRef.top,
                    endRef.start,
                    0f,
                    0f,
                    10f,
                    12208
                )
                scope.horizontal(ChainStyle("preferWrap"))
                return Unit
            }

            19 -> {
                val scope = p1 as ConstrainScope
                ConstraintAnchor.connectHorizontal(scope.start, startRef.end, 0f, 6)
                ConstraintAnchor.connectHorizontal(scope.end, scope.node.end, 0f, 6)
                ConstrainScope.linkVertical(scope, endRef.bottom, scope.node.bottom, 0f, 0f, 1f, 60)
                return Unit
            }

            20 -> {
                val scope = p1 as ConstrainScope
                ConstrainScope.linkAll(
                    scope,
                    scope.node.top,
                    startRef.end,
                    scope.node.bottom,
                    endRef.start,
                    0f,
                    10f,
                    0f,
                    12240
                )
                return Unit
            }

            21 -> {
                val scope = p1 as ConstrainScope
                ConstrainScope.linkVertical(scope, scope.node.top, startRef.top, 0f, 0f, 0f, 124)
                ConstraintAnchor.connectHorizontal(scope.start, endRef.end, 0f, 6)
                scope.horizontal(ChainStyle("preferWrap"))
                return Unit
            }

            22 -> {
                val scope = p1 as ConstrainScope
                ConstraintAnchor.connectVertical(scope.top, startRef.bottom, 0f, 6)
                ConstraintAnchor.connectHorizontal(scope.start, startRef.start, 0f, 6)
                ConstraintAnchor.connectVertical(scope.bottom, endRef.top, 0f, 6)
                ConstraintAnchor.connectHorizontal(scope.end, startRef.end, 0f, 6)
                scope.horizontal(ChainStyle("spread"))
                return Unit
            }

            else -> {
                val scope = p1 as ConstrainScope
                ConstraintAnchor.connectHorizontal(scope.start, startRef.end, 0f, 6)
                // Top is placed 14f below endRef's bottom, while start follows startRef's end.
                ConstraintAnchor.connectVertical(scope.top, endRef.bottom, 14f, 4)
                // This is the only createDimension call with a nonzero value, 20f, and its mask is
                // 4 rather than the 6 used by the others.
                scope.horizontal(HashUtils.createDimension(scope.bottom, scope.node.bottom, 20f, 4, "spread"))
                return Unit
            }
        }
    }
}
