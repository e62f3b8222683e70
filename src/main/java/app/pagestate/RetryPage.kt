/*
 * A page state that carries a load error and the PageRetryAction used to try again.
 */
package app.pagestate

import app.paging4.PageRetryAction

class RetryPage(mId: Int, val error: Throwable, val onRetry: PageRetryAction) : PageState(mId) {

    override fun equals(obj: Any?): Boolean {
        return this === obj || obj is RetryPage && (mId == obj.mId && error == obj.error && onRetry == obj.onRetry)
    }

    override fun hashCode(): Int {
        // Combines id, error and action in the same order that equals compares them.
        var i = mId.hashCode()
        i = i * 31 + error.hashCode()
        return i * 31 + onRetry.hashCode()
    }

    override fun toString(): String {
        return "RetryPage(mId=" + mId + ", error=" + error + ", onRetry=" + onRetry + ")"
    }
}
