/*
 * Turns one meeting-details action code into either an event sent to AgendaViewModel or a value
 * built from its current view state. Codes 0 to 4 each send one singleton event through
 * handleEvent and return Unit. Code 5 and all other codes read getLoadingState and return an
 * ActionCount, a ShowRejectionSuccess or null.
 */
package app.meeting.actions;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;

import request.details.ActionCount;
import request.details.LoadAgenda;
import request.details.LoadDetails;
import request.details.LoadPage;
import request.details.LoadSlot;
import request.details.LoadSlotInfo;
import request.details.RequestDetailsViewState;
import request.details.ShowRejectionSuccess;

import com.selderia.techne_summit.modules.meeting.presentation.models.MeetingUiModel;

import meeting.ui.model.MeetingMemberUiModel;

import kotlin.Unit;

/**
 * flags selects one action. Cases 0 to 4 have side effects and return Unit.INSTANCE, while case 5 and
 * default return a value instead.
 */
public final class MeetingActionHandler implements Function0 {
    /**
     * Shared by every code: the target of handleEvent for codes 0 to 4, and the source of view
     * state for the rest.
     */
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
               this.stateProvider.handleEvent(LoadDetails.INSTANCE);
               break;
            case 1:
               this.stateProvider.handleEvent(LoadSlotInfo.INSTANCE);
               break;
            case 2:
               this.stateProvider.handleEvent(LoadPage.INSTANCE);
               break;
            case 3:
                // Case 3 loads the rejection reasons, then opens the rejection reasons screen.
                this.stateProvider.handleEvent(LoadAgenda.INSTANCE);
               break;
            case 4: this.stateProvider.handleEvent(LoadSlot.INSTANCE);
               break;
            case 5:
                // A non-null loading state of any other type throws ClassCastException on this
                // cast.
                RequestDetailsViewState rState5 = (RequestDetailsViewState) stateProvider.getLoadingState();
                if (rState5 != null) {
                    State meetingIdState = rState5.getMeetingId();
                    if (meetingIdState != null) {
                        Object obj = meetingIdState.getValue();
                        // A null meeting-id value counts as 0, while a value that is not an
                        // Integer throws on the cast.
                        Integer intValue5 = obj == null ? 0 : (Integer) obj;
                        return new ActionCount(intValue5);
                    }
                }
                // A missing view state or meeting-id State also gives ActionCount(0), so this case
                // never returns null.
                return new ActionCount(0);
            default:
                RequestDetailsViewState rState6 = (RequestDetailsViewState) stateProvider.getLoadingState();
                if (rState6 != null) {
                    State meeting = rState6.getMeeting();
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
               // If the state, the meeting State, the meeting model or its issuer is null, the
               // result is null. Callers of this branch must handle null as well as
               // ShowRejectionSuccess.
               return null;
        }

        // Only codes 0 to 4 reach here, through break.
        return Unit.INSTANCE;
    }


}
