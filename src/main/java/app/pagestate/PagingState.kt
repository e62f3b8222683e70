/*
 * Wraps a list of items of any type, so two states are equal when their lists hold equal elements
 * in the same order.
 */
package app.pagestate

class PagingState(val list: List<Any>) {

    override fun equals(obj: Any?): Boolean = obj === this || obj is PagingState && obj.list == list

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "PagingState(list=$list)"
    }

    companion object {

        fun of(list: List<Any>): PagingState {
            return PagingState(list)
        }
    }
}
