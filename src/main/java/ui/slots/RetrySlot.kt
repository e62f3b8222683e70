/*
 * A slot for a failure, holding its error and retry callback.
 */
package ui.slots

import app.paging4.PagingRetryCallback

data class RetrySlot(val throwable: Throwable, val onRetry: PagingRetryCallback) : TopicItem()
