/*
 * Sets how a suspending block with a receiver is started for a completion continuation. DEFAULT
 * creates the coroutine, wraps it with its context's interceptor and passes it to Xj.b_2.h. ATOMIC
 * starts it through the standard library. UNDISPATCHED runs it at once in the calling thread
 * between Xj.b_2.n and Xj.b_2.g. LAZY starts nothing.
 */
package Sj

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine

enum class A_2 {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        when (this) {
            DEFAULT -> try {
                Xj.b_2.h(Unit, block.createCoroutineUnintercepted(receiver, completion).intercepted())
            } catch (e: Throwable) {
                // Report the underlying cause of a failed dispatch to the completion, then rethrow it
                val cause = if (e is J_2) e.c else e
                completion.resumeWith(Result.failure(cause))
                // The completion gets the failure first, then the caller also sees it thrown.
                throw cause
            }
            ATOMIC -> block.startCoroutine(receiver, completion)
            UNDISPATCHED -> {
                val value = try {
                    val context = completion.context
                    val oldValue = Xj.b_2.n(context, null)
                    try {
                        block.startCoroutineUninterceptedOrReturn(receiver, completion)
                    } finally {
                        // This runs in finally, so the value from n is handed back to g whether
                        // the block suspends, returns or throws.
                        Xj.b_2.g(context, oldValue)
                    }
                } catch (e: Throwable) {
                    completion.resumeWith(Result.failure(if (e is J_2) e.c else e))
                    // Returning here keeps a failed start from also reaching the resume below.
                    return
                }
                // A suspended block resumes the completion itself later, so only a direct result
                // is passed on here.
                if (value !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    completion.resume(value as T)
                }
            }
            // isLazy lets callers detect this case.
            LAZY -> Unit // will start lazily
        }
    }

    val isLazy: Boolean
        get() = this == LAZY
}
