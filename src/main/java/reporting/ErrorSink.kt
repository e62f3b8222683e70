package reporting

/** A target for coroutine failures that are only dropped (see ErrorHandlerAdapter). */
interface ErrorSink
