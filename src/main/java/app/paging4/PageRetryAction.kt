package app.paging4

/** Retries the page load a RetryPage failed on. */
fun interface PageRetryAction {
    operator fun invoke()
}
