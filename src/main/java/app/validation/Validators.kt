package app.validation

import app.functions.Callback1
import app.locale.LazyHolder
import app.locale.ValidatorErrorText
import app.ui4.StringWrapper

/** Whether a field's empty text is refused as required (REQUIRED) or passes (OPTIONAL). */
enum class ValidationMode { REQUIRED, OPTIONAL }

/** The edit profile's name: a field that must not be empty (the login's required-field rule). */
typealias FullNameValidator = app.locale.RequiredValidator

/** The edit profile's email: required, then an email address (the login's email rule). */
typealias EmailValidator = app.locale.EmailValidator

/** The edit profile's about text: required unless its [mode] is OPTIONAL; any text passes. */
class AboutValidator : LazyHolder() {
    var mode: ValidationMode = ValidationMode.REQUIRED

    init {
        holder = Callback1 { text ->
            if (mode == ValidationMode.REQUIRED && (text as String).isEmpty()) StringWrapper(null, null, ValidatorErrorText(this, 0)) else null
        }
    }
}
