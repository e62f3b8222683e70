/*
 * In mode 0, each overflowing layout result shrinks the TextStyle held in valueState, and a layout
 * that fits sets readyState. Any other mode stores a String in valueState and sets readyState at
 * once, so valueState holds a different type in each mode.
 */
package app.ui.content2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class TextLayoutCallback(
    val valueState: MutableState<Any?>,
    val readyState: MutableState<Boolean>,
    val mode: Int
) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val result = value as TextLayoutResult
                // Shrinks the font by 10% while the text still overflows.
                if (result.didOverflowHeight) {
                    val oldTextStyle = valueState.value as TextStyle
                    val fontSize = (valueState.value as TextStyle).fontSize

                    // For example, an overflowing 20 sp style becomes 18 sp, then 16.2 sp, one
                    // step per overflowing layout.
                    valueState.value = oldTextStyle.copy(fontSize = fontSize * 0.9)
                } else {
                    readyState.value = true
                }
            }

            else -> {
                val text = value as String
                valueState.value = text
                readyState.value = true
            }
        }
    }
}
