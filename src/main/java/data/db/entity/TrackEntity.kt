/*
 * Holds a track id and an optional name, and two instances are equal when both fields match.
 */
package data.db.entity

class TrackEntity(
    val trackId: Int,
    val name: String?
) {

    override fun equals(obj: Any?): Boolean {
        return this === obj || obj is TrackEntity && (trackId == obj.trackId && name == obj.name)
    }

    override fun hashCode(): Int {
        // A null name adds 0, so id 3 with no name hashes to 93.
        return trackId.hashCode() * 31 + (name?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "TrackDBEntity(id=" + trackId + ", name=" + name + ")"
    }
}
