package app.ui.compose;

import Ij.p_2;

import J0.o_2;

import wj.B_2;

/** Restart lambda that re-runs one of the activity's composable entry points on recomposition. */
public final class ComposeContentLambda implements p_2 {
    public final int classId;
    public final ComposeActivity this$0;

    /**
     * The flags argument is not stored; the switch below picks the entry point from classId alone.
     */
    public ComposeContentLambda(ComposeActivity composeActivity, int flags, int classId) {
        this.classId = classId;
        this.this$0 = composeActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ComposeActivity composeActivity;
        o_2 composer = (o_2) p0;
        ((Integer) p1).getClass();
        switch (this.classId) {
            // classId 0 re-runs renderWithState; every other value re-runs renderWithSlot.
            case 0:
                composeActivity = this.this$0;
                final int i = J0.b_2.C(1);
                composeActivity.renderWithState(composer, i);
                return B_2.a;
            default:
                composeActivity = this.this$0;
                final int i2 = J0.b_2.C(1);
                composeActivity.renderWithSlot(composer, i2);
                return B_2.a;
        }
    }
}
