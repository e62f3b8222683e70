/*
 * Immutable bundle of six meeting-request screen callbacks: three EventAction handlers for submit,
 * close and done, and three EventMapper handlers for date, time slot and send message. Equality,
 * hash and text form all cover the six fields in constructor order.
 */
package meeting2;

import app.meeting.viewmodel.EventAction;
import app.meeting.viewmodel.EventMapper;

public final class RequestMeetingScreenActions {
    public final EventAction onCloseClicked;
    public final EventMapper onDateClicked;
    public final EventAction onDoneClicked;
    public final EventMapper onSendMessageClicked;
    public final EventAction onSubmitClicked;
    public final EventMapper onTimeSlotClicked;

    /**
     * Every argument must be non-null, because equals, hashCode and toString all call methods on
     * each field.
     */
    public RequestMeetingScreenActions(EventAction onSubmitClicked, EventAction onCloseClicked, EventMapper onDateClicked, EventMapper onTimeSlotClicked, EventMapper onSendMessageClicked, EventAction onDoneClicked) {
        this.onSubmitClicked = onSubmitClicked;
        this.onCloseClicked = onCloseClicked;
        this.onDateClicked = onDateClicked;
        this.onTimeSlotClicked = onTimeSlotClicked;
        this.onSendMessageClicked = onSendMessageClicked;
        this.onDoneClicked = onDoneClicked;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestMeetingScreenActions)) {
            return false;
        }
        RequestMeetingScreenActions that = (RequestMeetingScreenActions) other;
        // Compares the fields one by one using each field's own equals, so two bundles holding
        // equal but distinct handlers are equal.
        return this.onSubmitClicked.equals(that.onSubmitClicked) && this.onCloseClicked.equals(that.onCloseClicked) && this.onDateClicked.equals(that.onDateClicked) && this.onTimeSlotClicked.equals(that.onTimeSlotClicked) && this.onSendMessageClicked.equals(that.onSendMessageClicked) && this.onDoneClicked.equals(that.onDoneClicked);
    }

    @Override
    public final int hashCode() {
        // Hash uses multiplier 31 over the fields in constructor order,
        // ((((submit*31+close)*31+date)*31+slot)*31+send)*31+done. int overflow wraps without
        // error.
        return this.onDoneClicked.hashCode() + ((this.onSendMessageClicked.hashCode() + ((this.onTimeSlotClicked.hashCode() + ((this.onDateClicked.hashCode() + ((this.onCloseClicked.hashCode() + (this.onSubmitClicked.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists the fields in constructor order, each through its own toString.
        return "RequestMeetingScreenActions(onSubmitClicked=" + this.onSubmitClicked + ", onCloseClicked=" + this.onCloseClicked + ", onDateClicked=" + this.onDateClicked + ", onTimeSlotClicked=" + this.onTimeSlotClicked + ", onSendMessageClicked=" + this.onSendMessageClicked + ", onDoneClicked=" + this.onDoneClicked + ")";
    }
}
