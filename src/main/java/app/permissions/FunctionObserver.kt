/*
 * Adapts a CallbackAdapter into a lifecycle Observer, forwarding each value to it. Equality and
 * hash code delegate to the wrapped function, so two wrappers around the same callback compare
 * equal.
 */
package app.permissions

import androidx.lifecycle.Observer
import app.callbacks.CallbackAdapter
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: CallbackAdapter) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }
    override fun getFunctionDelegate(): Function<*> = function
    override fun equals(other: Any?) = (other is Observer<*> && other is FunctionAdapter) && function == other.getFunctionDelegate()
    override fun hashCode() = function.hashCode()
}
