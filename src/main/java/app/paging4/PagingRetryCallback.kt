package app.paging4

/** Retries a failed page load; a RetrySlot's click invokes it. */
fun interface PagingRetryCallback {
    operator fun invoke()
}
