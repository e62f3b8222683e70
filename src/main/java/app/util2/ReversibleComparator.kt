/*
 * Orders values by casting one of them to Comparable. The direction flag chooses which argument is
 * the receiver, and the shared NATURAL and REVERSE instances swap through reversed().
 */
package app.util2

// Direction 0 compares in natural order, any other direction in reverse order.
class ReversibleComparator(
    private val direction: Int
) : Comparator<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(
        valueA: Any?,
        valueB: Any?
    ): Int {
        return when (direction) {
            // The receiver must be a non-null Comparable or the cast throws. For example, with
            // direction 1, compare(1, 2) evaluates 2.compareTo(1), which is positive, so 2 sorts
            // first.
            0 -> (valueA as Comparable<Any?>).compareTo(valueB)
            else -> (valueB as Comparable<Any?>).compareTo(valueA)
        }
    }

    override fun reversed(): Comparator<Any?> {
        // This returns a shared instance, so a comparator built with direction 7 reverses to
        // NATURAL.
        return when (direction) {
            0 -> REVERSE
            else -> NATURAL
        }
    }

    companion object {
        val NATURAL: ReversibleComparator = ReversibleComparator(0)
        val REVERSE: ReversibleComparator = ReversibleComparator(1)
    }
}
