package app.requests

/**
 * An interest request's status ([Pending], [Accepted], [Ignored]) and the answers that move it
 * there ([Accept], [Ignore]); [value] is the server's word for it.
 */
enum class RequestStatus(val value: String) {
    Pending("pending"),
    Accept("accept"),
    Accepted("accepted"),
    Ignore("ignore"),
    Ignored("ignored");

    companion object {
        /** The status the server names, Pending when it names none this app knows. */
        fun from(value: String?): RequestStatus = entries.firstOrNull { it.value == value } ?: Pending
    }
}
