/*
 * Holds a venue id and a non-null name, and two instances are equal when both fields match.
 */
package data.db.entity

class VenueEntity(
    val venueId: Int,
    val name: String
) {

    override fun equals(obj: Any?): Boolean {
        return this === obj || obj is VenueEntity && (venueId == obj.venueId && name == obj.name)
    }

    override fun hashCode(): Int {
        // Id 1 with a name hash of h gives 31 plus h.
        return venueId.hashCode() * 31 + name.hashCode()
    }

    override fun toString(): String {
        return "VenueDBEntity(id=" + venueId + ", name=" + name + ")"
    }
}
