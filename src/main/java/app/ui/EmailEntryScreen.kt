/*
 * Lays out the email entry screen as one column: back button, label, email field and submit
 * button, with fixed gaps between them. The caller owns all of its state: the email text, its
 * validity, and the focus requester. The focus requester is attached to the field so the caller
 * can focus it. Closing and submitting only call the caller's lambdas.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.content.TextFieldState

// --- Email Entry Screen ---
@Composable
internal fun emailEntryScreen(
    modifier: Modifier = Modifier,
    email: TextFieldState,
    isEmailValid: State<Boolean>,
    focusRequester: FocusRequester,
    onCloseScreenClicked: NoArgAction,
    onSubmitEmailClicked: NoArgAction,
) {
    // The submit button's text follows the entered email
    val buttonText by remember { derivedStateOf { email.submitButtonTextRes } }
    // Inset padding is applied before the background, so the screen's color does not paint behind
    // the system bars.
    Column(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.background)
            .padding(
                vertical = dimensionResource(id = 2131100738),
                horizontal = dimensionResource(id = 2131099824),
            ),
    ) {
        // Comes first, so it sits at the top inside the inset and dimension padding applied above.
        emailEntryScreenBackButton(
            onCloseScreenClicked = onCloseScreenClicked,
        )
        // An empty Spacer with top padding takes up only that padding, here a 30 dp gap below the
        // back button.
        Spacer(modifier = Modifier.padding(top = 30.dp))
        // Aligned to the start explicitly; the label text is chosen by resource id.
        labelText(
            modifier = Modifier.align(Alignment.Start),
            text = 2131820717,
        )
        // A 10 dp gap between the label and the field.
        Spacer(modifier = Modifier.padding(top = 10.dp))
        // The keyboard's Done action calls the same submit handler as the button below.
        EmailTextField(
            email = email,
            modifier = Modifier.focusRequester(focusRequester),
            inputTransformation = EmailInputTransformation(),
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Email,
            hint = 2131820710,
            onSubmitEmailClicked = onSubmitEmailClicked,
        )
        // A 20 dp gap before the button.
        Spacer(modifier = Modifier.padding(top = 20.dp))
        // isEmailValid.value is read during composition, so the button recomposes and changes its
        // enabled state whenever the field's validation updates that state.
        primaryButton(
            text = buttonText,
            enabled = isEmailValid.value,
            onClick = onSubmitEmailClicked,
        )
    }
}
