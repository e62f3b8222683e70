/*
 * A single function object whose type picks how input is handled. Most cases store a cast input,
 * or a value derived from a FocusState, into state. Others draw a line at the bottom in the Color
 * held by state, or call drawContent only when state holds true. Case 8 returns the Float that the
 * function held in state gives for the input, and case 12 passes an Offset to the callback held in
 * state. Each cast is unchecked, so a type that does not match its input type throws
 * ClassCastException.
 */
package app.compose.util

import F0.P2_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates

/**
 * Chooses how input updates state by type. Most cases return the Unit of the state write.
 */
class StateSetLambda(
    val state: MutableState<Any?>,
    val type: Int
) : (Any?) -> Any? {
    /**
     * Cases 0, 14 and the else branch all store LayoutCoordinates. The three FocusState cases
     * differ only in which flag they read.
     */
    override fun invoke(input: Any?): Any? = when (type) {
        0, 14 -> { state.value = input as LayoutCoordinates }
        1 -> with(state) {
            with(input as DrawScope) {
                val b = value as Color
                // d is the line's total width in pixels, taken from P2_2.a.
                val d = P2_2.a.toPx()
                val stroke = P2_2.b.toPx()
                // Each end is inset by half the stroke so the round caps stay within 0..d. For
                // example, a stroke of 4 px and d of 100 px draws the line from x=2 to x=98.
                val h = stroke / 2f
                // size.height is the y coordinate.
                val f = size.height
                // Line from half the stroke width to the far edge, at the bottom of the draw area
                drawLine(
                    b,
                    Offset(h, f),
                    Offset(d - h, size.height),
                    stroke,
                    StrokeCap.Round,
                )
            }
            Unit
        }
        2 -> {
            val range = input as Oj.a_2
            // The range is stored only when Kj.a_2.f of its b is strictly greater than that of its
            // a. Otherwise state keeps its old value.
            if (Kj.a_2.f(range.b) > Kj.a_2.f(range.a)) {
                state.value = range
            }
            Unit
        }
        3 -> { state.value = (input as FocusState).isFocused }
        4 -> {
            // Calls drawContent() only while state holds true.
            if (state.value as Boolean) (input as ContentDrawScope).drawContent()
            Unit
        }
        // The input is ignored here, so any call sets the flag to true.
        5 -> { state.value = true }
        6 -> { state.value = input as String }
        7 -> { state.value = input as Boolean }
        8 -> with(state) {
            // This is the only case that returns a computed value instead of writing state. The
            // function is read from state on each call.
            val p = value as (Float) -> Float
            (p.invoke(input as Float) as Number).toFloat()
        }
        // hasFocus is also true when a child holds focus, unlike isFocused in cases 3 and 13.
        9 -> { state.value = (input as FocusState).hasFocus }
        10 -> with(input as D0.j_2) {
            // Stores b when c is true and a otherwise.
            state.value = if (c) b else a
        }
        11 -> { state?.value = input as List<*> }
        12 -> {
            (state.value as (Offset) -> Unit).invoke(input as Offset)
            Unit
        }
        13 -> { state.value = (input as FocusState).isFocused }
        else -> { state.value = input as LayoutCoordinates }
    }
}
