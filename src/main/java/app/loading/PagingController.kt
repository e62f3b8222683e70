package app.loading

/** Holds the delegate a page load goes to (LoadPageContinuation reads target). */
class PagingController(val target: Any?)
