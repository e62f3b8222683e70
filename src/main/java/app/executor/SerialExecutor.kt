/*
 * Runs Runnables in one of three ways, fixed by the constructor used. Mode 0 passes each task
 * straight to an executor, and modes 1 and 2 queue tasks and pass them on one at a time. The four
 * general fields change role with the mode, so each cast must match the mode its constructor set.
 * In the queued modes, execute and scheduleNext guard the queue and the active slot with the same
 * lock object, and a new task starts dispatch only when no task is active.
 */
package app.executor

import app.dispatch2.DelegatingHandler
import app.handling.ExceptionHandler
import app.handling.StateHolder
import app.scheduling.TargetExecutor
import app.tasks.DispatchRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Executor whose behaviour is chosen by [mode]: 0 forwards to an executor and reports
 * failures to submit, 1 and 2 run queued tasks one at a time on a target executor.
 */
class SerialExecutor : Executor {
    /**
     * Roles by mode: executorOrLock holds the executor in modes 0 and 2 and the lock in mode 1.
     * queueOrHandler holds the state source in mode 0 and the queue otherwise. targetOrActive
     * holds the fallback in mode 0, the target in mode 1 and the active task in mode 2.
     * handlerOrLock holds the error handler in mode 0, the active task in mode 1 and the lock in
     * mode 2.
     */
    val mode: Int
    val executorOrLock: Any
    val queueOrHandler: Any
    var targetOrActive: Any? = null
    var handlerOrLock: Any? = null

    constructor(
        executor: Executor,
        stateSource: DelegatingHandler,
        fallback: DelegatingHandler,
        handler: ExceptionHandler
    ) {
        mode = 0
        executorOrLock = executor
        queueOrHandler = stateSource
        targetOrActive = fallback
        handlerOrLock = handler
    }

    constructor(executor: Executor) {
        mode = 2
        executorOrLock = executor
        queueOrHandler = ArrayDeque<Runnable>()
        handlerOrLock = Any()
    }

    constructor(executor: TargetExecutor) {
        mode = 1
        executorOrLock = Any()
        queueOrHandler = ArrayDeque<Runnable>()
        targetOrActive = executor
    }

    /**
     * Schedules execution on the next Runnable in the queue.  If there are
     * none, then the SerialExecutor goes dormant.
     */
    fun scheduleNext() {
        when (mode) {
            1 -> synchronized(executorOrLock) {
                // Polling an empty queue gives null, which clears the active slot so that the next
                // execute call starts dispatch again.
                val runnable = (queueOrHandler as ArrayDeque<*>).poll() as Runnable?
                handlerOrLock = runnable
                if (runnable != null) {
                    (targetOrActive as TargetExecutor).execute(runnable)
                }
            }
            else -> synchronized(handlerOrLock!!) {
                val runnable = (queueOrHandler as ArrayDeque<*>).poll() as Runnable?
                targetOrActive = runnable
                if (runnable != null) {
                    (executorOrLock as Executor).execute(runnable)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(runnable: Runnable) {
        when (mode) {
            0 -> {
                val executor = executorOrLock as Executor
                try {
                    executor.execute(runnable)
                } catch (e: RuntimeException) {
                    // When the state reports complete, the failure goes to the fallback's release
                    // instead of onError; in both cases the exception is then rethrown to the
                    // caller.
                    if (((queueOrHandler as DelegatingHandler).state as StateHolder).isComplete()) {
                        (targetOrActive as DelegatingHandler).release()
                    } else {
                        (handlerOrLock as ExceptionHandler).onError(e)
                    }
                    throw e
                }
            }
            1 -> synchronized(executorOrLock) {
                (queueOrHandler as ArrayDeque<Runnable>).add(DispatchRunnable(9, this, runnable))
                // Dispatch starts only when nothing is active; otherwise the wrapped task waits in
                // the queue.
                if (handlerOrLock == null) {
                    scheduleNext()
                }
            }
            else -> synchronized(handlerOrLock!!) {
                (queueOrHandler as ArrayDeque<Runnable>).offer(DispatchRunnable(21, runnable, this))
                if (targetOrActive == null) {
                    scheduleNext()
                }
            }
        }
    }
}
