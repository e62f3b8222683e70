/*
 * Supplies the decoration box for a Material text field as an object called with the inner text
 * field, a composer and a changed mask. The constructor fixes the text, enabled state, interaction
 * source, placeholder, trailing icon, colors, padding and shape. Each invoke wraps the inner field
 * in an outlined decoration box whose border is a BorderBox built from that same state.
 */
package app.chat2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.input.VisualTransformation


@OptIn(ExperimentalMaterialApi::class)
class TextFieldDecorator(
    val text: String,
    val enabled: Boolean,
    val interactionSource: MutableInteractionSource,
    val placeholder: (Composer, Int) -> Unit,
    val trailingIcon: (Composer, Int) -> Unit,
    val colors: TextFieldColors,
    val contentPadding: PaddingValues,
    val shape: RoundedCornerShape,
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {

    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var intValue = changed
        // Record whether the inner text field changed since the last composition
        if ((intValue and 6) == 0) {
            intValue = intValue or if (composer.changedInstance(innerTextField)) 4 else 2
        }
        // When the flags mark the inner field unchanged and the composer is skipping, the previous
        // decoration is kept and nothing is emitted again.
        if ((intValue and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val decorator = TextFieldDefaults
            // The border lambda passes false as the error flag, so the outline uses the non-error
            // colors from colors and follows enabled and the focus state of interactionSource.
            val container = composableLambda(composer, 279199367, true, @Composable { decorator.BorderBox(enabled, false, interactionSource, colors, shape) })
            // The decoration box is @Composable, so it is called from a composable lambda invoked
            // with this composer.
            composableLambdaInstance(279199368, true, @Composable {
                // The box is multi-line with no visual transformation, so value is shown as given
                // and the placeholder appears only while text is empty.
                decorator.OutlinedTextFieldDecorationBox(
                    value = text,
                    innerTextField = innerTextField as @Composable () -> Unit,
                    enabled = enabled,
                    singleLine = false,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = placeholder as @Composable () -> Unit,
                    trailingIcon = trailingIcon as @Composable () -> Unit,
                    colors = colors,
                    contentPadding = contentPadding,
                    border = container as @Composable () -> Unit,
                )
            }).invoke(composer, 0)
        }
    }
}
