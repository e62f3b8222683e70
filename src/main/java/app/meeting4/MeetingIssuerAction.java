package app.meeting4;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.meeting.pending.CloseMeetingRequest;
import app.meeting.pending.DismissRejectionSheet;
import app.meeting.pending.MeetingRejectedSuccessfully;
import app.meeting.pending.PendingMeetingViewState;

import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel;

import meeting.ui.model.MeetingMemberUiModel;


// Lambda for the pending meeting screen; 'kind' selects the action:
// 0 and 1 dispatch an event to the view model, any other value builds a
// MeetingRejectedSuccessfully event for the meeting's issuer.
public final class MeetingIssuerAction implements Function0 {
    public final MeetingViewModel viewModel;
    public final int kind;

    public MeetingIssuerAction(MeetingViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 dispatch and then return Unit.INSTANCE. Every other kind returns before the final
        // line, giving null if any link in the chain is missing.
        switch (kind) {
            case 0:
                viewModel.dispatchEvent(CloseMeetingRequest.INSTANCE);
                break;
            case 1:
                viewModel.dispatchEvent(DismissRejectionSheet.INSTANCE);
                break;
            default: {
                // Get the current state of the meeting from the view model.
                PendingMeetingViewState state = (PendingMeetingViewState) viewModel.getLoadingState();
                if (state == null) return null;

                // Get the meeting to be rejected from the state, which contains information about the issuer.
                State meetingToBeRejectedState = state.getMeetingToBeRejected();
                if (meetingToBeRejectedState == null) return null;

                // Get the actual MeetingUiModel from the state.
                MeetingUiModel meeting = (MeetingUiModel) meetingToBeRejectedState.getValue();
                if (meeting == null) return null;

                // Get the MeetingMemberUiModel, which represents the meeting's issuer.
                MeetingMemberUiModel issuer = meeting.getMeetingIssuer();
                if (issuer == null) return null;

                // If all data is valid, return a MeetingRejectedSuccessfully event for the issuer.
                return new MeetingRejectedSuccessfully(issuer);
            }
        }
        // Reached only from kinds 0 and 1.
        return Unit.INSTANCE;
    }
}
