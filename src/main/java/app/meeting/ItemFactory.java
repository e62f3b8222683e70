/*
 * Builds a fresh event object on each call, carrying the saved index and member model. Kind picks
 * which event class is built.
 */
package app.meeting;

import kotlin.jvm.functions.Function0;

import agenda.OpenEditMeeting;
import app.meeting2.ChangeTiming;
import meeting.ui.model.MeetingMemberUiModel;

public final class ItemFactory implements Function0 {
    public final int index;
    public final int kind;
    public final MeetingMemberUiModel item;

    /**
     * The two-argument form always yields kind 0, which builds a ChangeTiming event.
     */
    public ItemFactory(int i, MeetingMemberUiModel meetingMemberUiModel) {
        this.kind = 0;
        this.item = meetingMemberUiModel;
        this.index = i;
    }

    public ItemFactory(int i, MeetingMemberUiModel meetingMemberUiModel, int i2) {
        this.kind = i2;
        this.index = i;
        this.item = meetingMemberUiModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ChangeTiming(this.index, this.item);
            case 1:
                return new OpenEditMeeting(this.index, this.item);
            // Every kind other than 0 and 1, including negative values, lands here.
            default:
                return new app.agenda3.OpenEditMeeting(this.index, this.item);
        }
    }
}
