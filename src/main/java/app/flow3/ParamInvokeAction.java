/*
 * Replays one of four composable calls as a Function2 of a Composer and an int, using a target
 * object and a boolean flag stored at construction. The kind picks which call runs. Every branch
 * drops the int argument, builds a changed mask with only bit 0 set, and passes the flag and the
 * target in the order that the chosen call takes them. The two constructors differ only in
 * parameter order and set the same fields.
 */
package app.flow3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.flow.FlowState;

import app.ui.DotIndicators;
import app.ui.NavDeepLinkKt;

import app.ui2.NavHostKt;

import androidx.navigation.NavHostController;

import t0.N_2;

import event.IndicatorEvent;

public final class ParamInvokeAction implements Function2 {
    public final int kind;
    public final Object target;

    public ParamInvokeAction(Object target, boolean flag, int x, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Takes flag before target. The stored state is the same as with the first constructor.
     */
    public ParamInvokeAction(boolean flag, Object target, int x, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Declared after the constructors, but because it is final, each constructor assigns it.
     */
    public final boolean flag;

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Targets are cast as follows: 0 to ReminderSettingsViewModel, 1 to IndicatorEvent, 2 to
        // NavHostController, and any other kind to FlowState. A mismatched target throws ClassCastException only
        // when invoked.
        switch (kind) {
            case 0: {
                Composer composer;
                int changed;
                composer = (Composer) p1;
                ((Number) p2).intValue();
                // The mask is always updateChangedFlags(1), whatever changed value the original
                // caller had.
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // NavHostContent and DotIndicator take the flag first, while BottomNavBar and the
                // default call take the target first.
                NavDeepLinkKt.NavHostContent(this.flag, (ReminderSettingsViewModel) this.target, composer, changed);
                break;
            }
            case 1: {
                Composer composer;
                int changed;
                composer = (Composer) p1;
                ((Number) p2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DotIndicators.DotIndicator(this.flag, (IndicatorEvent) this.target, composer, changed);
                break;
            }
            case 2: {
                Composer composer;
                int changed;
                composer = (Composer) p1;
                ((Number) p2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                NavHostKt.BottomNavBar((NavHostController) this.target, this.flag, composer, changed);
                break;
            }
            default: {
                Composer composer;
                int changed;
                composer = (Composer) p1;
                ((Number) p2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                N_2.h((FlowState) this.target, this.flag, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
