/*
 * ConstraintBlock2 is a function object handed to `constrainAs`: each call casts its receiver to
 * ConstrainScope and applies one fixed set of constraints picked by `caseIndex`. Those constraints
 * position the item against the single `references` item and the parent. Indexes 0 to 27 have
 * explicit branches, and every other value, negative ones included, falls to `else`. Several
 * branches repeat one another exactly, such as 19 and 20, or 17 and 22. Both fields are fixed at
 * construction, so repeated calls apply the same constraints.
 */
package ui.constraints

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import helpers.ConstraintDimensions

/** Constraint blocks for `constrainAs`, picked by [caseIndex], relative to [references]. */
class ConstraintBlock2(
    private val references: ConstrainedLayoutReference,
    private val caseIndex: Int
) : (Any) -> Unit {
    /**
     * The cast throws ClassCastException for any receiver that is not a ConstrainScope, even though the
     * block is typed as (Any) -> Unit.
     */
    override fun invoke(receiver: Any): Unit = with(receiver as ConstrainScope) {
        // The branch depends only on the constructor argument, so one instance always yields the
        // same layout; index 28 or -1 gives the `else` layout.
        when (caseIndex) {
            0 -> {
                // Both sizes use fillToConstraints, so the item stretches between its links: with
                // the reference bottom at 100dp and a 600dp parent, it spans 134dp to 580dp, 446dp
                // tall, and the full parent width.
                top.linkTo(references.bottom, 34.dp)
                bottom.linkTo(parent.bottom, 20.dp)
                linkTo(parent.start, parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            1 -> {
                // Aligning baselines lines up text with the reference; with no start link, only
                // the end edge fixes the horizontal position.
                baseline.linkTo(references.baseline)
                end.linkTo(parent.end, 20.dp)
            }
            2 -> {
                // Vertical centring on the reference, with a 1:1 ratio so the width follows
                // whatever height the linked dimension yields.
                linkTo(references.top, references.bottom)
                height = ConstraintDimensions.linkedDimension(start, parent.start, 0f, 6, "spread")
                width = Dimension.ratio("1:1")
            }
            3 -> {
                bottom.linkTo(references.bottom, 56.dp)
                start.linkTo(references.start, 20.dp)
                width = ConstraintDimensions.linkedDimension(end, references.end, 20f, 4, "spread")
                height = Dimension.wrapContent
            }
            4 -> {
                // Height is not set here, so it keeps the scope's default wrapContent.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                width = ConstraintDimensions.linkedDimension(end, references.start, 16f, 4, "spread")
            }
            // Only a vertical centring between the reference bottom and the parent bottom is
            // applied; the horizontal position is left unconstrained.
            5 -> linkTo(references.bottom, parent.bottom)
            // This case matches case 2 except that the linked dimension is built from end and
            // parent.end rather than start and parent.start.
            6 -> {
                linkTo(references.top, references.bottom)
                height = ConstraintDimensions.linkedDimension(end, parent.end, 0f, 6, "spread")
                width = Dimension.ratio("1:1")
            }
            7 -> {
                top.linkTo(references.top)
                end.linkTo(references.end, 2.dp)
            }
            8 -> {
                bottom.linkTo(references.bottom)
                linkTo(parent.start, parent.end)
            }
            9 -> {
                // The top and bottom links to the parent centre the item vertically; the width
                // link uses 0f and 6, as cases 2, 6 and 10 do, while cases 3 and 4 pass 4 with
                // margins of 20f and 16f.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = ConstraintDimensions.linkedDimension(end, references.start, 0f, 6, "spread")
            }
            10 -> {
                start.linkTo(references.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = ConstraintDimensions.linkedDimension(end, parent.end, 0f, 6, "spread")
                height = Dimension.fillToConstraints
            }
            11 -> {
                // Cases 11 and 24 hold identical constraints, as do 12 and 25, and 13 and 26.
                width = Dimension.matchParent
                top.linkTo(parent.top)
                bottom.linkTo(references.bottom)
                height = Dimension.fillToConstraints
            }
            12 -> {
                top.linkTo(references.top, 16.dp)
                bottom.linkTo(references.bottom, 16.dp)
                start.linkTo(parent.start, 24.dp)
            }
            13 -> {
                top.linkTo(references.top)
                end.linkTo(parent.end, 24.dp)
            }
            14 -> {
                // Width fills the span between the reference's start and end, so the item is
                // exactly as wide as the reference and sits 4dp below it; the `else` branch
                // repeats this case.
                width = Dimension.fillToConstraints
                top.linkTo(references.bottom, 4.dp)
                start.linkTo(references.start)
                end.linkTo(references.end)
            }
            15 -> {
                // Fills the strip from the parent start to the reference start, at full parent
                // height.
                linkTo(parent.start, references.start)
                linkTo(parent.top, parent.bottom)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
            16 -> {
                // Mirrors case 15 on the reference's right side, but the width is left at its
                // default, so the item is centred in that strip rather than filling it.
                linkTo(references.end, parent.end)
                linkTo(parent.top, parent.bottom)
                height = Dimension.fillToConstraints
            }
            17 -> {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(references.bottom, 10.dp)
            }
            18 -> {
                // Unlike the other vertical linkTo calls, which pass no margins, this one passes a
                // bottom margin of 12.
                linkTo(parent.top, references.bottom, bottomMargin = 12.dp)
                end.linkTo(parent.end, 4.dp)
            }
            19 -> {
                // Linking all four edges to the reference centres a wrap-sized item over it; case
                // 20 is identical.
                top.linkTo(references.top)
                bottom.linkTo(references.bottom)
                start.linkTo(references.start)
                end.linkTo(references.end)
            }
            20 -> {
                top.linkTo(references.top)
                bottom.linkTo(references.bottom)
                start.linkTo(references.start)
                end.linkTo(references.end)
            }
            21 -> {
                // This is the only call that passes a bias (0.7f); the others keep the default.
                linkTo(references.top, references.bottom, bias = 0.7f)
                linkTo(parent.start, parent.end)
            }
            22 -> {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(references.bottom, 10.dp)
            }
            23 -> {
                linkTo(parent.top, references.bottom, bottomMargin = 12.dp)
                end.linkTo(parent.end, 4.dp)
            }
            24 -> {
                width = Dimension.matchParent
                top.linkTo(parent.top)
                bottom.linkTo(references.bottom)
                height = Dimension.fillToConstraints
            }
            25 -> {
                top.linkTo(references.top, 16.dp)
                bottom.linkTo(references.bottom, 16.dp)
                start.linkTo(parent.start, 24.dp)
            }
            26 -> {
                top.linkTo(references.top)
                end.linkTo(parent.end, 24.dp)
            }
            27 -> {
                // With the reference end at 100dp and a 400dp parent, the item spans 116dp to
                // 344dp, giving a width of 228dp.
                width = Dimension.fillToConstraints
                top.linkTo(references.top)
                start.linkTo(references.end, 16.dp)
                end.linkTo(parent.end, 56.dp)
            }
            else -> {
                // The same as case 14, so any out-of-range index places the item 4dp below the
                // reference and matches its width.
                width = Dimension.fillToConstraints
                top.linkTo(references.bottom, 4.dp)
                start.linkTo(references.start)
                end.linkTo(references.end)
            }
        }
    }
}
