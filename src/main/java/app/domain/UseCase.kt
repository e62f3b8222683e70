package app.domain

import kotlinx.coroutines.flow.Flow

/** A use case whose execute() yields a flow of results (ExecuteCoroutine collects it). */
interface UseCase {
    fun execute(): Flow<Any?>
}
