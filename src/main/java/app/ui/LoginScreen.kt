/*
 * Lays out the login form and a helper for a titled section. LoginContent takes the mode and
 * button validity as State and the loading flag as a plain value. It renders a header, a subtitle,
 * email and password fields, a submit button, and a divider and forgot-password link whose alpha
 * follows the mode. LabeledSection places a one-line title above arbitrary content.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.content.TextFieldState
import app.login.LoginScreenMode
import app.theme.DividerColor
import app.ui2.ActionButton
import app.ui2.InputField
import app.ui2.StyledTextDisplay.StyledText
import app.ui2.TextLinkButton
import app.locale.EmailValidator
import app.locale.PasswordValidator

@Composable
fun LoginContent(
    modifier: Modifier = Modifier,
    mode: State<LoginScreenMode>,
    email: TextFieldState,
    password: TextFieldState,
    focusRequester: FocusRequester,
    isLoading: Boolean,
    isButtonValid: State<Boolean>,
    onBackClicked: () -> Unit,
    onLoginClicked: () -> Unit,
    onForgotPasswordClicked: () -> Unit
) {
    // Only the login mode shows the divider and the forgot password link
    val animatedAlpha = remember(mode.value) { if (mode.value == LoginScreenMode.LOGIN) 1f else 0f }
    // derivedStateOf reads mode.value inside its block, so the label follows mode changes even
    // though remember has no key; switching the mode swaps the text resource passed to
    // ActionButton.
    val buttonText = remember { derivedStateOf { mode.value.buttonText } }

    // The insets padding comes before background, so the background is drawn inside the system bar
    // insets; the inner padding comes from two dimension resources.
    Column(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, RectangleShape)
            .padding(
                vertical = dimensionResource(2131100738),
                horizontal = dimensionResource(2131099824)
            )
    ) {
        // Receives the mode State itself rather than its current value.
        HeaderSection(mode = mode, onBackClicked = onBackClicked, modifier = null)
        Spacer(Modifier.padding(top = 30.dp))

        // Reading mode.value here makes the Column recompose whenever the mode changes.
        StyledText(mode.value.subTitle, Modifier.align(Alignment.Start))
        Spacer(Modifier.padding(top = 10.dp))

        // The email field is disabled while isLoading is true, and its IME action is Next.
        InputField(
            textState = email,
            modifier = Modifier,
            lazy = EmailValidator(),
            type = KeyboardType.Email,
            imeAction = ImeAction.Next,
            isEnabled = !isLoading,
            lbResId = 2131820700
        )

        Spacer(Modifier.padding(top = 10.dp))

        // The caller's focusRequester is attached here so focus can be moved to the password
        // field; onLoginClicked is also passed as lambdaClick next to the Done IME action.
        InputField(
            textState = password,
            modifier = Modifier.focusRequester(focusRequester),
            lazy = PasswordValidator(),
            type = KeyboardType.Password,
            imeAction = ImeAction.Done,
            lbResId = 2131821063,
            lambdaClick = onLoginClicked
        )

        Spacer(Modifier.padding(top = 20.dp))

        // Reads both states, so the button updates when the mode's label or the validity changes;
        // onClick is the same onLoginClicked given to the password field.
        ActionButton(
            textRes = buttonText.value,
            isValid = isButtonValid.value,
            onClick = onLoginClicked,
        )

        // A divider in DividerColor with a thickness argument of 1, faded with the same alpha as
        // the link below: 1f in LOGIN and 0f in any other mode.
        Separator(
            Modifier.withAlpha(animatedAlpha).padding(top = 30.dp, bottom = 10.dp),
            DividerColor,
            1
        )

        // Forgot Password
        TextLinkButton(
            R.string.forgot_password,
            Modifier.withAlpha(animatedAlpha),
            onForgotPasswordClicked
        )
    }
}

/**
 * Stacks a start-aligned title, limited to one line and ellipsized when too long, 6 dp above the
 * caller's content.
 */
@Composable
fun LabeledSection(
    modifier: Modifier = Modifier,
    titleRes: Int,
    content: @Composable () -> Unit
) {
    Column(modifier = modifier) {
        Text(
            text = stringResource(titleRes),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleSmall,
        )
        Spacer(Modifier.height(6.dp))
        content()
    }
}
