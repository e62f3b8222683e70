package app.favourites

/** Receives the values of a UseCase's flow, in order (ExecuteCoroutine). */
interface ResultSink {
    suspend fun emit(value: Any?)
}
