/*
 * Holds the observable state of one text field: its text, its focus, whether the user has edited
 * it and whether it is valid. Each value sits in its own MutableState, which starts as empty or
 * false.
 */
package app.content

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class TextFieldState(
    val text: MutableState<String> = mutableStateOf(""),
    val hasFocus: MutableState<Boolean> = mutableStateOf(false),
    val isUserChangedText: MutableState<Boolean> = mutableStateOf(
        false
    ),
    val isValid: MutableState<Boolean> = mutableStateOf(false)
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldState) return false
        // Compares the state holders themselves with their own equals, not the values read from
        // them.
        if (text != other.text) return false
        if (hasFocus != other.hasFocus) return false
        if (isUserChangedText != other.isUserChangedText) return false
        if (isValid != other.isValid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Combines the same four holders that equals uses with a multiplier of 31, so instances
        // that are equal also hash alike.
        result = 31 * result + hasFocus.hashCode()
        result = 31 * result + isUserChangedText.hashCode()
        result = 31 * result + isValid.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextFieldState(text=$text, hasFocus=$hasFocus, isUserChangedText=$isUserChangedText, isValid=$isValid)"
    }

}
