package app.callbacks2

import J0.b_2
import J0.d0_2

/**
 * Every field starts empty, unfocused, unchanged by the user and not valid.
 */
data class TextFieldState (
    val text: d0_2<String> = b_2.v(""),
    val hasFocus: d0_2<Boolean> = b_2.v(false),
    val hasUserChangedText: d0_2<Boolean> = b_2.v(false),
    val isValid: d0_2<Boolean> = b_2.v(false)
)
