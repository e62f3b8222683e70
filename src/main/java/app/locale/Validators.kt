package app.locale

import android.content.Context
import app.R

/** The email field's validator: required, then an email address. */
typealias EmailValidator = LazyTextHolder

/** A field that must not be empty. */
typealias RequiredValidator = LazyTextHolderB

/** The password field's validator: required, 8 or more characters, then upper, lower, digit and special. */
class PasswordValidator : LazyHolder() {
    init {
        holder = FieldRules(this, 2)
    }
}

/** The password rules the validator checks, in order. */
enum class PasswordPattern(private val regex: Regex) {
    EIGHT_OR_MORE(Regex(".{8,}")),
    EIGHT_OR_MORE_ONE_UPPER_LOWER_NUMBER_SPECIAL_CHARACTER(Regex("(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[^A-Za-z0-9\\s]).{8,}"));

    fun matches(text: String): Boolean = regex.matches(text)
}

/** A validator's own message, by [kind]: 0 the field is required, 1 the text is too short. */
class ValidatorErrorText(val validator: LazyHolder, val kind: Int) : (Context) -> String {
    override fun invoke(context: Context): String =
        context.getString(if (kind == 0) R.string.field_hint_required else R.string.password_min_length)
}
