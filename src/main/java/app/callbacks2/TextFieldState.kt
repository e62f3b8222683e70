/*
 * Holds one text field's observable Compose state: its text, focus, whether the user has edited
 * it, and whether it is valid.
 */
package app.callbacks2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class TextFieldState (
    val text: MutableState<String> = mutableStateOf(""),
    val hasFocus: MutableState<Boolean> = mutableStateOf(false),
    val hasUserChangedText: MutableState<Boolean> = mutableStateOf(false),
    val isValid: MutableState<Boolean> = mutableStateOf(false)
)
