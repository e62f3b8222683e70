/*
 * Checks EmailValidator and PasswordValidator through one helper. The helper validates each text
 * and resolves any returned message against the application's resources. A null entry means the
 * text passed. One assertion per validator covers the empty, malformed and valid cases in order.
 */
package app.locale

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The login form's field rules: required, email address, password length and mix. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FieldRulesTest {
    /**
     * map keeps the input order, so each expected message lines up with the text at the same
     * position.
     */
    private fun LazyHolder.messages(vararg texts: String) =
        texts.map { validate(it)?.asString(ApplicationProvider.getApplicationContext()) }

    @Test
    fun emailAndPasswordRules() {
        // The last email is wrapped in spaces and still passes.
        assertEquals(
            listOf("This field is required", "Enter a valid email address", null),
            EmailValidator().messages("", "ada@", " ada@example.com "),
        )
        // "Ab1-" fails on length alone. "abcdefg1-" has nine characters but no uppercase letter,
        // so it fails the mix rule instead.
        assertEquals(
            listOf(
                "This field is required",
                "The password must be at least 8 characters",
                "The password needs an uppercase letter, a lowercase letter, a number and a special character",
                null,
            ),
            PasswordValidator().messages("", "Ab1-", "abcdefg1-", "Abcdefg1-"),
        )
    }
}
