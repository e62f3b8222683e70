/*
 * Presents an array of enum constants as a read-only, serializable list. Element lookups read the
 * array slot at the constant's ordinal and compare identity, so they never scan.
 */
package Bj

import java.io.Serializable

class b_2<E : Enum<E>>(entries: Array<E>) : AbstractList<E>(), a_2<E>, Serializable {

    @JvmField
    val c: Array<E> = entries

    override val size: Int
        get() = c.size

    override fun get(index: Int): E {
        if (index < 0 || index >= c.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${c.size}")
        }
        return c[index]
    }

    // An entry is present only if the slot at its ordinal holds that very entry.
    override fun contains(element: E): Boolean {
        return c.getOrNull(element.ordinal) === element
    }

    /**
     * Both index searches give the same answer: the ordinal if that slot holds the very element,
     * else -1.
     */
    override fun indexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (c.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: E): Int {
        val ordinal = element.ordinal
        return if (c.getOrNull(ordinal) === element) ordinal else -1
    }
}
