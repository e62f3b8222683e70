/*
 * Builds a padded container with an icon control wired to onBackClicked, followed by text from
 * string resource 2131820948. Three one-line helpers wrap a name in Q2.e_2. BackTopBarContent
 * turns changed into dirty, takes the Q() branch when its bits allow, and hands modifier,
 * onBackClicked and changed to Cc.b_2 at the end.
 */
package app.ui2

import Z5.U3_2
import Z5.s3_2

fun BackTopBarContent(
    modifier: V0.t_2,
    onBackClicked: Ij.a_2,
    composer: J0.o_2,
    changed: Int
) {
    val composerImpl = composer as J0.t_2
    composerImpl.Y(-1512233745)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.h(onBackClicked)) 32 else 16
    }
    // The 0x13 mask checks bit 0 and the low bit of each parameter group. Example: changed 0, f
    // and h both false give 2 + 16 = 18, which matches.
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val horizontalPadding = I8.c_2.b(composerImpl, 2131100738)
        val verticalPadding = 10f
        val paddedModifier = androidx.compose.foundation.layout.a_2.l(modifier, horizontalPadding, verticalPadding)
        val center = V0.d_2.p0
        val measurePolicy = l0.a0_2.a(l0.k.a, center, composerImpl, 48)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = V0.a_2.c(composerImpl, paddedModifier)
        val factory = u1.i_2.b
        composerImpl.a0()
        // k(factory) is called when S is true, and k0() otherwise.
        if (composerImpl.S) {
            composerImpl.k(factory)
        } else {
            composerImpl.k0()
        }
        J0.b_2.z(u1.i_2.f, composerImpl, measurePolicy)
        J0.b_2.z(u1.i_2.e, composerImpl, localMap)
        val setCompositeKeyHash = u1.i_2.i
        // The key hash is written on the S path, or when the value read back from K() differs from
        // it.
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            W9.o_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        J0.b_2.z(u1.i_2.c, composerImpl, materialized)
        val iconColor = V9.c_2.a
        s3_2.a(
            null, V9.c_2.b, 2131165432, c1.t_2(iconColor), false, onBackClicked, composerImpl,
            ((dirty shl 12) and 0x70000) or 0xc30, 17
        )
        l0.e_2.b(composerImpl, androidx.compose.foundation.layout.c_2.p(V0.q_2.c, verticalPadding))
        F0.z3_2.b(
            J.g_2.c(composerImpl, 2131820948), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            F1.P_2.a(V9.k.a.g, 0L, U3_2.e(16), null, null, 0L, 0, 0L, null, null, 16777213),
            composerImpl, 0, 0, 65534
        )
        composerImpl.p(true)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = Cc.b_2(modifier, onBackClicked, changed, 5)
    }
}

/**
 * preferenceKey, namedKey and keyFor have identical bodies: each returns a new Q2.e_2 of the name.
 */
fun preferenceKey(name: String): Q2.e_2 {
    return Q2.e_2(name)
}

fun namedKey(name: String): Q2.e_2 {
    return Q2.e_2(name)
}

fun keyFor(name: String): Q2.e_2 {
    return Q2.e_2(name)
}
