package app.ui

import app.cache.CacheEntry
import app.text.Indentation
import app.text.TextTrimming
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.pow

@JvmField
var cacheEntry: CacheEntry? = null

// Compares [current], which may be wrapped in one outer pair of parentheses, with [other].
fun isNestedContains(current: String, other: String?): Boolean {
    if (current == other) {
        return true
    }
    if (current.length == 0) {
        return false
    }
    var depth = 0
    var position = 0
    val charArray = current.toCharArray()
    val length = charArray.size
    var index = 0
    while (index < length) {
        val c = charArray[index]
        val nextPosition = position + 1
        // The first character must open the outer pair.
        if (position == 0) {
            if (c != '(') {
                return false
            }
        }
        if (c == '(') {
            depth++
        } else if (c == ')') {
            depth--
            if (depth == 0 && position != current.length - 1) {
                return false
            }
        }
        index++
        position = nextPosition
    }
    // Unbalanced input such as "((a)" ends at depth 1 and gives false. For balanced input the
    // outer pair is stripped and the rest trimmed, so "( x )" matches "x".
    if (depth == 0) {
        val substring = current.substring(1, current.length - 1)
        return TextTrimming.trim(substring).toString() == other
    }
    return false
}

/**
 * An empty collection gives " }". For ["a", "b"] the result is indent("\na,\nb\n") followed by
 * "},".
 */
fun joinToIndentedBlock(collection: Collection<*>): String {
    return if (collection.isNotEmpty()) Indentation.indent(
        collection.joinToString(
            separator = ",\n",
            prefix = "\n",
            postfix = "\n"
        )
    ) + "}," else " }"
}

// Rounds half up to one decimal digit before formatting.
fun parseProtobufFloat(value: Float): String {
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        return if (value < 0.0f) {
            "-Infinity"
        } else "Infinity"
    }
    // digits is always 1, so the multiplier is 10. For example, 1.25f scales to 12.5, rounds up to
    // 13 and prints "1.3". Because the scaled value is floored first, -1.25f also rounds up to
    // -12 and prints "-1.2".
    val digits = max(1, 0)
    val multiplier = 10.0.pow(digits).toFloat()
    val scaled = value * multiplier
    val truncated = floor(scaled).toInt()
    val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / multiplier
    return if (digits > 0) {
        rounded.toString()
    } else rounded.toInt().toString()
}
