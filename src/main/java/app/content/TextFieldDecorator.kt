/*
 * Decoration box for a text field that draws a placeholder under the field's inner content while
 * the bound text is empty. The two public constructors differ only in parameter order and set kind
 * to 0 or 1. Both kinds render the same way.
 */
package app.content

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import app.ui2.ErrorText

// Decoration box that shows the placeholder while the text is empty.
internal class TextFieldDecorator private constructor(
    private val kind : Int,
    private val placeholder : Int?,
    private val textState :MutableState<String>,
) : @Composable (@Composable () -> Unit) -> Unit {

    constructor(placeholder: Int?, textState: MutableState<String>) : this(0, placeholder, textState)

    constructor(textState: MutableState<String>, placeholder: Int?) : this(1, placeholder, textState)

    @Composable
    override fun invoke(
        p1: @Composable () -> Unit,
    )=
        when (kind){
            0 -> {
                    Box(contentAlignment = Alignment.CenterStart) {
                        // Reading textState.value during composition makes the placeholder appear
                        // and disappear as the text changes. A single space already counts as
                        // non-empty and hides it.
                        if (textState.value.isEmpty()) {
                            ErrorText(
                                placeholder
                            )
                        }
                        p1()
                    }
            }else -> {
                    Box(contentAlignment = Alignment.CenterStart) {
                        if (textState.value.isEmpty()) {
                            ErrorText(
                                placeholder
                            )
                        }
                        p1()
                    }
            }
        }
}
