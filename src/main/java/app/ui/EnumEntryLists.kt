/*
 * Wraps an enum's entries array in a b_2.
 */
package app.ui

import Bj.b_2

fun <E : Enum<E>> enumEntries(entries: Array<E>): b_2<E> {
    return b_2(entries)
}
