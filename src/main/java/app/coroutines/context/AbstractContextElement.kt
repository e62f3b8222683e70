/*
 * A context element whose key is fixed at construction. It folds as a single item, and it hands
 * lookup, key removal and combining to ViewModelHelper. Only minusKey and get remain open to
 * subclasses.
 */
package app.coroutines.context

import app.functions.Callback2
import app.ui.ViewModelHelper

public abstract class AbstractContextElement(contextKey: ContextKey<*>) : ContextElement {
    final override val key: ContextKey<*> = contextKey

    override fun minusKey(key: ContextKey<*>): CoroutineContext = ViewModelHelper.minusKey(this,key)

    override fun get(key: ContextKey<*>): ContextElement? = ViewModelHelper.getElement(this,key)

    /**
     * With one element, fold calls operation exactly once, passing initial and this.
     */
    final override fun <R> fold(initial: R, operation: Callback2<R, ContextElement>): R = operation(initial, this)

    final override fun plus(context: CoroutineContext): CoroutineContext = ViewModelHelper.plus(this,context)
}
