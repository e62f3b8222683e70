/*
 * Models a header row in the agenda list that carries a session time and a stamp. Equality and the
 * hash use both fields, while getUniqueId uses object identity, so two equal headers still get
 * different ids.
 */
package app.agenda2

class AgendaHeaderModel(
    val sessionTime: String,
    val stamp: String
) : AgendaRow {

    override val time: String
        get() = sessionTime

    override fun getUniqueId(): Int {
        return System.identityHashCode(this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgendaHeaderModel) return false

        return sessionTime == other.sessionTime &&
                this.stamp == other.stamp
    }

    override fun hashCode(): Int {
        var result = sessionTime.hashCode()
        result = 31 * result + stamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserAgendaHeaderModel(sessionTime=$sessionTime, stamp=${this.stamp})"
    }
}
