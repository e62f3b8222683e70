/*
 * Checks the full-name and about validators on empty and filled input, turning any message they
 * return into its shown text through the application's context.
 */
package com.selderia.techne_summit

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.validation.AboutValidator
import app.validation.FullNameValidator
import app.validation.ValidationMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

/** The edit profile form's validators (the email's is the sign-in form's): the message each shows under its field, or none. */
@RunWith(AndroidJUnit4::class)
class ProfileRulesTest {
    /**
     * asString needs a context to turn a returned message into its text.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun theValidatorsGiveTheirFieldsMessages() {
        assertEquals("This field is required", FullNameValidator().validate("")?.asString(context))
        assertNull(FullNameValidator().validate("Ada"))
        assertEquals("This field is required", AboutValidator().validate("")?.asString(context))
        // In OPTIONAL mode, the empty input that fails on the line above passes with no message.
        assertNull(AboutValidator().apply { mode = ValidationMode.OPTIONAL }.validate(""))
        assertNull(AboutValidator().validate("Counts engines"))
    }
}
