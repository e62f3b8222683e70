package app.operation.runner

import app.common.ValueProvider
import app.internal.ProxyTask
import app.operation.model.Operation
import app.scroll.ConfigFlags
import app.ui2.CancellationHandler
import app.ui2.throwIfFatal

import either.EitherLeft
import either.EitherRight

import java.util.concurrent.CancellationException

/**
 * Executes operations through [executor] and reports the outcome as a [Result].
 *
 * @property executor The ValueProvider responsible for executing operations
 */
class OperationRunner(
    val executor: ValueProvider,
    config: ConfigFlags
) {
    /**
     * Executes [operation] with the configured executor.
     *
     * A left result is raised as an [IllegalArgumentException] carrying its message;
     * raised errors and non-fatal exceptions are returned as [Result.failure].
     *
     * @param operation The operation to execute
     * @return The value of the operation expressed as Result
     */
    fun runInIsolation(operation: Operation): Result<String> {
        // Create a new task for this execution
        val task = ProxyTask(23)

        // The CancellationException handler must stay ahead of the Throwable handler, since
        // Throwable would otherwise catch cancellations too.
        return try {
            // Execute using the configured executor
            when (val result = executor.convertDate(operation)) {
                is EitherRight -> {
                    // Every path resets the task before returning, including the left result,
                    // which is raised and lands in the Throwable handler.
                    task.reset()
                    Result.success(result.value)
                }

                is EitherLeft -> task.raiseError(IllegalArgumentException(result.value.message))
            }
        } catch (cancellation: CancellationException) {
            task.reset()
            Result.failure(CancellationHandler.handleCancellation(cancellation, task))
        } catch (operationFailure: Throwable) {
            task.reset()
            // Fatal errors are rethrown here; only non-fatal ones become Result.failure.
            operationFailure.throwIfFatal()
            Result.failure(operationFailure)
        }
    }
}
