/*
 * Converts between SP and DP through paired tables, where index i of fromSpValues pairs with index
 * i of toDpValues. Both directions call ConfigFlags.interpolate, with the tables swapped for the
 * reverse direction. Construction requires equal, nonzero lengths. Equality, hashing and toString
 * go by array contents, not array identity.
 */
package app.ui.fontscale

import app.scroll.ConfigFlags

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : UnitConverter {

    init {
        // Sizes 3 and 3 pass, while sizes 3 and 2, or 0 and 0, throw IllegalArgumentException.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    /**
     * Converts from DP to SP using interpolation.
     */
    override fun convertDpToSp(dp: Float): Float {
        return ConfigFlags.interpolate(dp, toDpValues, fromSpValues)
    }

    /**
     * Converts from SP to DP using interpolation.
     */
    override fun convertSpToDp(sp: Float): Float {
        return ConfigFlags.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) &&
                toDpValues.contentEquals(other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + fromSpValues.contentToString() +
                ", toDpValues=" + toDpValues.contentToString() +
                "}"
    }
}
