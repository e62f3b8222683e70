package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.content.TextFieldState
import app.locale.EmailValidator
import app.locale.LazyHolder
import app.ui2.InputField
import app.ui2.StyledTextDisplay.StyledText

/** The email entry screen's submit text ("Send"). */
internal val TextFieldState.submitButtonTextRes: Int
    get() = 2131820709

/** The email field's rule: required, then an email address. */
internal fun EmailInputTransformation(): LazyHolder = EmailValidator()

/** The back arrow; the keyboard is hidden before [onCloseScreenClicked] runs. */
@Composable
internal fun emailEntryScreenBackButton(onCloseScreenClicked: NoArgAction) {
    val keyboardController = LocalSoftwareKeyboardController.current
    IconButton(onClick = {
        keyboardController?.hide()
        onCloseScreenClicked()
    }) {
        Icon(painter = painterResource(2131165432), contentDescription = null)
    }
}

@Composable
internal fun labelText(modifier: Modifier, text: Int) {
    StyledText(text, modifier)
}

/** The email field; [inputTransformation] validates the text and sets the field's isValid. */
@Composable
internal fun EmailTextField(
    email: TextFieldState,
    modifier: Modifier,
    inputTransformation: LazyHolder,
    imeAction: ImeAction,
    keyboardType: KeyboardType,
    hint: Int,
    onSubmitEmailClicked: NoArgAction,
) {
    InputField(
        textState = email,
        modifier = modifier,
        lazy = inputTransformation,
        imeAction = imeAction,
        type = keyboardType,
        phResId = hint,
        lambdaClick = onSubmitEmailClicked,
    )
}

/** The screen's main button, enabled while the form is valid. */
@Composable
internal fun primaryButton(text: Int, enabled: Boolean, onClick: NoArgAction) {
    Button(
        onClick = onClick,
        enabled = enabled,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(text = stringResource(text))
    }
}
