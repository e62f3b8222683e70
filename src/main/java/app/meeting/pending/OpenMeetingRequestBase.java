/*
 * Empty abstract parent that makes OpenMeetingRequest a BaseMviState.
 */
package app.meeting.pending;

import app.mvi.BaseMviState;

public abstract class OpenMeetingRequestBase implements BaseMviState {
}
