/*
 * Provides two composable bodies, chosen by kind, behind one untyped set of fields. Kind 0 comes
 * from the String constructor and draws a bordered box that holds a text field. Its IME action and
 * value-change handler are kept in the composition and rebuilt only when their inputs change. Kind
 * 1 comes from the state constructor and reads two Boolean states. It passes them on to Z5.N2.a
 * together with the back action and a lambda built from the three other states. invoke ignores p3
 * in both branches, so neither body checks its change flags before composing.
 */
package app.ui.text

import app.ui.theme.Palette

/**
 * Fields are stored untyped, and each public constructor fixes kind. invoke casts the fields back
 * to the types that constructor accepted, so a kind that does not match the field contents fails
 * with ClassCastException.
 */
class ScreenContent private constructor(
    @JvmField val kind: Int,
    @JvmField val title: Any?,
    @JvmField val icon: Any?,
    @JvmField val onBack: Function<*>?,
    @JvmField val onSearch: Any?,
    @JvmField val onAction: Any?,
    @JvmField val onTabSelected: Any?
) : Function3<Any?, J0.o_2, Int, Unit> {

    /**
     * Kind 1 expects title and icon to hold Boolean values; onSearch, onAction and onTabSelected
     * are passed on without being read.
     */
    constructor(
        title: J0.g1_2<*>?,
        icon: J0.g1_2<*>?,
        onBack: (() -> Unit)?,
        onSearch: J0.g1_2<*>?,
        onAction: J0.g1_2<*>?,
        onTabSelected: J0.g1_2<*>?
    ) : this(1, title, icon, onBack, onSearch, onAction, onTabSelected)

    /**
     * The parameter order differs from the field order, because onTabSelected is taken fourth here
     * but stored last; invoke reads icon, onBack, onTabSelected, onSearch and onAction back with
     * the types given here.
     */
    constructor(
        title: String?,
        icon: a1.k?,
        onBack: Function1<*, *>?,
        onTabSelected: a1.t_2?,
        onSearch: Function1<*, *>?,
        onAction: Function1<*, *>?
    ) : this(0, title, icon, onBack, onSearch, onAction, onTabSelected)

    override fun invoke(p1: Any?, p2: J0.o_2, p3: Int) {
        when (kind) {
            0 -> {
                // Bordered box holding a single-line text field
                p1 as c0.t_2
                val composer = p2 as J0.t_2
                val modifier = V0.q_2.c
                val fieldModifier = androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.h(modifier, 44f), 1.0f)
                val shapesLocal = F0.L1_2.a
                val boxModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(
                    Y5.B7_2.a(Y5.h5_2.a(fieldModifier, (composer.j(shapesLocal) as F0.K1_2).b), 1f,
                        Palette.outlineColor, (composer.j(shapesLocal) as F0.K1_2).b),
                    Palette.surfaceColor, c1.p_2.a), 20f, 0.0f, 2)
                val alignment = V0.d_2.j0
                val text = title as String?
                val focusManager = icon as a1.k?
                val imeAction = onBack as Function1<*, *>?
                val focusRequester = onTabSelected as a1.t_2?
                val valueListener = onSearch as Function1<*, *>?
                val changeListener = onAction as Function1<*, *>?
                val measurePolicy = l0.o_2.d(alignment, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.l()
                val materialized = V0.a_2.c(composer, boxModifier)
                val factory = u1.i_2.b
                composer.a0()
                // composer.S picks between the factory call and k0; the three J0.b_2.z writes
                // after it run in either case.
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                J0.b_2.z(u1.i_2.f, composer, measurePolicy)
                J0.b_2.z(u1.i_2.e, composer, localMap)
                val setKeyHash = u1.i_2.i
                // The key hash is written again only when composer.S is true or when the stored
                // value differs from the current hash.
                if (composer.S || composer.K() != keyHash) {
                    o_2.v(keyHash, composer, keyHash, setKeyHash)
                }
                J0.b_2.z(u1.i_2.c, composer, materialized)
                // A null title shows as an empty field, but the action lambda and the label lambda
                // still receive the null text itself.
                val value = text ?: ""
                val keyboardOptions = t0.Q_2(1, 3, 115)
                // The bracket opened here is closed by the p(false) after the action is stored;
                // the change listener below uses the same pattern, and the two calls must stay
                // paired.
                composer.W(-1746271574)
                val actionChanged = composer.h(focusManager) or composer.f(text) or composer.f(imeAction)
                var storedAction = composer.K()
                val empty = J0.n_2.a
                // The action is rebuilt when the focus manager, the text or the IME action
                // changed, or when the slot still holds J0.n_2.a; otherwise the lambda from an
                // earlier pass is reused.
                if (actionChanged || storedAction == empty) {
                    storedAction = E0.E_2(focusManager, text, imeAction, 7)
                    composer.h0(storedAction)
                }
                val onImeAction = storedAction as (Any?) -> Unit
                composer.p(false)
                val keyboardActions = t0.P_2(null, null, onImeAction, 47)
                val textColor = Palette.textColor
                val fontWeight = J1.u_2.l0
                val fontSize = Z5.U3_2.e(12)
                val textStyle = F1.P_2(textColor, fontSize, fontWeight, 0L, 5, 0L, null, 16744440)
                val textModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), focusRequester)
                composer.W(-1633490746)
                val listenersChanged = composer.f(valueListener) or composer.f(changeListener)
                var storedChange = composer.K()
                // The two listeners follow the same rule: the handler is rebuilt when either
                // listener changed or on the first pass.
                if (listenersChanged || storedChange == empty) {
                    storedChange = T0.l(valueListener, changeListener, 2)
                    composer.h0(storedChange)
                }
                val onValueChange = storedChange as (Any?) -> Unit
                composer.p(false)
                t0.i_2.a(value, onValueChange, textModifier, false, textStyle, keyboardOptions, keyboardActions, true, 0,
                    0, null, null, null, null, R0.d_2.e(1183455557, composer, Dg.f_2(text, 2)), composer, 102236160,
                    196608, 32280)
                composer.p(true)
            }
            else -> {
                p1 as kk.n_2
                val fill = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.c, 1.0f)
                // These casts are unchecked beyond Boolean, so a state holding any other value
                // throws here.
                val first = (title as J0.g1_2<*>).value as Boolean
                val second = (icon as J0.g1_2<*>).value as Boolean
                Z5.N2.a(first, onBack as () -> Unit, second, fill,
                    R0.d_2.e(373286524, p2, F0.H_2(onSearch as J0.g1_2<*>, onAction as J0.g1_2<*>,
                        onTabSelected as J0.g1_2<*>, 11)), p2, 27648, 0)
            }
        }
    }
}
