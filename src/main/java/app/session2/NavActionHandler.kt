package app.session2

import app.navigation.NavGraphs
import app.ui.Validations
import app.ui4.ErrorMessages
import item.Item
import partner.PartnerUIModel

/**
 * Behaviour is picked by `$arity`. Each branch casts its argument, so a value of the wrong type
 * throws ClassCastException.
 */
class NavActionHandler(
    val `$arity`: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (`$arity`) {
            0 -> {
                val handler = p1 as k3.H_2
                // Cases 0 and 1 differ in the nested handler they pass: code 2 sets b false and
                // code 3 sets b true. Case 0 also clears c.
                Validations.buildPopUpTo(handler, NavGraphs.mainGraph.route, NavActionHandler(2))
                handler.b = true
                handler.c = false
                return Unit
            }
            1 -> {
                val handler = p1 as k3.H_2
                Validations.buildPopUpTo(handler, NavGraphs.mainGraph.route, NavActionHandler(3))
                handler.b = true
                return Unit
            }
            2 -> {
                (p1 as k3.T_2).b = false
                return Unit
            }
            3 -> {
                (p1 as k3.T_2).b = true
                return Unit
            }
            4 -> {
                (p1 as ErrorMessages)
                return Unit
            }
            5 -> {
                val handler = p1 as k3.H_2
                Validations.buildPopUpTo(handler, NavGraphs.authGraph, NavActionHandler(6))
                handler.b = true
                return Unit
            }
            6 -> {
                val handler = p1 as k3.T_2
                handler.b = true
                handler.a = true
                return Unit
            }
            7 -> {
                (p1 as Throwable)
                return Unit
            }
            8 -> {
                val partner = p1 as PartnerUIModel
                return partner.id
            }
            9 -> {
                val item = p1 as Item
                return item.id
            }
            10 -> {
                (p1 as d0.l)
                return Unit
            }
            11 -> {
                (p1 as () -> Any?).invoke()
                return Unit
            }
            12 -> {
                val v = p1 as Float
                return d0.o_2(v)
            }
            13 -> {
                val v = p1 as Int
                return d0.o_2(v.toFloat())
            }
            14 -> {
                val anim = p1 as d0.o_2
                return anim.a.toInt()
            }
            15 -> {
                val dp = p1 as S1.f_2
                return d0.o_2(dp.c)
            }
            16 -> {
                val anim = p1 as d0.o_2
                return S1.f_2(anim.a)
            }
            // Packed values keep the first float in the high 32 bits and the second in the low 32 bits
            17 -> {
                val packed = p1 as S1.g_2
                return d0.p_2(
                    Float.fromBits((packed.a shr 32).toInt()),
                    Float.fromBits(packed.a.toInt())
                )
            }
            18 -> {
                val offset = p1 as d0.p_2
                // The low word is masked so that a second float with its sign bit set cannot spill
                // ones into the high 32 bits.
                return S1.g_2(
                    (offset.a.toRawBits().toLong() shl 32) or
                        (offset.b.toRawBits().toLong() and 0xFFFFFFFFL)
                )
            }
            19 -> {
                val size = p1 as b1.f_2
                return d0.p_2(
                    Float.fromBits((size.a shr 32).toInt()),
                    Float.fromBits(size.a.toInt())
                )
            }
            20 -> {
                val offset = p1 as d0.p_2
                return b1.f_2(
                    (offset.a.toRawBits().toLong() shl 32) or
                        (offset.b.toRawBits().toLong() and 0xFFFFFFFFL)
                )
            }
            21 -> {
                val packed = p1 as b1.c_2
                return d0.p_2(
                    Float.fromBits((packed.a shr 32).toInt()),
                    Float.fromBits(packed.a.toInt())
                )
            }
            22 -> {
                val offset = p1 as d0.p_2
                return b1.c_2(
                    (offset.a.toRawBits().toLong() shl 32) or
                        (offset.b.toRawBits().toLong() and 0xFFFFFFFFL)
                )
            }
            23 -> {
                // Unlike cases 17 to 22, the halves here are signed ints and not float bits. For
                // example, (3L shl 32) or 5 gives (3f, 5f).
                val intOffset = p1 as S1.j_2
                return d0.p_2(
                    (intOffset.a shr 32).toInt().toFloat(),
                    intOffset.a.toInt().toFloat()
                )
            }
            24 -> {
                val anim = p1 as d0.p_2
                // Math.round on a Float returns an Int, rounding halves up. For example, (1.4f,
                // 2.5f) packs as (1L shl 32) or 3.
                return S1.j_2(
                    (Math.round(anim.a).toLong() shl 32) or
                        (Math.round(anim.b).toLong() and 0xFFFFFFFFL)
                )
            }
            25 -> {
                val packed = p1 as S1.l
                return d0.p_2(
                    (packed.a shr 32).toInt().toFloat(),
                    packed.a.toInt().toFloat()
                )
            }
            26 -> {
                val anim = p1 as d0.p_2
                // Negative components are clamped to zero
                val x = Math.round(anim.a).let { if (it < 0) 0 else it }
                val y = Math.round(anim.b).let { if (it < 0) 0 else it }
                // Same layout as case 24: x sits in the high word and y in the low word, whatever
                // the operand order.
                return S1.l(
                    (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
                )
            }
            27 -> {
                val rect = p1 as b1.d_2
                return d0.r_2(rect.a, rect.b, rect.c, rect.d)
            }
            28 -> {
                val anim = p1 as d0.r_2
                return b1.d_2(anim.a, anim.b, anim.c, anim.d)
            }
            else -> (p1 as d0.o_2).a
        }
    }
}
