package app.shimmer;

import app.meeting5.MeetingInfo;
import app.ui.ComposeUiHelpers;
import app.functions.Callback2;
import J0.o_2;
import wj.B_2;

/**
 * Re-invokes MemberCard with the captured arguments; p2 is only cast-checked.
 */
public final class ShimmerRenderer implements Callback2 {

    public final MeetingInfo meetingInfo;

    public final boolean firstFlag;

    public final boolean secondFlag;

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
        o_2 composer = (o_2) p1;
        ((Number) p2).intValue();
        // changed | 1 always sets the low bit: 4 becomes 5 and 5 stays 5. defaults passes through
        // unchanged.
        ComposeUiHelpers.MemberCard(meetingInfo, this.firstFlag, this.secondFlag, composer, J0.b_2.C(this.changed | 1), this.defaults);
        return B_2.a;
    }
}
