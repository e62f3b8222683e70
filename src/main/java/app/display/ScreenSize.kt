/*
 * Holds a width and height pair compared by value: two sizes are equal when both dimensions match,
 * and the hash is 31 times the width hash plus the height hash.
 */
package app.display

import app.ui.Dimension

class ScreenSize(val width: Dimension, val height: Dimension) {

    override fun equals(other: Any?): Boolean {
        return this === other || other is ScreenSize &&
                width == other.width &&
                height == other.height
    }

    override fun hashCode(): Int {
        return 31 * width.hashCode() + height.hashCode()
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        val ZERO = ScreenSize(StateParams, StateParams)
    }
}
