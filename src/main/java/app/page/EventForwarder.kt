/*
 * Single-argument callback that casts its argument by kind and dispatches it. Kind 0 treats it as
 * a position, 1 as a Session and 2 as a nullable link. Any other kind treats it as a ListEntry and
 * opens it by uniqueId.
 */
package app.page

import entries.ListEntry
import screen.OpenItem
import screen.OpenLink
import screen.OpenSession
import screen.SelectPosition
import sessions.Session

/**
 * Single-argument callback; [kind] selects which action the argument is forwarded as.
 */
class EventForwarder(val host: TicketViewModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            // These casts are unchecked at compile time, so an argument of the wrong type throws
            // when the callback runs.
            0 -> host.dispatch(SelectPosition(data as Int))
            1 -> host.dispatch(OpenSession(data as Session))
            2 -> {
                // Casting to a nullable String lets a null link through, and it is then silently
                // ignored.
                val link = data as String?
                if (link != null) {
                    host.dispatch(OpenLink(link))
                }
            }
            else -> host.dispatch(OpenItem((data as ListEntry).uniqueId))
        }
    }
}
