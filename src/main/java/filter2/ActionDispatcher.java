/*
 * Wraps a UserViewModel as a two-argument Compose callback whose invoke draws one of two filter
 * screens for it, picked by the kind fixed at construction.
 */
package filter2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.registration.UserViewModel;

import app.ui.ChooseEventScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionDispatcher implements Function2<Object, Object, Object> {
    public final int kind;
    public final UserViewModel target;

    /**
     * The middle int is accepted but not kept; only the third argument becomes kind.
     */
    public ActionDispatcher(UserViewModel userViewModel, int i, int i2) {
        this.kind = i2;
        this.target = userViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // A non-Composer first argument or a non-Integer second argument throws
        // ClassCastException; the Integer's value is read and dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A kind of 0 renders the collapsed filter screen. Any other value renders the full
        // screen. Both pass updateChangedFlags(1).
        switch (i) {
            case 0:
                ChooseEventScreenKt.FilterScreenCollapsed(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                ChooseEventScreenKt.FilterScreen(this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
        }
    }
}
