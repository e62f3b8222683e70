/*
 * Session request to open the given url; two requests are equal, and hash alike, exactly when the
 * url strings match.
 */
package app.ui.event

class OpenUrl(val url: String) : SessionRequest() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "OpenUrl(url=$url)"
    }
}
