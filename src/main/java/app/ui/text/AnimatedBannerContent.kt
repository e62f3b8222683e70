package app.ui.text

import app.ui.theme.Palette

class AnimatedBannerContent(
    @JvmField val state: J0.d0_2<*>,
    @JvmField val label: String,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val onDismiss: Function1<*, *>,
    @JvmField val onLayout: Function1<*, *>,
    @JvmField val colors: v1.L0_2,
    @JvmField val modifier: V0.t_2,
    @JvmField val bannerContent: J0.g1_2<*>
) : Function3<Any?, J0.o_2, Int, Unit> {

    override fun invoke(p1: Any?, p2: J0.o_2, p3: Int) {
        p1 as c0.t_2
        val composer = p2 as J0.t_2
        // Paired with the p(false) after the stored action is read; the two must stay matched.
        composer.W(-1224400529)
        // The action is rebuilt only if one of these inputs changed or nothing is stored yet;
        // otherwise the stored lambda is reused.
        val changed = composer.f(state) or composer.f(label) or composer.f(onClick) or composer.f(onDismiss) or
            composer.g(false) or composer.f(onLayout) or composer.f(colors)
        var remembered = composer.K()
        if (changed || remembered == J0.n_2.a) {
            val action = Ha.l(state, label, onClick, onDismiss, onLayout, colors)
            composer.h0(action)
            remembered = action
        }
        val onButtonClick = remembered as () -> Unit
        composer.p(false)
        F0.y0_2.a(onButtonClick,
            androidx.compose.foundation.layout.c_2.m(androidx.compose.foundation.a_2.b(Y5.h5_2.a(V0.q_2.c, s0.f_2.a),
                Palette.surfaceColor, c1.p_2.a), 40f).d(modifier), false,
            R0.d_2.e(-307320282, composer, Bd.b_2(bannerContent, 2)), composer, 24576, 12)
    }
}
