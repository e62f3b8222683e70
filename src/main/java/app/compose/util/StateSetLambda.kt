package app.compose.util

import F0.P2_2
import J0.d0_2
import a1.w_2
import c1.t_2
import s1.y_2
import u1.K_2

/**
 * Chooses how input updates state by type. Most cases return setValue's result.
 */
class StateSetLambda(
    val state: d0_2,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (type) {
        0, 14 -> state.setValue(input as y_2)
        1 -> with(state) {
            with(input as e1.d_2) {
                val b = (value as t_2).a
                val d = a0(P2_2.a)
                val stroke = a0(P2_2.b)
                val h = stroke / 2f
                // The low 32 bits of r0() hold the y coordinate.
                val f = java.lang.Float.intBitsToFloat((r0() and 4294967295L).toInt())
                // Line from half the stroke width to the far edge, at the bottom of the draw area
                e1.d_2.x0(
                    this,
                    b,
                    (java.lang.Float.floatToRawIntBits(h).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(f).toLong() and 4294967295L),
                    (java.lang.Float.floatToRawIntBits(d - h).toLong() shl 32) or (java.lang
                        .Float.floatToRawIntBits(java.lang.Float.intBitsToFloat((r0() and 4294967295L).toInt())).toLong() and 4294967295L),
                    stroke,
                    1,
                    null,
                    480,
                )
            }
            Unit
        }
        2 -> {
            val range = input as Oj.a_2
            // Stores the range only when b's measure exceeds a's, so empty or reversed ranges are
            // ignored.
            if (Kj.a_2.f(range.b) > Kj.a_2.f(range.a)) {
                state.setValue(range)
            }
            Unit
        }
        3 -> state.setValue((input as w_2).isFocused)
        4 -> {
            // Calls b() only while state holds true.
            if (state.value as Boolean) (input as K_2).b()
            Unit
        }
        5 -> state.setValue(true)
        6 -> state.setValue(input as String)
        7 -> state.setValue(input as Boolean)
        8 -> with(state) {
            // Returns the mapped value and never writes state.
            val p = value as (Float) -> Float
            (p.invoke(input as Float) as Number).toFloat()
        }
        9 -> state.setValue((input as w_2).hasFocus)
        10 -> with(input as D0.j_2) {
            // Stores b when c is true, otherwise a.
            state.setValue(if (c) b else a)
        }
        11 -> state?.setValue(input as List<*>)
        12 -> {
            (state.value as (b1.c_2) -> Unit).invoke(input as b1.c_2)
            Unit
        }
        13 -> state.setValue((input as w_2).isFocused)
        else -> state.setValue(input as y_2)
    }
}
