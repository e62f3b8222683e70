/*
 * Stores a coroutine context as a left-leaning chain: each node holds its newest element, plus
 * everything added earlier in left. get walks from the newest element leftwards, while fold and
 * toString visit from the oldest. Equality compares size and membership, so element order does not
 * matter. The code expects the innermost left to be a single element, never EmptyCoroutineContext.
 */
package app.coroutines.context

import app.functions.Callback2
import app.lambdas.ContextFunction

import java.io.Serializable

class CombinedContext(
    val element: ContextElement,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * If this node's element matches key, dropping it leaves just left. Identity checks return
     * this unchanged when key was absent, and collapse to the bare element once left empties.
     */
    override fun minusKey(key: ContextKey<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    /**
     * Starts at 2 because the innermost left counts as one element. For (C, (B, A)) the first step
     * finds the node (B, A) and gives 3, then A ends the walk.
     */
    private fun size(): Int {
        var cur = this
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The cast relies on the chain ending in an element rather than
                // EmptyCoroutineContext.
                return contains(next as ContextElement)
            }
        }
    }

    private fun contains(element: ContextElement): Boolean = get(element.key) == element

    /**
     * Equal sizes plus other holding every element of this means both hold the same elements,
     * whatever their order.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold<CoroutineContext>(this, ContextFunction(14))

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) "$element" else "$acc, $element"
    } + "]"

    override fun get(key: ContextKey<*>): ContextElement? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(
        initial: R,
        operation: Callback2<R, ContextElement>
    ): R = operation(left.fold(initial, operation), element)

}
