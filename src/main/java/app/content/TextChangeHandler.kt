/*
 * Text-field change callback that stores the new text, marks the field as edited by the user and
 * recomputes whether it is valid.
 */
package app.content

import androidx.compose.runtime.MutableState
import app.locale.LazyHolder

// kind tells the creating call sites apart; all of them behave alike.
internal class TextChangeHandler(
        private val validator : LazyHolder,
        private val textState :MutableState<String>,
        private val userChangedState :MutableState<Boolean>,
        private val validState :MutableState<Boolean>,
        private val kind : Int,
    ) : (String) -> Unit {
        override fun invoke(p1: String) =
            when (kind){
                0 -> {
                    textState.value = p1
                    userChangedState.value = true
                    // The field counts as valid only when the validator returns null, so any
                    // non-null result is an error. It reads textState back, which at this point
                    // equals p1.
                    validState.value =
                        validator.validate(textState.value) == null
                    Unit
                }else ->{
                textState.value = p1
                userChangedState.value = true
                validState.value =
                    validator.validate(textState.value) == null
                Unit
            }
            }
    }
