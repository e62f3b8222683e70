/*
 * Two-argument composable callback that renders ComposeUiHelpers.MemberCard for a stored meeting
 * and two flags, using the Composer passed as its first argument. The stored defaults pass through
 * unchanged.
 */
package app.shimmer;

import app.meeting5.MeetingInfo;
import app.ui.ComposeUiHelpers;
import app.functions.Callback2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ShimmerRenderer implements Callback2 {

    public final MeetingInfo meetingInfo;

    public final boolean firstFlag;

    public final boolean secondFlag;

    /**
     * Each invoke ORs this with 1 before updateChangedFlags, so 6 becomes 7, while an odd value
     * such as 5 stays 5.
     */
    public final int changed;

    public final int defaults;

    public ShimmerRenderer(MeetingInfo meetingInfo, boolean z, boolean z2, int i, int i2) {
        this.meetingInfo = meetingInfo;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MeetingInfo meetingInfo = this.meetingInfo;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        ComposeUiHelpers.MemberCard(meetingInfo, this.firstFlag, this.secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
