/*
 * Turns a click into a meeting-detail view-model action chosen by kind, and holds the view model
 * for the callback's lifetime. Since kind is final, a given instance always maps to the same
 * action.
 */
package app.meeting;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.meeting2.AcceptClicked;
import app.meeting2.DeclineClicked;
import app.meeting2.DeleteClicked;
import app.meeting2.DismissClicked;
import app.meeting2.EditClicked;
import app.meeting2.MeetingDetailsViewState;
import app.meeting2.MeetingRejected;
import meeting.ui.model.MeetingMemberUiModel;

/**
 * Kinds 0 to 4 forward one click event to the view model and return Unit.INSTANCE. Any other kind sends
 * nothing and returns a MeetingRejected event.
 */
public final class ContentStateLambda implements Function0 {
    public final int kind;
    public final MeetingDetailViewModel state;

    public ContentStateLambda(MeetingDetailViewModel meetingDetailViewModel, int i) {
        this.kind = i;
        this.state = meetingDetailViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        MeetingMemberUiModel meetingMemberUiModel = null;
        MeetingDetailViewModel meetingDetailViewModel = this.state;
        switch (i) {
            case 0:
                meetingDetailViewModel.onEvent(DismissClicked.INSTANCE);
                break;
            case 1:
                meetingDetailViewModel.onEvent(AcceptClicked.INSTANCE);
                break;
            case 2:
                meetingDetailViewModel.onEvent(DeclineClicked.INSTANCE);
                break;
            case 3:
                meetingDetailViewModel.onEvent(EditClicked.INSTANCE);
                break;
            case 4:
                meetingDetailViewModel.onEvent(DeleteClicked.INSTANCE);
                break;
            default:
                // The view state is read at click time rather than at construction, so the name
                // reflects the latest mate value.
                MeetingDetailsViewState meetingDetailsViewState = (MeetingDetailsViewState) meetingDetailViewModel.getCurrentState();
                if (meetingDetailsViewState != null) {
                    State composeState = meetingDetailsViewState.mate;
                    if (composeState != null) {
                        meetingMemberUiModel = (MeetingMemberUiModel) composeState.getValue();
                    }
                }
                // Any missing link gives an empty name: a null state, a null mate State, a null
                // member or a null getName all end as "". For example, with no current state the
                // result is MeetingRejected("").
                String str = meetingMemberUiModel == null ? "" : meetingMemberUiModel.getName();
                if (str == null) {
                    str = "";
                }
                return new MeetingRejected(str);
        }
        // Only kinds 0 to 4 reach this line, and their event has already been sent through
        // onEvent.
        return Unit.INSTANCE;
    }
}
