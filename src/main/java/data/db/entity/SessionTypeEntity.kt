/*
 * Holds a session type's id and optional title, with equals and hashCode built from both fields.
 */
package data.db.entity

class SessionTypeEntity(
    val sessionId: Int,
    val title: String?
) {

    override fun equals(obj: Any?): Boolean {
        return this === obj || obj is SessionTypeEntity && (sessionId == obj.sessionId && title == obj.title)
    }

    override fun hashCode(): Int {
        // A null title adds 0.
        return sessionId.hashCode() * 31 + (title?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "SessionTypeDBEntity(id=" + sessionId + ", title=" + title + ")"
    }
}
