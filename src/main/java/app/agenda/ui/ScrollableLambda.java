package app.agenda.ui;

import app.agenda.ui2.SwitchFunction1;
import app.camera.ReflectionHelpers;
import app.compose.util.StateSetLambda;

/**
 * Kind 0 comes from the first constructor; every other kind comes from the second constructor's
 * last argument.
 */
public final class ScrollableLambda implements Ij.q_2 {
    public final int kind;
    public final boolean enabled;
    public final Object interactionSource;
    public final Object state;

    /**
     * In kind 0, state and interactionSource both hold composable lambdas despite their names.
     * They are passed to F0.D_2.d.
     */
    public ScrollableLambda(boolean z, R0.c_2 composableLambda, R0.c_2 composableLambda2) {
        this.kind = 0;
        this.enabled = z;
        this.state = composableLambda;
        this.interactionSource = composableLambda2;
    }

    /**
     * Kind 1 expects obj to be F0.d0_2 colors. Other non-zero kinds expect t0.t0_2. Both expect
     * kVar as the j0.k source.
     */
    public ScrollableLambda(Object obj, boolean z, j0.k kVar, int i) {
        this.kind = i;
        this.state = obj;
        this.enabled = z;
        this.interactionSource = kVar;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        boolean z = true;
        Object obj4 = this.interactionSource;
        boolean z2 = this.enabled;
        Object obj5 = this.state;
        switch (i) {
            case 0:
                float fFloatValue = ((Number) obj).floatValue();
                J0.o_2 composer = (J0.o_2) obj2;
                int iIntValue = ((Number) obj3).intValue();
                J0.t_2 composerImpl = (J0.t_2) composer;
                // When bits 6 of the flags are unset, they are filled with 4 or 2 from
                // composerImpl.c on the float argument.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composerImpl.c(fFloatValue) ? 4 : 2;
                }
                if (composerImpl.N(iIntValue & 1, (iIntValue & 19) != 18)) {
                    // When enabled, the incoming float is ignored and 1.0 is drawn instead.
                    if (z2) {
                        fFloatValue = 1.0f;
                    }
                    F0.D_2.d((R0.c_2) obj5, (Ij.p_2) obj4, fFloatValue, composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                break;
            case 1:
                F0.C0_2 phase = (F0.C0_2) obj;
                J0.o_2 composer2 = (J0.o_2) obj2;
                ((Number) obj3).intValue();
                J0.t_2 composerImpl2 = (J0.t_2) composer2;
                composerImpl2.W(1423138213);
                F0.d0_2 colors = (F0.d0_2) obj5;
                F0.C0_2 focusedPhase = F0.C0_2.Focused;
                composerImpl2.W(727091888);
                J0.g1_2 focusedState = Z5.M2_2.b((j0.k) obj4, composerImpl2, 0);
                // Disabled always uses colors.r. Enabled uses p when the focused state is true and
                // q otherwise.
                long color = !z2 ? colors.r : ((Boolean) focusedState.getValue()).booleanValue() ? colors.p : colors.q;
                J0.g1_2 colorState = J0.b_2.y(new c1.t_2(color), composerImpl2);
                composerImpl2.p(false);
                return ReflectionHelpers.rememberLong(composerImpl2, false, ((c1.t_2) colorState.getValue()).a);
            default:
                V0.t_2 modifier = (V0.t_2) obj;
                J0.o_2 composer3 = (J0.o_2) obj2;
                ((Number) obj3).intValue();
                t0.t0_2 scrollerPosition = (t0.t0_2) obj5;
                J0.l0_2 orientationState = scrollerPosition.f;
                J0.t_2 composerImpl3 = (J0.t_2) composer3;
                composerImpl3.W(805428266);
                boolean isRtl = composerImpl3.j(v1.p0_2.n) == S1.m_2.Rtl;
                // Scrolling is reversed unless the layout is right-to-left and horizontal
                if ((h0.n0_2) orientationState.getValue() != h0.n0_2.Vertical && isRtl) {
                    z = false;
                }
                // A new SwitchFunction1 is remembered whenever scrollerPosition changes or nothing
                // is stored yet.
                boolean zF = composerImpl3.f(scrollerPosition);
                Object objK = composerImpl3.K();
                J0.Y_2 empty = J0.n_2.a;
                if (zF || objK == empty) {
                    objK = new SwitchFunction1(scrollerPosition, 6);
                    composerImpl3.h0(objK);
                }
                J0.d0_2 mutableStateY = J0.b_2.y((Ij.l) objK, composerImpl3);
                // The h0.q_2 state is remembered with no key, so it is built once and keeps the
                // first mutableStateY.
                Object obj6 = composerImpl3.K();
                if (obj6 == empty) {
                    StateSetLambda stateSetLambda = new StateSetLambda(mutableStateY, 8);
                    h0.q_2 scrollableStateImpl = new h0.q_2(stateSetLambda);
                    composerImpl3.h0(scrollableStateImpl);
                    obj6 = scrollableStateImpl;
                }
                h0.J0_2 scrollableState = (h0.J0_2) obj6;
                // The non-short-circuit | makes both f calls run every time, even when the first
                // is already true.
                boolean zF2 = composerImpl3.f(scrollableState) | composerImpl3.f(scrollerPosition);
                Object objK2 = composerImpl3.K();
                if (zF2 || objK2 == empty) {
                    objK2 = new t0.s0_2(scrollableState, scrollerPosition);
                    composerImpl3.h0(objK2);
                }
                // Scrolling is enabled only when enabled is true and scrollerPosition.b is
                // non-zero. For example, b at 0.0 disables it.
                V0.t_2 modifier2B = androidx.compose.foundation.gestures.a_2.b((t0.s0_2) objK2, (h0.n0_2) orientationState.getValue(), z2 && scrollerPosition.b.h() != 0.0f, z, (j0.k) obj4);
                composerImpl3.p(false);
                return modifier2B;
        }
        return wj.B_2.a;
    }
}
