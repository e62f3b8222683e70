package app.model2

/**
 * Holds a server key, a string id and an isBackground flag as a BaseModel that compares by all
 * three, and returns isBackground from isEnabled.
 */
class OpenThread(
    val serverKey: String,
    val id: String,
    val isBackground: Boolean,
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenThread) return false

        if (serverKey != other.serverKey) return false
        if (isBackground != other.isBackground) return false
        // The id is a String here, so this compares content, not identity.
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds serverKey, isBackground and id in turn with the 31 multiplier, matching the fields
        // equals uses.
        var result = serverKey.hashCode()
        result = 31 * result + isBackground.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenThread(serverKey=$serverKey, isBackground=$isBackground, id=$id)"
    }

    override fun isEnabled(): Boolean {
        return isBackground
    }

}
