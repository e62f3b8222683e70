package app.compose4

import F0.W2_2
import androidx.compose.ui.ZIndexElement

/**
 * index must be a valid position in tabPositions, and that element must be a W2_2. Otherwise the
 * lookup or the cast throws.
 */
class TabIndicator(val index: Int): (List<*>, J0.o_2, Int) -> Unit
{

    override fun invoke(tabPositions: List<*>, composer: J0.o_2, changed: Int)
    {
        val tabPosition = tabPositions[index] as W2_2
        val offsetModifier = androidx.compose.foundation.layout.a_2.k(V0.a_2.a(V0.q_2.c, v1.p_2.m0, E0.y0_2(tabPosition, 2))
            .d(androidx.compose.foundation.layout.c_2.c), 4)
        val composerImpl = composer as J0.t_2
        val indicatorModifier = androidx.compose.foundation.a_2.b(offsetModifier, (composerImpl.j(F0.J_2.a) as F0.I_2).g(), s0.f_2.a(14))
            .d(ZIndexElement(-1.0f))

        // Emits an empty box layout node with the indicator modifier
        val measurePolicy = l0.o_2.d(V0.d_2.c, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = V0.a_2.c(composer, indicatorModifier)
        val constructor = u1.i_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(u1.i_2.f, composer, measurePolicy)
        J0.b_2.z(u1.i_2.e, composer, localMap)
        val setKeyHash = u1.i_2.i
        // The key hash is written when S is set or the slot differs from compositeKeyHash. A
        // matching hash is not written again.
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            W9.o_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        J0.b_2.z(u1.i_2.c, composer, materialized)
        composerImpl.p(true)
    }
}
