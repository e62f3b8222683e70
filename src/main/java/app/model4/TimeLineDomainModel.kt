/*
 * Holds one timeline entry: its id, display time, timestamp and whether it has passed, compared
 * field by field as a data class.
 */
package app.model4

data class TimeLineDomainModel(
    val time: String,
    val entryId: Int,
    val timeStamp: String,
    val hasPassed: Boolean
) {

    override fun hashCode(): Int {
        var i = entryId.hashCode()
        i = i * 31 + time.hashCode()
        i = i * 31 + hasPassed.hashCode()
        return i * 31 + timeStamp.hashCode()
    }

    override fun toString(): String {
        return "TimeLineDomainModel(id=" + entryId + ", time=" + time + ", hasPassed=" + hasPassed +
            ", timeStamp=" + timeStamp + ")"
    }
}
