/*
 * Keeps params in owner's state while params.channel.execute() runs, then resets it to null, even
 * if execution throws.
 */
package app.compose.util

class ScopedSuspendLambda(
    val owner: RememberedState,
    val params: CloseableScope
) {
    suspend operator fun invoke() {
        val state = owner.state
        try {
            state.setValue(params)
            params.channel.execute()
        } finally {
            state.setValue(null)
        }
    }
}
