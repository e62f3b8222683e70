package app.ui.screen

import F0.A3_2
import F0.B3_2
import F0.I_2
import F0.J_2
import F0.K1_2
import F0.L1_2
import F0.z3_2
import F1.P_2
import J0.o_2
import J0.t_2
import V0.q_2
import Y5.h5_2
import Y5.z6_2
import l0.a0_2
import l0.k
import o0.x_2
import u1.i_2

/**
 * The first constructor always gives kind 0. The second takes kind from the caller.
 */
class ContentLambda : (Any?, Any?) -> Any? {
    // 0: icon and text row; 1 and 2: item content looked up by index.
    val kind: Int

    val index: Int
    val content: Any?

    constructor(index: Int, content: () -> Any?) {
        this.kind = 0
        this.index = index
        this.content = content
    }

    constructor(content: x_2, index: Int, kind: Int) {
        this.kind = kind
        this.content = content
        this.index = index
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                val ui = composer as o_2
                // When the low two bits of changed equal 2 and z() is true, only Q() runs and
                // nothing else in this branch happens.
                if (((changed as Number).toInt() and 3) == 2 && (ui as t_2).z()) {
                    (ui as t_2).Q()
                } else {
                    val impl = ui as t_2
                    val shape = (impl.j(L1_2.a) as K1_2).a
                    val modifier = q_2.c
                    val filled = androidx.compose.foundation.layout.c_2.d(h5_2.a(modifier, shape), 1.0f)
                    val colorsLocal = J_2.a
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(filled, (impl.j(colorsLocal) as I_2).k(), c1.p_2.a),
                        20f
                    )
                    val verticalAlignment = V0.d_2.p0
                    val arrangement = k.e
                    val textProvider = content as () -> Any?
                    val measurePolicy = a0_2.a(arrangement, verticalAlignment, ui, 54)
                    val keyHash = impl.T.hashCode()
                    val locals = impl.l()
                    val materialized = V0.a_2.c(ui, rowModifier)
                    val nodeFactory = i_2.b
                    impl.a0()
                    // The same S flag that chooses k(nodeFactory) over k0() also forces the key
                    // hash to be written below.
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.k0()
                    }
                    J0.b_2.z(i_2.f, ui, measurePolicy)
                    J0.b_2.z(i_2.e, ui, locals)
                    val setKeyHash = i_2.i
                    // The hash is written when S is set or when K() differs from it, so an
                    // unchanged hash is never set again.
                    if (impl.S || impl.K() != keyHash) {
                        W9.o_2.v(keyHash, impl, keyHash, setKeyHash)
                    }
                    J0.b_2.z(i_2.c, ui, materialized)
                    // In kind 0, index is not a lookup position. It is passed straight to z6_2.a.
                    z6_2.a(modifier, index, null, null, ui, 6, 12)
                    l0.e_2.b(ui, androidx.compose.foundation.layout.a_2.o(modifier, 8f, 0.0f, 0.0f, 0.0f, 14))
                    // The provider must return a String, or the cast throws.
                    val text = textProvider.invoke() as String
                    val typographyLocal = B3_2.b
                    val textComposer = ui as t_2
                    z3_2.b(
                        text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        P_2.a(
                            (textComposer.j(typographyLocal) as A3_2).j, (textComposer.j(colorsLocal) as I_2).g(),
                            0L, null, null, 0L, 0, 0L, null, null, 16777214
                        ),
                        ui, 0, 0, 65534
                    )
                    impl.p(true)
                }
            }
            1 -> {
                val ui = composer as o_2
                val flags = (changed as Number).toInt()
                // shouldCompose is false only when the low two bits are exactly 2. forced is bit 0
                // alone.
                val shouldCompose = (flags and 3) != 2
                val forced = flags and 1
                val impl = ui as t_2
                if (impl.N(forced, shouldCompose)) {
                    val provider = content as n0.j_2
                    val intervals = provider.b.b
                    // g(index) finds the interval that contains index, and local is the offset
                    // from that interval's start. For example, an interval starting at 10 with
                    // index 13 gives local 3.
                    val interval = intervals.g(index)
                    val local = index - interval.a
                    (interval.c as n0.g_2).c.invoke(provider.c, local, impl, 0)
                } else {
                    impl.Q()
                }
            }
            else -> {
                val ui = composer as o_2
                val flags = (changed as Number).toInt()
                val shouldCompose = (flags and 3) != 2
                val forced = flags and 1
                val impl = ui as t_2
                if (impl.N(forced, shouldCompose)) {
                    // This is the same offset lookup as kind 1, but the intervals come from b.i()
                    // and the item body from p0.k's b.
                    val intervals = (content as p0.q_2).b.i()
                    val interval = intervals.g(index)
                    val local = index - interval.a
                    val item = (interval.c as p0.k).b
                    item.invoke(p0.t_2.a, local, impl, 0)
                } else {
                    impl.Q()
                }
            }
        }

        // Every branch ends here, so the result is always Unit.
        return Unit
    }
}
