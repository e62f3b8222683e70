package app.model2

/**
 * Holds a server key and an isBackground flag as a BaseModel with equality over both fields, and
 * reports isBackground through isEnabled.
 */
class UpdateAgenda(
    val serverKey: String,
    val isBackground: Boolean
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateAgenda) return false

        if (serverKey != other.serverKey) return false
        if (isBackground != other.isBackground) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses only the two fields equals compares, so equal instances always hash alike.
        var result = serverKey.hashCode()
        result = 31 * result + isBackground.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateAgenda(serverKey=$serverKey, isBackground=$isBackground)"
    }

    override fun isEnabled(): Boolean {
        return isBackground
    }

}
