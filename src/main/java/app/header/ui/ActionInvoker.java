package app.header.ui;

import app.meetings.ProfileDetails;
import app.functions.NoArgAction;
import wj.B_2;

/**
 * Runs one ProfileDetails callback chosen by kind: 0 verify, 1 profile, 2 back, and any other
 * value starts video. A null callbacks makes every kind a no-op.
 */
public final class ActionInvoker implements NoArgAction {
    public final int kind;

    public final ProfileDetails callbacks;

    public ActionInvoker(ProfileDetails profileDetails, int i) {
        this.kind = i;
        this.callbacks = profileDetails;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProfileDetails profileDetails = this.callbacks;
                // The callback's own return value is discarded; B_2.a is always returned.
                if (profileDetails != null) {
                    profileDetails.onVerifyClick.invoke();
                }
                return B_2.a;
            case 1:
                ProfileDetails profileDetails2 = this.callbacks;
                if (profileDetails2 != null) {
                    profileDetails2.onProfileClick.invoke();
                }
                return B_2.a;
            case 2:
                ProfileDetails profileDetails3 = this.callbacks;
                if (profileDetails3 != null) {
                    profileDetails3.onBackButton.invoke();
                }
                return B_2.a;
            default:
                ProfileDetails profileDetails4 = this.callbacks;
                if (profileDetails4 != null) {
                    profileDetails4.onStartVideo.invoke();
                }
                return B_2.a;
        }
    }
}
