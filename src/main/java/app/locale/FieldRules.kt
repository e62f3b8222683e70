/*
 * Checks a text field's value against the rule its selector picks and returns a FieldError, or
 * null when the text passes. Emptiness is tested on the untrimmed text and is answered by the
 * validator's first message. Later checks give the validator's second message or a fixed message.
 */
package app.locale

import android.util.Patterns
import app.functions.Callback1
import app.messages.StaticErrorText
import app.ui4.StringWrapper as FieldError

/**
 * The text fields' validation rules, by [selector] (were CallbackAdapter cases 1 to 3): 1 email,
 * 2 password, 3 required. Gives null for valid text, else the message to show.
 */
class FieldRules(@JvmField val captured: Any?, @JvmField val selector: Int) : Callback1 {

    override fun invoke(arg: Any?): Any? {
        return when (selector) {
            1 -> {
                val validator = captured as EmailValidator
                val email = arg as String
                if (email.isEmpty()) {
                    FieldError(null, null, ValidatorErrorText(validator, 0))
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email.trim().toString()).matches()) {
                    FieldError(null, null, StaticErrorText(27))
                } else {
                    null
                }
            }

            2 -> {
                val validator = captured as PasswordValidator
                val password = arg as String
                if (password.isEmpty()) {
                    FieldError(null, null, ValidatorErrorText(validator, 0))
                } else if (!PasswordPattern.EIGHT_OR_MORE.matches(password)) {
                    FieldError(null, null, ValidatorErrorText(validator, 1))
                } else if (!PasswordPattern.EIGHT_OR_MORE_ONE_UPPER_LOWER_NUMBER_SPECIAL_CHARACTER.matches(password)) {
                    FieldError(null, null, StaticErrorText(28))
                } else {
                    null
                }
            }

            else -> {
                // Any selector other than 1 or 2 lands here, and text of only spaces counts as
                // filled.
                val validator = captured as RequiredValidator
                val value = arg as String
                if (value.isEmpty()) {
                    FieldError(null, null, ValidatorErrorText(validator, 0))
                } else {
                    null
                }
            }
        }
    }
}
