package app.agenda.ui

/**
 * A source that can be asked whether it is ready / available and awaited until it is.
 */
interface Awaitable {
    fun isAvailable(): Boolean

    suspend fun awaitAvailable()

    suspend fun awaitUnavailable()

    fun isReady(): Boolean

    suspend fun awaitReady()

    suspend fun awaitActive()
}
