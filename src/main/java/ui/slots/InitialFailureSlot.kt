/*
 * A slot for an initial load failure, holding its error and retry.
 */
package ui.slots

import app.paging4.PagingRetry

data class InitialFailureSlot(val throwable: Throwable, val onRetry: PagingRetry) : TopicItem()
