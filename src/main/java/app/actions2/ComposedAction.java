package app.actions2;

import app.session.SessionDetailsModel;
import app.ui.ScreenComponents;
import app.ui.ScreenComposables2;
import app.functions.Callback1;
import app.functions.Callback2;
import app.functions.NoArgAction;
import J0.o_2;
import V0.t_2;
import java.util.List;
import collapsing.y_2;
import wj.B_2;
import wj.c_2;

/**
 * Dispatches on kind. 0 renders RangeSelector and any other value renders CollapsingHeader. first,
 * second, third and function are cast per kind, so the constructor arguments must match the kind
 * passed.
 */
public final class ComposedAction implements Callback2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final boolean flag;

    public final c_2 function;

    /**
     * The int i argument is ignored; only i2 sets kind.
     */
    public ComposedAction(Object obj, Object obj2, Object obj3, boolean z, c_2 function, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flag = z;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                List data = (List) this.first;
                Oj.a_2 labelFromEnd = (Oj.a_2) this.second;
                Oj.a_2 labelToEnd = (Oj.a_2) this.third;
                Callback1 onRangePartial = (Callback1) this.function;
                o_2 composer = (o_2) p1;
                ((Number) p2).intValue();
                int i = J0.b_2.C(3073);
                ScreenComponents.RangeSelector(data, labelFromEnd, labelToEnd, this.flag, onRangePartial, composer, i);
                return B_2.a;
            default:
                t_2 modifier = (t_2) this.first;
                SessionDetailsModel details = (SessionDetailsModel) this.second;
                y_2 collapsingState = (y_2) this.third;
                NoArgAction onBack = (NoArgAction) this.function;
                o_2 composer2 = (o_2) p1;
                ((Number) p2).intValue();
                int size = J0.b_2.C(1);
                ScreenComposables2.CollapsingHeader(modifier, details, collapsingState, this.flag, onBack, composer2, size);
                return B_2.a;
        }
    }
}
