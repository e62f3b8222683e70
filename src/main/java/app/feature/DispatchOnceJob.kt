/*
 * Runs dispatchByStateJob once inside a new coroutineScope, passing that scope in.
 */
package app.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

suspend fun SessionsViewModel.dispatchOnceJob(scope: CoroutineScope) {
    coroutineScope { dispatchByStateJob(this) }
}
