/*
 * Abstract BaseMviState supertype with no members of its own.
 */
package app.meeting2;

import app.mvi.BaseMviState;

public abstract class MeetingEvent implements BaseMviState {
}
