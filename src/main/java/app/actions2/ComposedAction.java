/*
 * Wraps one of two composable screen pieces as a two-argument callback, so a later call with a
 * Composer and a changed-flags number renders it with arguments captured at construction. kind 0
 * renders ScreenComponents.RangeSelector from a list, two float ranges and a one-argument
 * callback. Any other kind renders ScreenComposables2.CollapsingHeader from a modifier, a details
 * model, a toolbar state and a no-argument action. The stored flag is passed to both.
 */
package app.actions2;

import app.session.SessionDetailsModel;
import app.ui.ScreenComponents;
import app.ui.ScreenComposables2;
import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import collapsing.CollapsingToolbarState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.ranges.ClosedFloatingPointRange;

public final class ComposedAction implements Callback2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final boolean flag;

    public final Function function;

    /**
     * Only the last int is stored, as kind; the int before it is not kept.
     */
    public ComposedAction(Object obj, Object obj2, Object obj3, boolean z, Function function, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flag = z;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only 0 picks the range selector; 1, 2 or any other value reaches the header branch.
        switch (this.kind) {
            case 0:
                List data = (List) this.first;
                ClosedFloatingPointRange labelFromEnd = (ClosedFloatingPointRange) this.second;
                ClosedFloatingPointRange labelToEnd = (ClosedFloatingPointRange) this.third;
                // The generic fields are cast per branch, so kind must match the types given to
                // the constructor, or invoke throws ClassCastException.
                Callback1 onRangePartial = (Callback1) this.function;
                // p1 must be a Composer and p2 a Number, or these casts throw before anything is
                // rendered.
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(3073);
                ScreenComponents.RangeSelector(data, labelFromEnd, labelToEnd, this.flag, onRangePartial, composer, i);
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.first;
                SessionDetailsModel details = (SessionDetailsModel) this.second;
                CollapsingToolbarState collapsingState = (CollapsingToolbarState) this.third;
                NoArgAction onBack = (NoArgAction) this.function;
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int size = RecomposeScopeImplKt.updateChangedFlags(1);
                ScreenComposables2.CollapsingHeader(modifier, details, collapsingState, this.flag, onBack, composer2, size);
                return Unit.INSTANCE;
        }
    }
}
