/*
 * Bridges a Compose restart callback to ComposeActivity. When it is invoked with a composer, it
 * picks one of the activity's two render methods by classId and calls it with changed flags
 * derived from 1.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda that re-runs one of the activity's composable entry points on recomposition. */
public final class ComposeContentLambda implements Function2<Composer, Integer, Unit> {
    public final int classId;
    public final ComposeActivity this$0;

    public ComposeContentLambda(ComposeActivity composeActivity, int flags, int classId) {
        this.classId = classId;
        this.this$0 = composeActivity;
    }

    @Override
    public final Unit invoke(Composer p0, Integer p1) {
        ComposeActivity composeActivity;
        Composer composer = p0;
        // The Integer argument is only checked for null here; its value is not used.
        p1.getClass();
        // classId 0 selects renderWithState; every other value, including 1, falls to
        // renderWithSlot.
        switch (this.classId) {
            case 0:
                composeActivity = this.this$0;
                final int i = RecomposeScopeImplKt.updateChangedFlags(1);
                composeActivity.renderWithState(composer, i);
                return Unit.INSTANCE;
            default:
                composeActivity = this.this$0;
                final int i2 = RecomposeScopeImplKt.updateChangedFlags(1);
                composeActivity.renderWithSlot(composer, i2);
                return Unit.INSTANCE;
        }
    }
}
