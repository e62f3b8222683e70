/*
 * Wraps an array of session days as navigation arguments and gives them value equality.
 */
package app.navigation.destinations

import app.session.SessionDayModel

class AgendaDateSelectionArgs(val dates: Array<SessionDayModel>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgendaDateSelectionArgs) return false

        // Arrays compare by identity by default, so contentEquals checks them element by element.
        if (!dates.contentEquals(other.dates)) return false

        return true
    }

    override fun hashCode(): Int {
        return dates.contentHashCode()
    }

    override fun toString(): String {
        return "NavArgs(dates=${dates.contentToString()})"
    }

}
