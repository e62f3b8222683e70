/*
 * The context with no elements: get returns null, fold returns initial untouched, minusKey returns
 * itself, and plus yields the other context unchanged.
 */
package app.coroutines.context

import app.functions.Callback2

import java.io.Serializable

object EmptyCoroutineContext : CoroutineContext, Serializable {

    override fun minusKey(key: ContextKey<*>): CoroutineContext = this

    override fun get(key: ContextKey<*>): ContextElement? = null

    override fun <R> fold(initial: R, operation: Callback2<R, ContextElement>): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

}
