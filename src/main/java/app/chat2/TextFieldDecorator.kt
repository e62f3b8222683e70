package app.chat2

import F0.d0_2
import F0.h3_2
import l0.V_2

class TextFieldDecorator(
    val text: String,
    val enabled: Boolean,
    val interactionSource: j0.k,
    val placeholder: (J0.o_2, Int) -> Unit,
    val trailingIcon: (J0.o_2, Int) -> Unit,
    val colors: d0_2,
    val contentPadding: V_2,
    val shape: s0.e_2,
) : ((J0.o_2, Int) -> Unit, J0.o_2, Int) -> Unit {

    override fun invoke(innerTextField: (J0.o_2, Int) -> Unit, composer: J0.o_2, changed: Int) {
        var intValue = changed
        // Record whether the inner text field changed since the last composition
        if ((intValue and 6) == 0) {
            intValue = intValue or if ((composer as J0.t_2).h(innerTextField)) 4 else 2
        }
        // A masked value of 18 means no input changed, so the body is skipped when the composer
        // allows it.
        if ((intValue and 0x13) == 18 && (composer as J0.t_2).z()) {
            composer.Q()
        } else {
            val decorator = h3_2.a
            // The container is keyed by the fixed 279199367 and built from this decorator's
            // enabled, interaction, colour and shape values.
            val container = R0.d_2.e(279199367, composer, ChatBubbleContent(enabled, interactionSource, colors, shape))
            decorator.b(
                text,
                innerTextField,
                enabled,
                interactionSource,
                placeholder,
                trailingIcon,
                null,
                colors,
                contentPadding,
                container,
                composer,
                ((intValue shl 3) and 0x70) or 0x6000
            )
        }
    }
}
