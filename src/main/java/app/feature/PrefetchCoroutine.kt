/*
 * Calls prefetch(0) on the first page source, then on the second.
 */
package app.feature

import app.pager.PageSource

suspend fun PrefetchCoroutine(first: PageSource, second: PageSource) {
        first.prefetch(0)
        second.prefetch(0)
}
