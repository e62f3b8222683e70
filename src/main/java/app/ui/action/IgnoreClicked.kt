/*
 * Wraps a possibly null incoming request as a user action event and compares equal to another
 * IgnoreClicked exactly when the requests are equal.
 */
package app.ui.action

import app.swipe.ui.IncomingInterestRequestUIModel

class IgnoreClicked(val request: IncomingInterestRequestUIModel?) : UserActionEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IgnoreClicked) return false

        if (request != other.request) return false

        return true
    }

    override fun hashCode(): Int {
        // A null request hashes to 0, which agrees with equals treating two null requests as
        // equal.
        return request?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "IgnoreClicked(request=$request)"
    }
}
