package app.shimmer;

import A2.P_2;
import A2.Y_2;
import app.lifecycle.NavListenerBinder;
import android.content.Context;
import android.view.View;
import androidx.lifecycle.h;
import androidx.lifecycle.x_2;
import app.functions.Callback1;
import app.animation.G_2;
import app.animation.g0_2;
import app.animation.h0_2;
import app.animation.k0_2;
import app.animation.n0_2;
import F0.J2;
import J0.J_2;
import J0.d0_2;
import J0.g1_2;
import j0.m_2;
import k3.l;
import l0.j0_2;
import l3.i_2;
import l3.k;
import o0.S_2;
import Sj.C_2;
import Sj.y_2;
import t0.y0_2;
import v1.M_2;
import v1.N_2;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Undoes one registration chosen by kind. owner and target are cast per kind, so the constructor
 * arguments must match the kind.
 */
public final class DisposableAction implements J_2 {
    public final int kind;

    public final Object owner;

    public final Object target;

    public DisposableAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        switch (i) {
            case 0:
                // Kind 0 starts work rather than removing something. A new ProgressCollector over
                // the target state is handed to C_2.w with the owner.
                C_2.w((y_2) owner, null, null, new ProgressCollector((J2) target, null), 3);
                return;
            case 1:
                ((l) owner).m0.w((h) target);
                return;
            case 2:
                ((NavListenerBinder) owner).navBackStackEntry.m0.w((h) target);
                return;
            case 3:
                d0.J_2 animationOwner = (d0.J_2) owner;
                G_2 it = (G_2) target;
                animationOwner.a.l(it);
                return;
            case 4:
                n0_2 registry = (n0_2) owner;
                n0_2 it2 = (n0_2) target;
                registry.j.remove(it2);
                return;
            case 5:
                n0_2 registry2 = (n0_2) owner;
                // The target's current value may be null, and then nothing is removed.
                g0_2 animatedValueState = (g0_2) ((h0_2) target).b.getValue();
                if (animatedValueState != null) {
                    k0_2 stateHolder = animatedValueState.c;
                    registry2.i.remove(stateHolder);
                }
                return;
            case 6:
                n0_2 registry3 = (n0_2) owner;
                k0_2 it3 = (k0_2) target;
                registry3.i.remove(it3);
                return;
            case 7:
                ((x_2) owner).i().w((d.e_2) target);
                return;
            case 8:
                j0_2 host = (j0_2) owner;
                View view = (View) target;
                // host.s counts users. Only the dispose that brings it to 0 clears the view's tags
                // and removes the attach listener. With s at 2, the first dispose only leaves 1.
                if (--host.s == 0) {
                    WeakHashMap tags = Y_2.a;
                    P_2.k(view, null);
                    Y_2.o(view, null);
                    view.removeOnAttachStateChangeListener(host.t);
                }
                return;
            case 9:
                ((l) owner).m0.w((k) target);
                return;
            case 10:
                // Every entry in the owner's current list is passed to the target's b() result.
                for (l entry : (List<l>) ((g1_2) owner).getValue()) {
                    ((i_2) target).b().b(entry);
                }
                return;
            case 11:
                ((S_2) owner).Y.k(target);
                return;
            case 12:
                d0_2 mutableState = (d0_2) owner;
                m_2 value = (m_2) mutableState.getValue();
                // Only a non-null value is reported, and the state is reset to null afterwards, so
                // a second dispose does nothing. A null callback still clears the state.
                if (value != null) {
                    j0.l action = new j0.l(value);
                    j0.k callback = (j0.k) target;
                    if (callback != null) {
                        callback.b(action);
                    }
                    mutableState.setValue(null);
                }
                return;
            case 13:
                ((y0_2) owner).c.remove((Callback1) target);
                return;
            case 14:
                Context context = (Context) owner;
                M_2 component = (M_2) target;
                // This goes through getApplicationContext(), so registration must also have used
                // the application context for it to take effect.
                context.getApplicationContext().unregisterComponentCallbacks(component);
                return;
            default:
                Context context2 = (Context) owner;
                N_2 component2 = (N_2) target;
                context2.getApplicationContext().unregisterComponentCallbacks(component2);
                return;
        }
    }
}
