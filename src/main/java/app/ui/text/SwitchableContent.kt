package app.ui.text

class SwitchableContent private constructor(
    @JvmField val kind: Int,
    @JvmField val index: Int,
    @JvmField val content: Any?
) : Function3<Any?, J0.o_2, Int, Unit> {

    /**
     * Kind 0: the style becomes content, and the kind-0 branch casts it back to F1.P_2.
     */
    constructor(index: Int, style: F1.P_2) : this(0, index, style)

    /**
     * kind is stored unchanged; any value other than 0 or 1 takes the image branch.
     */
    constructor(content: Function<*>, index: Int, kind: Int) : this(kind, index, content)

    override fun invoke(p1: Any?, p2: J0.o_2, p3: Int) {
        when (kind) {
            0 -> {
                // Button label: the string resource at index, drawn with the given style
                p1 as l0.c0_2
                // Masking with 0x11 keeps bits 0x10 and 0x01; equality with 16 needs 0x10 set and
                // 0x01 clear, e.g. p3 = 0x10 matches, 0x11 does not.
                if ((p3 and 0x11) == 16 && (p2 as J0.t_2).z()) {
                    (p2 as J0.t_2).Q()
                } else {
                    F0.z3_2.b(J.g_2.c(p2, index), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        content as F1.P_2, p2, 0, 0, 65534)
                }
            }
            1 -> {
                // Lazy list item: forwards the item scope and index to the stored composable lambda
                val itemScope = p1 as androidx.compose.foundation.lazy.a_2?
                var changed = p3
                // When neither bit 2 nor bit 4 is set, exactly one is added: 4 if f(itemScope)
                // returns true, else 2.
                if ((changed and 6) == 0) {
                    changed = changed or if ((p2 as J0.t_2).f(itemScope)) 4 else 2
                }
                // 0x13 keeps bits 0x10, 0x02 and 0x01; the result is 18 only with 0x10 and 0x02
                // set and 0x01 clear.
                val shouldRun = (changed and 0x13) != 18
                val composer = p2 as J0.t_2
                if (composer.N(changed and 1, shouldRun)) {
                    (content as R0.c_2).invoke(itemScope, index, composer, changed and 0xe)
                } else {
                    composer.Q()
                }
            }
            else -> {
                // Image at index on the given modifier, only when a click action is present
                val modifier = p1 as V0.t_2
                var changed = p3
                if ((changed and 6) == 0) {
                    changed = changed or if ((p2 as J0.t_2).f(modifier)) 4 else 2
                }
                if ((changed and 0x13) == 18 && (p2 as J0.t_2).z()) {
                    (p2 as J0.t_2).Q()
                } else {
                    // With a null action nothing is drawn in this branch.
                    val onClick = content as (() -> Unit)?
                    if (onClick != null) {
                        // Shifting left by 3 moves bits 0x0e into 0x70, e.g. changed = 4 gives 32.
                        com.bumptech.glide.d_2.f(index, modifier, 0.0f, 0L, 0L, 0L, null, false, 0L, 0L, onClick, p2,
                            (changed shl 3) and 0x70, 0, 1020)
                    }
                }
            }
        }
    }
}
