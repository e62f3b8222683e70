package app.meeting4;

import kotlin.jvm.functions.Function0;
import app.functions.Callback1;

import app.meeting.pending.MeetingAccepted;
import app.meeting.pending.OpenRejectionSheet;

import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel;

import meeting.ui.model.MeetingMemberUiModel;

import kotlin.Unit;

// This class serves as a lambda for various meeting actions.
// The 'kind' variable determines which action this lambda should perform.
public final class MeetingActionHandler implements Function0 {
    // The MeetingUiModel contains all the data about the meeting.
    public final MeetingUiModel meeting;
    // 'kind' defines which action is being performed.
    // 0 = MeetingAccepted event, 1 = OpenRejectionSheet event, 2 = reject invitation,
    // 3 = accept invitation, anything else = view details.
    public final int kind;

    // The constructor initializes the class with a meeting model and an action type.
    public MeetingActionHandler(MeetingUiModel meeting, int kind) {
        super();
        this.meeting = meeting;
        this.kind = kind;
    }

    // The invoke method is the core of the lambda.
    // It is called when the UI action (e.g., a button click) occurs.
    @Override
    public Object invoke() {
        // Only kinds 0 and 1 return an event. Kinds 2 and above, and negative kinds, return Unit.INSTANCE
        // even when no callback is set.
        switch (kind) {
            // This returns null rather than an event when the meeting has no issuer.
            case 0: { // Accept meeting action
                // Get the meeting issuer.
                MeetingMemberUiModel issuer = meeting.getMeetingIssuer();
                // Return a MeetingAccepted event.
                return (issuer != null) ? new MeetingAccepted(issuer) : null;
            }
            case 1: { // Open rejection sheet action
                // Return an OpenRejectionSheet event.
                return new OpenRejectionSheet(meeting);
            }
            case 2: { // Reject invitation action
                // Call the onRejectInvitationClicked callback if it exists.
                Callback1 callback = meeting.getOnRejectInvitationClicked();
                // The reject and accept callbacks receive the whole meeting, while the
                // view-details callback receives only its unique id.
                if (callback != null) callback.invoke(meeting);
                return Unit.INSTANCE;
            }
            case 3: { // Accept invitation action
                // Call the onAcceptInvitationClicked callback if it exists.
                Callback1 callback = meeting.getOnAcceptInvitationClicked();
                if (callback != null) callback.invoke(meeting);
                return Unit.INSTANCE;
            }
            default: {
                // Call the onViewDetails callback with the meeting's unique ID.
                Callback1 callback = meeting.getOnViewDetails();
                if (callback != null) callback.invoke(meeting.getUniqueId());
                return Unit.INSTANCE;
            }
        }
    }
}
