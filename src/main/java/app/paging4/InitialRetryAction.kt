package app.paging4

/** Retry action a FailedInitial page state carries; callers use it only as a type. */
interface InitialRetryAction
