/*
 * Session event for toggling one session in the schedule; the event carries no add-or-remove flag,
 * only the session.
 */
package app.ui.event

import app.session.SessionUIModel

class ToggleAddToScheduleClicked(val session: SessionUIModel) : SessionEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleAddToScheduleClicked) return false

        if (session != other.session) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes only from the session, in step with equals.
        return session.hashCode()
    }

    override fun toString(): String {
        return "ToggleAddToScheduleClicked(session=$session)"
    }
}
