/*
 * Provides two independent helpers: one reads a ResultPayload parcelable from a Bundle in a way
 * that depends on the API level, and one runs a coroutine block undispatched inside a
 * ScopeCoroutine and turns its outcome into a returned value, COROUTINE_SUSPENDED or a thrown
 * exception.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.back.BackInvokedUtils
import app.continuations.BaseContinuation
import app.coroutines.CompletedExceptionally
import app.coroutines.DispatchException
import app.coroutines.JobStates
import app.coroutines.TimeoutCancellationException
import app.result.ResultPayload
import app.scopes.ScopeCoroutine
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

const val DEFAULT_VALUE = 0

fun createValuesCopyFromSourceFieldName(key: String?, bundle: Bundle): Any? {
    if (Build.VERSION.SDK_INT >= 34) {
        return BackInvokedUtils.getParcelableFromBundle(key, bundle)
    }
    val type = ResultPayload::class.java
    // The key is read untyped and the value is kept only if it is a ResultPayload, so a missing
    // key and a parcelable of another class both yield null.
    val parcelable = bundle.getParcelable<Parcelable>(key)
    return if (type.isInstance(parcelable)) parcelable else null
}

@Suppress("UNCHECKED_CAST")
fun runCoroutineBlock(
    coroutine: ScopeCoroutine,
    throwOnTimeout: Boolean,
    receiver: ScopeCoroutine?,
    block: Function2<*, *, *>
): Any? {
    var result: Any?
    try {
        // A block that is not a BaseContinuation goes through CoroutineStarts.startUndispatched; a
        // BaseContinuation block is invoked directly with receiver and coroutine as its two
        // arguments.
        result = if (block !is BaseContinuation) {
            CoroutineStarts.startUndispatched(block, receiver, coroutine)
        } else {
            (block as Function2<Any?, Any?, Any?>).invoke(receiver, coroutine)
        }
    } catch (dispatchException: DispatchException) {
        // A dispatch failure completes the coroutine exceptionally with the wrapped cause and
        // rethrows it at once, skipping the completion steps below; any other throwable becomes
        // the result instead.
        val cause = dispatchException.wrappedCause
        coroutine.makeCompleting(CompletedExceptionally(cause, false))
        throw cause
    } catch (throwable: Throwable) {
        result = CompletedExceptionally(throwable, false)
    }
    if (result === COROUTINE_SUSPENDED) {
        return COROUTINE_SUSPENDED
    }
    val state: Any? = coroutine.makeCompletingOnce(result)
    // COMPLETING_WAITING_CHILDREN means children are still running, so the caller sees a
    // suspension rather than a value.
    if (state === JobStates.COMPLETING_WAITING_CHILDREN) {
        return COROUTINE_SUSPENDED
    }
    coroutine.afterCompletionUndispatched()
    if (state !is CompletedExceptionally) {
        return JobStates.unboxState(state)
    } else {
        if (!throwOnTimeout) {
            val throwable: Throwable = state.cause
            // A timeout raised by this very coroutine yields the block's own result.
            if (throwable is TimeoutCancellationException && throwable.coroutine === coroutine) {
                if (result is CompletedExceptionally) {
                    throw result.cause
                }
                return result
            }
        }
        throw state.cause
    }
}
