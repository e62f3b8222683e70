package app.model2

/**
 * Groups a server key, an integer id and an isBackground flag into an ItemModel with
 * field-by-field equality, and serves the ItemModel accessors from them: enabled is isBackground,
 * index is id, title is serverKey.
 */
class OpenMeetingRequest(
    val serverKey: String,
    val id: Int,
    val isBackground: Boolean,
) : ItemModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenMeetingRequest) return false

        if (serverKey != other.serverKey) return false
        if (isBackground != other.isBackground) return false
        return id == other.id
    }

    override fun hashCode(): Int {
        // Covers the same fields as equals, so two equal requests always produce the same hash.
        var result = serverKey.hashCode()
        result = 31 * result + isBackground.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenMeetingRequest(serverKey=$serverKey, isBackground=$isBackground, id=$id)"
    }

    override fun isEnabled(): Boolean {
        return isBackground
    }

    override fun getIndex(): Int {
        return id
    }

    override fun getTitle(): String {
        return serverKey
    }

}
