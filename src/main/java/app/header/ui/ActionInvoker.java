/*
 * Zero-argument action that forwards to one callback on a ProfileDetails, chosen by kind: 0 calls
 * onVerifyClick, 1 onProfileClick, 2 onBackButton and any other value onStartVideo. When the
 * ProfileDetails is null, no kind calls anything and invoke still returns Unit.
 */
package app.header.ui;

import app.meetings.ProfileDetails;
import app.functions.NoArgAction;
import kotlin.Unit;

public final class ActionInvoker implements NoArgAction {
    public final int kind;

    public final ProfileDetails callbacks;

    /**
     * callbacks may be null; invoke checks it before each call.
     */
    public ActionInvoker(ProfileDetails profileDetails, int i) {
        this.kind = i;
        this.callbacks = profileDetails;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ProfileDetails profileDetails = this.callbacks;
                // The callback's own return value is discarded; Unit.INSTANCE is always returned.
                if (profileDetails != null) {
                    profileDetails.onVerifyClick.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ProfileDetails profileDetails2 = this.callbacks;
                if (profileDetails2 != null) {
                    profileDetails2.onProfileClick.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                ProfileDetails profileDetails3 = this.callbacks;
                if (profileDetails3 != null) {
                    profileDetails3.onBackButton.invoke();
                }
                return Unit.INSTANCE;
            // Any kind outside 0 to 2, such as 3 or -1, calls onStartVideo.
            default:
                ProfileDetails profileDetails4 = this.callbacks;
                if (profileDetails4 != null) {
                    profileDetails4.onStartVideo.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
