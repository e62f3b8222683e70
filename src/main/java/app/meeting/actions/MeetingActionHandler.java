package app.meeting.actions;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import request.details.ActionCount;
import request.details.DismissRequested;
import request.details.RefreshRequested;
import request.details.RequestDetailsViewState;
import request.details.RetryRequested;
import request.details.ShowRejectionSuccess;
import request.details.SubmitRequested;

import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel;

import meeting.ui.model.MeetingMemberUiModel;

import kotlin.Unit;

/**
 * flags selects one action. Cases 0 to 4 have side effects and return Unit.INSTANCE, while case 5 and
 * default return a value instead.
 */
public final class MeetingActionHandler implements Function0 {
    public final AgendaViewModel stateProvider;
    public final int flags;
    public MeetingActionHandler(AgendaViewModel stateProvider, int flags) {
        this.flags = flags;
        this.stateProvider = stateProvider;
    }


    @Override
    public final Object invoke() {
        switch (flags) {
            case 0:
               this.stateProvider.handleEvent(RefreshRequested.INSTANCE);
               break;
            case 1:
               this.stateProvider.handleEvent(RetryRequested.INSTANCE);
               break;
            case 2:
               this.stateProvider.handleEvent(DismissRequested.INSTANCE);
               break;
            case 3:
                // Case 3 starts BuildSlotInfoCoroutine through launch instead of sending an event
                // to handleEvent.
                this.stateProvider.launch(yj.i_2.c, new BuildSlotInfoCoroutine(stateProvider, null  ));
               break;
            case 4: this.stateProvider.handleEvent(SubmitRequested.INSTANCE);
               break;
            case 5:
                // The state may be null. A state of any other type makes the cast throw.
                RequestDetailsViewState rState5 = (RequestDetailsViewState) stateProvider.getState();
                if (rState5 != null) {
                    State meetingIdState = rState5.meetingId;
                    if (meetingIdState != null) {
                        Object obj = meetingIdState.getValue();
                        // A null id value maps to 0, as does a missing state or holder, so
                        // ActionCount(0) can't tell "no meeting" apart from id 0.
                        Integer intValue5 = obj == null ? 0 : (Integer) obj;
                        return new ActionCount(intValue5);
                    }
                }
                return new ActionCount(0);
            default:
                // Returns null if the state, holder, meeting or issuer is missing. Callers must
                // accept null from this branch.
                RequestDetailsViewState rState6 = (RequestDetailsViewState) stateProvider.getState();
                if (rState6 != null) {
                    State meeting = rState6.meetingState;
                    if (meeting != null) {
                        MeetingUiModel meetingModel = (MeetingUiModel) meeting.getValue();
                        if (meetingModel != null) {
                            MeetingMemberUiModel model6 = meetingModel.getMeetingIssuer();
                            if (model6 != null) {
                                return new ShowRejectionSuccess(model6);
                            }
                        }
                    }
                }
               return null;
        }

        return Unit.INSTANCE;
    }


}
