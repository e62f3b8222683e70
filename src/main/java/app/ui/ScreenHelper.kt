/*
 * Holds shared UI and vector-path helpers, all in a companion so they can be called without an
 * instance. One composable shows a back button above a title; the title comes from an observed
 * `PasswordFlow` state. `parsePathData` splits an SVG-style path string into `PathNode` entries,
 * one per command letter with its numbers. It uses `copyFloatArray` to cut each number buffer down
 * to the count actually parsed. `deepCopyPathNodes` gives a new array built through `PathNode`'s
 * copy constructor. Subclasses must supply the two abstract typeface and font-weight setters.
 */
package app.ui

import android.graphics.Typeface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.util.PathNode

abstract class ScreenHelper {

    companion object {

        /**
         * Lays out the back button and the title in a full-width column, left-aligned, with a 22dp
         * gap between them.
         */
        @Composable
        fun MainScreenWithBack(mode: State<PasswordFlow>,modifier: Modifier = Modifier,onBackClicked: () -> Unit) {
            Column(modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(22.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ActionButton(
                    onClick = onBackClicked,
                )
                // Reading `mode.value` here means the title recomposes whenever the state switches
                // to a flow with a different `screenTitle`.
                ResourceText(
                    id = mode.value.screenTitle,
                    modifier = Modifier.align(Alignment.Start),
                )
            }
        }

        /**
         * Returns a new array of exactly `len` floats, copying `min(len, source.size)` leading
         * values. For example, a source of size 5 with len 3 gives its first 3 values, and len 7
         * gives all 5 followed by 2 zeros. A negative len throws `IllegalArgumentException`.
         */
        fun copyFloatArray(source: FloatArray, len: Int): FloatArray {
            if (len < 0) {
                throw IllegalArgumentException()
            }
            val first = 0
            val sourceLen = source.size
            if (sourceLen < first) {
                throw ArrayIndexOutOfBoundsException()
            }
            val last = first + Math.min(len, sourceLen - 0)
            val clipAsList = FloatArray(len)
            System.arraycopy(source, 0, clipAsList, 0, last)
            return clipAsList
        }

        /**
         * Each command letter starts a node, and the node keeps the numbers up to the next letter.
         * For example, "M0 0L5 5z" gives three nodes: M with [0, 0], L with [5, 5] and z with [].
         * Letters e and E are not treated as commands, so exponents stay inside numbers.
         */
        fun parsePathData(pathString: String): Array<PathNode> {
            val list = ArrayList<PathNode>()
            var start = 0
            var end = 1
            while (end < pathString.length) {
                // advance to the next command letter; 'e'/'E' belong to exponents
                while (end < pathString.length) {
                    val c = pathString[end]
                    // The product of the two differences is zero or negative only when c lies
                    // between 'A' and 'Z' inclusive; the same test is applied to lowercase.
                    if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                        break
                    }
                    end++
                }
                // Trimming removes spaces and control characters around the item, so
                // whitespace-only pieces are skipped.
                val cmdItemStr = pathString.substring(start, end).trim { it <= ' ' }
                if (cmdItemStr.isNotEmpty()) {
                    try {
                        val firstCh = cmdItemStr[0]
                        var j1 = 1
                        var pathData: FloatArray?
                        if (firstCh == 'Z' || firstCh == 'z') {pathData = FloatArray(0)
                        } else {
                            // The item length is a safe upper bound on how many numbers it can
                            // hold. The buffer is cut to `pathPos` later.
                            pathData = FloatArray(cmdItemStr.length)
                            var pathPos = 0
                            val canParseMulti = cmdItemStr.length
                            var end1 = j1
                            while (end1 < canParseMulti) {
                                var prevIsExponent = false
                                var hasDot = false
                                var foundSeparator = false
                                var endsWithNegOrDot = false
                                var k = end1
                                while (k < cmdItemStr.length) {
                                    when (cmdItemStr[k]) {
                                        ' ', ',' -> {
                                            prevIsExponent = false
                                            foundSeparator = true
                                        }
                                        'E', 'e' -> prevIsExponent = true
                                        '-' -> {
                                            // a minus sign not following an exponent starts the next number
                                            if (k != end1 && !prevIsExponent) {
                                                foundSeparator = true
                                                endsWithNegOrDot = true
                                            }
                                            prevIsExponent = false
                                        }
                                        '.' -> {
                                            if (!hasDot) {
                                                hasDot = true
                                            } else {
                                                // a second dot starts the next number
                                                foundSeparator = true
                                                endsWithNegOrDot = true
                                            }
                                            prevIsExponent = false
                                        }
                                        else -> prevIsExponent = false
                                    }
                                    if (foundSeparator) {
                                        break
                                    }
                                    k++
                                }
                                // When two separators sit next to each other (as in "1,,2"), the
                                // token is empty and nothing is stored.
                                if (end1 < k) {
                                    pathData[pathPos] = cmdItemStr.substring(end1, k).toFloat()
                                    pathPos++
                                }
                                // If the scan stopped on '-' or on a second '.', that character
                                // starts the next number, so it is kept. Otherwise the separator
                                // is skipped. For example, "M10-5.5.5" parses to [10, -5.5, 0.5].
                                end1 = if (endsWithNegOrDot) { k } else {
                                    k + 1
                                }
                            }
                            pathData = copyFloatArray(pathData, pathPos)
                        }
                        val openInRelative = cmdItemStr[0]
                        list.add(PathNode(openInRelative, pathData))
                    } catch (e: NumberFormatException) {
                        // Wraps a bad number in an unchecked exception that names the failing
                        // item.
                        throw RuntimeException("error in parsing \"$cmdItemStr\"", e)
                    }
                }
                // The letter that stopped the scan becomes the start of the next item.
                start = end
                end++
            }
            // The trailing check catches a command letter in the last position of the string. The
            // main loop stops before it, leaving end one past start; for example, the final z in
            // "M0 0z" is added here with empty data.
            if (end - start == 1 && start < pathString.length) {
                val theClipPath = pathString[start]
                val flag = FloatArray(0)
                list.add(PathNode(theClipPath, flag))
            }
            return list.toTypedArray()
        }

        /**
         * Builds a new array, not the input one, with each slot made by the `PathNode` copy
         * constructor. Every slot is filled, so `requireNoNulls` never throws here.
         */
        fun deepCopyPathNodes(pathNodes: Array<PathNode>): Array<PathNode> {
            var copy = arrayOfNulls<PathNode>(pathNodes.size)
            for (i in pathNodes.indices) {
                copy[i] = PathNode(pathNodes[i])
            }
            return copy.requireNoNulls()
        }
    }


    /**
     * Each subclass must implement this; nothing in this class calls it.
     */
    abstract fun applyTypeface(typeface: Typeface,applyStrike: Boolean)

    /**
     * The weight is a plain `Int`, and each subclass decides how to apply it.
     */
    abstract fun setFontWeight(fontWeight: Int)

}
