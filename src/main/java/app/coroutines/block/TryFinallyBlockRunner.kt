package app.coroutines.block

import app.compose.util.Suspendable

/**
 * Executes a try-finally block with the given receiver.
 *
 * This function runs the `onException` handler of [self], if any, and then the provided
 * action, and ensures that the `onFinally` handler in the [BlockHandlers] receiver is invoked
 * regardless of whether they complete successfully or throw an exception.
 *
 * @param self The [BlockHandlers] containing `onException` and `onFinally` handlers.
 * @param lambda The suspendable action to execute within the try-finally construct.
 */
internal suspend fun runTryFinallyBlock(
    self: BlockHandlers,
    lambda: Suspendable<BlockHandlers, Boolean>
) {
    try {
        // onException runs inside the try, so onFinally still runs if it throws, and lambda is
        // then skipped.
        self.onException?.invoke()
        lambda.execute(self)
    } finally {
        // Runs whether or not the try block throws; an exception here replaces one from the try.
        self.onFinally?.invoke()
    }
}
