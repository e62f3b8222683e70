/*
 * Lays out a full-size container offset by window insets from l0.d_2. It places BackTopBarContent,
 * then N2.a, which gets a flag derived from loading, onRefresh, and content built from source and
 * a remembered J0.i0_2 counter. A second helper scales a color channel value by a factor.
 */
package app.ui2

import Z5.N2
import androidx.compose.foundation.layout.FillElement
import java.util.WeakHashMap

fun PullRefreshContent(
    loading: J0.d0_2?,
    onRefresh: Ij.a_2,
    source: w9.r_2,
    onBackClicked: Ij.a_2,
    composer: J0.o_2,
    changed: Int
) {
    val composerImpl = composer as J0.t_2
    composerImpl.Y(1520184180)
    // The condition tests changed directly, with no per-argument probes, so only the caller's bits
    // and z() decide the Q() branch.
    if ((changed and 0x493) == 1170 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.W(1849434622)
        var counterSlot = composerImpl.K()
        val empty = J0.n_2.a
        if (counterSlot === empty) {
            // The counter starts at 0 and is created once, on the sentinel.
            counterSlot = J0.i0_2(0)
            composerImpl.h0(counterSlot)
        }
        val counter = counterSlot as J0.i0_2
        composerImpl.p(false)
        val insetsCache: WeakHashMap<*, *> = l0.j0_2.u
        val statusBars = l0.d_2.e(composerImpl).f
        val base = V0.q_2.c
        val paddedModifier = l0.e_2.j(base, statusBars)
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
        val columnModifier = u3.z_2.a(paddedModifier.d(fillMaxSize), 0)
        val measurePolicy = l0.t_2.a(l0.k.c, V0.d_2.r0, composerImpl, 0)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = V0.a_2.c(composerImpl, columnModifier)
        val factory = u1.i_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(u1.i_2.f, composerImpl, measurePolicy)
        J0.b_2.z(u1.i_2.e, composerImpl, localMap)
        val setCompositeKeyHash = u1.i_2.i
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            W9.o_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        J0.b_2.z(u1.i_2.c, composerImpl, materialized)
        // 54 is 0x36, which sets both of BackTopBarContent's groups (6 and 0x30), so it probes
        // neither modifier nor onBackClicked.
        BackTopBarContent(base, onBackClicked, composerImpl, 54)
        N2.a(
            loading != null && (loading.value as Boolean), onRefresh, false, fillMaxSize,
            R0.d_2.e(38128814, composerImpl, F0.z_2(14, source, counter)), composerImpl, 27696, 4
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Ch.a_2(loading, onRefresh, source, onBackClicked, changed)
    }
}

// Scales the color's alpha by the factor unless the factor is NaN or at least 1
fun withAlphaFactor(factor: Float, color: Long): Long {
    if (!factor.isNaN() && !(factor >= 1.0f)) {
        // Example: factor 0.5 with c1.t_2.d(color) of 0.8 passes 0.4 on. Zero and negative factors
        // are not filtered out.
        return c1.t_2.b(color, c1.t_2.d(color) * factor, 14)
    }
    return color
}
