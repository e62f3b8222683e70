package app.flow3;

import app.flow.FlowState;

import app.ui.DotIndicators;
import app.ui.NavDeepLinkKt;

import app.ui2.NavHostKt;

import k3.D_2;

import t0.N_2;

import event.IndicatorEvent;

import wj.B_2;

/**
 * Calls one composable with the stored target and flag. The kind decides both the callee and the
 * type the target is cast to.
 */
public final class ParamInvokeAction implements Ij.p_2 {
    public final int kind;
    public final Object target;

    /**
     * Both constructors differ only in parameter order and store the same fields. The parameter x
     * is never stored.
     */
    public ParamInvokeAction(Object target, boolean flag, int x, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    public ParamInvokeAction(boolean flag, Object target, int x, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    public final boolean flag;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Targets are cast as follows: 0 to ReminderSettingsViewModel, 1 to IndicatorEvent, 2 to
        // D_2, and any other kind to FlowState. A mismatched target throws ClassCastException only
        // when invoked.
        switch (kind) {
            case 0: {
                J0.o_2 composer;
                int changed;
                composer = (J0.o_2) p1;
                ((Number) p2).intValue();
                // The changed argument is always built from 1, whatever p2 holds.
                changed = J0.b_2.C(1);
                NavDeepLinkKt.NavHostContent(this.flag, (ReminderSettingsViewModel) this.target, composer, changed);
                break;
            }
            case 1: {
                J0.o_2 composer;
                int changed;
                composer = (J0.o_2) p1;
                ((Number) p2).intValue();
                changed = J0.b_2.C(1);
                DotIndicators.DotIndicator(this.flag, (IndicatorEvent) this.target, composer, changed);
                break;
            }
            case 2: {
                J0.o_2 composer;
                int changed;
                composer = (J0.o_2) p1;
                ((Number) p2).intValue();
                changed = J0.b_2.C(1);
                NavHostKt.BottomNavBar((D_2) this.target, this.flag, composer, changed);
                break;
            }
            default: {
                J0.o_2 composer;
                int changed;
                composer = (J0.o_2) p1;
                ((Number) p2).intValue();
                changed = J0.b_2.C(1);
                N_2.h((FlowState) this.target, this.flag, composer, changed);
                break;
            }
        }
        return B_2.a;
    }
}
