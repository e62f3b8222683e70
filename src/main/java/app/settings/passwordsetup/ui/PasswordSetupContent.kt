/*
 * Builds the password form from the view model's PasswordsViewState, whose mode, first password
 * and new password holders are remembered once and then read through their values so edits still
 * recompose. The mode sets the title, whether the first field shows, and both fields' labels and
 * hints. Save, from the button or the new password field, sends SaveClicked only while the derived
 * enable check holds, and delete account sends DeleteClicked only after the confirm dialog. After
 * the layout, the view model is handed to ViewModelStateHandler and to ViewModelContent with a
 * TourEventHandler built from the context and navigator.
 */
package app.settings.passwordsetup.ui

import app.ui.ViewModelStateHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.locale.PasswordValidator
import app.locale.RequiredValidator
import app.onboarding.TourEventHandler
import app.passwords.PasswordsViewState
import app.passwords.DeleteClicked
import app.passwords.SaveClicked
import app.dialogs.showConfirmDialog
import app.settings.passwordsetup.PasswordSetupViewModel
import app.ui.ViewModelSupport.ViewModelContent
import app.ui2.InputField
import com.selderia.techne_summit.R
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as SessionManager2

/**
 * The password form of [PasswordSetupViewModel]: the mode's title, the first field (current or
 * temporary password; not shown when creating one), the new password, save, and delete account. The one-shot
 * PasswordEvent goes to TourEventHandler's password mode (success screen, or welcome).
 */
@Composable
fun PasswordSetupContent(viewModel: PasswordSetupViewModel, savedStateHandle: SessionManager2) {
    val context = LocalContext.current
    // When loadingState is not a PasswordsViewState, the safe cast gives null and the form edits a
    // default state created here; remember has no keys, so a later change of loadingState is not
    // picked up.
    val formState = remember { viewModel.loadingState as PasswordsViewState? ?: PasswordsViewState() }
    val screenMode = remember { formState.screenMode }
    val firstPassword = remember { formState.firstPassword }
    val secondPassword = remember { formState.secondPassword }
    // Reading screenMode.value here makes the whole form recompose when the mode changes.
    val mode = screenMode.value
    // Save needs a valid new password and, when the mode asks for it, a first password.
    val isSaveEnabled = remember {
        // The derived value is recomputed only when one of the states it reads changes, and
        // readers recompose only when the Boolean itself flips.
        derivedStateOf {
            secondPassword.isValid.value &&
                (screenMode.value.firstPasswordLabel == null || firstPassword.text.value.isNotBlank())
        }
    }
    // The check is repeated inside the lambda because the new password field also calls it, and
    // that path does not go through the button's enabled flag.
    val onSaveClicked = remember { { if (isSaveEnabled.value) viewModel.setEvent(SaveClicked) } }

    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars)
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(
                vertical = dimensionResource(id = 2131100738),
                horizontal = dimensionResource(id = 2131099824),
            ),
    ) {
        IconButton(onClick = { savedStateHandle.navigateUp() }) {
            Icon(painter = painterResource(2131165432), contentDescription = null)
        }
        Text(text = stringResource(mode.screenTitle), style = MaterialTheme.typography.titleLarge)
        Spacer(modifier = Modifier.padding(top = 20.dp))
        // This is the same null check as in isSaveEnabled, so a mode that hides the first field
        // never has save blocked by that field's empty text.
        if (mode.firstPasswordLabel != null) {
            InputField(
                textState = firstPassword,
                modifier = Modifier,
                lazy = RequiredValidator(),
                imeAction = ImeAction.Next,
                type = KeyboardType.Password,
                phResId = mode.firstPasswordHint,
                lbResId = mode.firstPasswordLabel,
            )
            Spacer(modifier = Modifier.padding(top = 10.dp))
        }
        // The field receives onSaveClicked, so its action takes the same guarded save path as the
        // button.
        InputField(
            textState = secondPassword,
            modifier = Modifier,
            lazy = PasswordValidator(),
            imeAction = ImeAction.Done,
            type = KeyboardType.Password,
            phResId = mode.secondPasswordHint,
            lbResId = mode.secondPasswordLabel,
            lambdaClick = onSaveClicked,
        )
        Spacer(modifier = Modifier.padding(top = 20.dp))
        Button(
            onClick = onSaveClicked,
            enabled = isSaveEnabled.value,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.save))
        }
        // Delete account (the view model's DeleteClicked), once confirmed; the dialog's title is
        // also its confirm button's label.
        TextButton(
            onClick = {
                showConfirmDialog(
                    context, context.getString(R.string.delete_account), context.getString(R.string.delete_account_message),
                    context.getString(R.string.delete_account), context.getString(R.string.cancel), { viewModel.setEvent(DeleteClicked) }, null, true,
                )
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(text = stringResource(R.string.delete_account))
        }
    }

    // The handler is keyed on the context and the navigator, so a new one is built when either
    // changes rather than keeping stale references.
    val onUiState = remember(context, savedStateHandle) { TourEventHandler(context, savedStateHandle) }
    ViewModelStateHandler(viewModel)
    // ViewModelContent receives the remembered handler and, with it, the navigator used for the
    // password mode's navigation.
    ViewModelContent(viewModel, onUiState)
}
