/*
 * Runs one pointer gesture routine per kind inside a Compose PointerInputScope, casting target to
 * the type that routine needs. Each branch builds its block from target and the scope and hands it
 * to a single launcher call. A target whose type does not match kind fails with
 * ClassCastException.
 */
package app.input

import A0.e_2
import E0.E_2
import E0.K_2
import E0.x0_2
import androidx.compose.runtime.MutableState
import Sj.C_2
import Sj.k0_2
import T.h
import a1.k
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import f0.H_2
import f0.s_2
import f0.t_2
import h0.F_2
import h0.M_2
import h0.l1_2
import h0.q1_2
import h0.r1_2
import h0.s1_2
import kotlin.jvm.internal.L_2
import o1.I_2
import t0.Y_2
import t0.f0_2
import u1.f_2
import v1.L0_2

/**
 * Pointer input handler that runs the gesture loop selected by [kind] on [target].
 */
class CoroutineInputHandler(val target: Any, val kind: Int) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        val t = target
        // Kinds 0, 6, 10 and the default pass their block to r1_2.c, kinds 3 to 5 use q1_2.d,
        // kinds 2, 7, 8 and 9 use C_2.i, and kind 1 uses Q0.
        when (kind) {
            0 -> r1_2.c(this, B0.a_2(t as B0.c_2, null))
            1 -> {
                // Kind 1 also needs the scope itself to be an I_2; any other scope type fails the
                // cast.
                val block = K_2(t as Function1<*, *>, null)
                (this as I_2).Q0(block)
            }
            2 -> C_2.i(Y_2(this, t as f0_2, null))
            3 -> {
                val x = t as Function0<*>
                q1_2.d(this, x0_2(1, x))
            }
            4 -> {
                val k1: k = t as k
                q1_2.d(this, P9.b_2(k1, 0))
            }
            5 -> {
                val y: L0_2 = t as L0_2
                q1_2.d(this, e_2(y, 24))
            }
            6 -> r1_2.c(this, s_2(t as t_2, null))
            7 -> {
                val gesture = t as f0.I_2
                val handler = H_2(gesture, null)
                val callback = Yi.a_2(gesture, 12)
                val defaultGesture: M_2 = q1_2.a
                C_2.i(l1_2(this, handler, null, null, callback, null))
            }
            8 -> {
                // Kind 8 shares one tracker among first, second and fifth. startRef.c is set from
                // source before any block is built, so fifth receives a ref that already holds
                // that value.
                val tracker = h()
                val startRef = L_2()
                val source = t as h0.L_2
                startRef.c = f_2.u(source).t(0L)
                val first = O1.a_2(1, source, tracker)
                val second = E_2(tracker, this, source, 14)
                val third = h0.E_2(source, 0)
                val fourth = h0.E_2(source, 1)
                val fifth = Ch.d_2(source, startRef, tracker, 9)
                C_2.i(F_2(this, source, first, second, third, fourth, fifth, null))
            }
            9 -> C_2.i(p0.f_2(this, t as p0.b_2, null))
            10 -> {
                val d: MutableState<*> = t as MutableState<*>
                val callback = E3.a_2(d, 2)
                r1_2.c(this, s1_2(callback, null))
            }
            else -> {
                val f = t as z0.f_2
                // The default branch passes f's tryShowContextMenu as a function reference built
                // with k0_2, whose JVM signature string names the bound method.
                val menuRef = k0_2(1, f, z0.f_2::class.java, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 5)
                r1_2.c(this, x0.b_2(menuRef, null))
            }
        }
    }
}
