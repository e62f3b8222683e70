/*
 * A single function object whose behaviour is fixed by the `$arity` code given at construction.
 * Codes 0, 1 and 5 set navigation options, and each nests a new handler with code 2, 3 or 6 inside
 * the popUpTo block. Codes 12 to 28 convert Compose values to and from animation vectors in
 * matching pairs, and other codes extract ids or only cast. Each branch casts p1 to its expected
 * type, so a wrong argument type for a code throws ClassCastException.
 */
package app.session2

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation.NavGraphs
import app.ui4.ErrorMessages
import item.Item
import partner.PartnerUIModel

class NavActionHandler(
    val `$arity`: Int
) : (Any?) -> Any? {

    /**
     * The return type depends on the code: Unit for the option-setting and cast-only branches, an
     * id for 8 and 9, and a converted value from 12 upward.
     */
    override fun invoke(p1: Any?): Any? {
        return when (`$arity`) {
            0 -> {
                val handler = p1 as NavOptionsBuilder
                // Cases 0 and 1 differ in the nested handler they pass: code 2 sets saveState false and
                // code 3 sets saveState true. Case 0 also clears restoreState.
                handler.popUpTo(NavGraphs.mainGraph.route) { NavActionHandler(2)(this) }
                // With launchSingleTop, navigating to the destination already on top of the back
                // stack does not push a second copy.
                handler.launchSingleTop = true
                handler.restoreState = false
                return Unit
            }
            1 -> {
                val handler = p1 as NavOptionsBuilder
                handler.popUpTo(NavGraphs.mainGraph.route) { NavActionHandler(3)(this) }
                handler.launchSingleTop = true
                return Unit
            }
            2 -> {
                (p1 as PopUpToBuilder).saveState = false
                return Unit
            }
            3 -> {
                (p1 as PopUpToBuilder).saveState = true
                return Unit
            }
            // Codes 4, 7 and 10 have no effect beyond the cast, so they only reject arguments of
            // the wrong type.
            4 -> {
                (p1 as ErrorMessages)
                return Unit
            }
            5 -> {
                val handler = p1 as NavOptionsBuilder
                // Code 6 makes the pop inclusive, so the authGraph entry itself is removed as
                // well, with its state saved.
                handler.popUpTo(NavGraphs.authGraph.route) { NavActionHandler(6)(this) }
                handler.launchSingleTop = true
                return Unit
            }
            6 -> {
                val handler = p1 as PopUpToBuilder
                handler.saveState = true
                handler.inclusive = true
                return Unit
            }
            7 -> {
                (p1 as Throwable)
                return Unit
            }
            8 -> {
                // Codes 8 and 9 return the id as Any?, so callers must cast it themselves.
                val partner = p1 as PartnerUIModel
                return partner.id
            }
            9 -> {
                val item = p1 as Item
                return item.id
            }
            10 -> {
                (p1 as AnimationScope<*, *>)
                return Unit
            }
            11 -> {
                (p1 as () -> Any?).invoke()
                return Unit
            }
            12 -> {
                val v = p1 as Float
                return AnimationVector1D(v)
            }
            13 -> {
                val v = p1 as Int
                return AnimationVector1D(v.toFloat())
            }
            14 -> {
                val anim = p1 as AnimationVector1D
                // toInt truncates toward zero: 2.9 gives 2 and -2.9 gives -2. This differs from
                // the Math.round used in codes 24 and 26.
                return anim.value.toInt()
            }
            15 -> {
                val dp = p1 as Dp
                // Codes 15 and 16 round-trip Dp through its raw float value, so 8.dp becomes 8f
                // and back again.
                return AnimationVector1D(dp.value)
            }
            16 -> {
                val anim = p1 as AnimationVector1D
                return Dp(anim.value)
            }
            // Packed values keep the first float in the high 32 bits and the second in the low 32 bits
            17 -> {
                val packed = p1 as DpOffset
                return AnimationVector2D(packed.x.value, packed.y.value)
            }
            18 -> {
                val offset = p1 as AnimationVector2D
                return DpOffset(Dp(offset.v1), Dp(offset.v2))
            }
            19 -> {
                val size = p1 as Size
                return AnimationVector2D(size.width, size.height)
            }
            20 -> {
                val offset = p1 as AnimationVector2D
                return Size(offset.v1, offset.v2)
            }
            21 -> {
                val packed = p1 as Offset
                return AnimationVector2D(packed.x, packed.y)
            }
            22 -> {
                val offset = p1 as AnimationVector2D
                return Offset(offset.v1, offset.v2)
            }
            23 -> {
                val intOffset = p1 as IntOffset
                return AnimationVector2D(intOffset.x.toFloat(), intOffset.y.toFloat())
            }
            24 -> {
                val anim = p1 as AnimationVector2D
                // Math.round rounds halves upward: 1.5 gives 2 and -1.5 gives -1.
                return IntOffset(Math.round(anim.v1), Math.round(anim.v2))
            }
            25 -> {
                val packed = p1 as IntSize
                return AnimationVector2D(packed.width.toFloat(), packed.height.toFloat())
            }
            26 -> {
                val anim = p1 as AnimationVector2D
                // Negative components are clamped to zero
                val x = Math.round(anim.v1).let { if (it < 0) 0 else it }
                val y = Math.round(anim.v2).let { if (it < 0) 0 else it }
                return IntSize(x, y)
            }
            27 -> {
                val rect = p1 as Rect
                // The order left, top, right, bottom maps to v1 through v4, and code 28 reads them
                // back in the same order.
                return AnimationVector4D(rect.left, rect.top, rect.right, rect.bottom)
            }
            28 -> {
                val anim = p1 as AnimationVector4D
                return Rect(anim.v1, anim.v2, anim.v3, anim.v4)
            }
            else -> (p1 as AnimationVector1D).value
        }
    }
}
