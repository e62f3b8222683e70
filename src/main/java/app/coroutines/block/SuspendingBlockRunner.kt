package app.coroutines.block

import app.compose.util.Suspendable

/**
 * Runs the start handler of [self], if any, and then executes [lambda] with [scopeOwner].
 *
 * @param self The [SuspendingReceiver] holding the optional start handler.
 * @param lambda The suspendable action to execute.
 * @param scopeOwner The argument passed to [lambda].
 */
internal suspend fun runSuspendingBlock(
    self: SuspendingReceiver,
    lambda: Suspendable<ScopeOwner, Boolean>,
    scopeOwner: ScopeOwner
) {
    // onStart runs before lambda; if onStart throws, lambda never runs.
    self.onStart?.invoke()
    lambda.execute(scopeOwner)
}
