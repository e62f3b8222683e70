package app.messages

import android.content.Context
import app.R

/** A fixed field error message, by [kind]: 27 not an email address, 28 the password is too weak. */
class StaticErrorText(val kind: Int) : (Context) -> String {
    override fun invoke(context: Context): String =
        context.getString(if (kind == 27) R.string.invalid_email else R.string.password_rules)
}
