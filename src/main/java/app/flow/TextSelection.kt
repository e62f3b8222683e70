/*
 * Holds two selection endpoints and whether the handles have crossed each other.
 */
package app.flow

data class TextSelection(
    val start: SelectionPoint,
    val end: SelectionPoint,
    val handlesCrossed: Boolean
) {
    override fun toString(): String =
        "Selection(start=$start, end=$end, handlesCrossed=$handlesCrossed)"
}
