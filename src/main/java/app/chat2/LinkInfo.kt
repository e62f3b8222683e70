/*
 * Holds one detected link: the URL string and the start and end character offsets it covers in the
 * source text. Equality and hashing use all three values, so equal links hash equally.
 */
package app.chat2

class LinkInfo(val url: String, val start: Int, val end: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LinkInfo) {
            return false
        }
        val that = other
        if (this.url != that.url) {
            return false
        }
        return this.start == that.start && this.end == that.end
    }

    override fun hashCode(): Int {
        return this.end.hashCode() + (this.url.hashCode() * 31 + this.start.hashCode()) * 31
    }

    override fun toString(): String {
        return "LinkInfos(url=" + this.url + ", start=" + this.start + ", end=" + this.end + ")"
    }
}
