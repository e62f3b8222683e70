package app.paging4

/** Retry handle a failure slot carries (InitialFailureSlot); callers use it only as a type. */
interface PagingRetry
