package app.coroutines.context

/**
 * Interface representing a continuation in the coroutine pipeline.
 * It serves as a callback to receive the result or an exception from a coroutine.
 * @param T The type of value returned by the continuation.
 */
public interface Continuation<in T> {

    /**
     * Returns the context of this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes execution of the coroutine with the result.
     * The [value] is either a successful result (of type [T]) or an exception.
     *
     * @param value The result or exception.
     */
    public fun resumeWith(value: Result<T>)
}
