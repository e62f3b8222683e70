package app.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayoutScope
import app.theme.AppColors
import app.ui2.TelraRaButton
import welcome.WelcomeBoxContent

// The welcome screen's pieces (welcome/WelcomeScreenContent.kt, welcome/WelcomeLayoutContent.kt).

/**
 * The welcome form's motion layout over the whole screen: [progress] 0 has the form at the bottom
 * under the logo, 1 has it at the top under the back button and title, for typing.
 */
@OptIn(ExperimentalMotionApi::class)
@Composable
fun WelcomeMotionLayout(progress: Float, content: @Composable MotionLayoutScope.() -> Unit) {
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        with(WelcomeBoxContent(WELCOME_MOTION_SCENE, progress, content)) { Content() }
    }
}

/** The subtitle under the welcome title. */
@Composable
fun WelcomeSubtitle(textResId: Int, modifier: Modifier) {
    Text(
        text = stringResource(textResId),
        modifier = modifier,
        color = AppColors.secondaryText,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * The booking reference field. Typing sets [validationState] (the text is the user's own) and
 * the keyboard's done action calls [onImeAction]; [focusState] follows the field's focus.
 */
@Composable
fun WelcomeTextField(
    textState: MutableState<String>,
    validationState: MutableState<Boolean>,
    modifier: Modifier,
    focusState: MutableState<Boolean>,
    placeholderResId: Int,
    onImeAction: () -> Unit,
) {
    TextField(
        value = textState.value,
        onValueChange = {
            textState.value = it
            validationState.value = true
        },
        modifier = modifier.onFocusChanged { focusState.value = it.isFocused },
        placeholder = { Text(stringResource(placeholderResId)) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { onImeAction() }),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
        )
    )
}

/** The ticket QR scan button at the end of the field. */
@Composable
fun TicketIcon(modifier: Modifier, onClick: () -> Unit) {
    TelraRaButton(modifier = modifier, onTelraRaClicked = onClick)
}

/** The button that sends the booking reference. */
@Composable
fun EnterButton(textResId: Int, modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) {
        Text(stringResource(textResId))
    }
}

/** A text link, such as "already have an account". */
@Composable
fun LinkButton(textResId: Int, modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(stringResource(textResId), color = AppColors.linkColor)
    }
}

/** The title beside the back button while the form is up for typing. */
@Composable
fun ScreenTitle(textResId: Int, modifier: Modifier) {
    Text(
        text = stringResource(textResId),
        modifier = modifier,
        color = AppColors.titleText,
        style = MaterialTheme.typography.titleLarge
    )
}

/**
 * The motion scene of the welcome form; the ids are the layoutIds of welcome/WelcomeLayoutContent.kt.
 * The error line stays hidden (errors show as the host activity's messages) and the touch target
 * over the field only covers it at the start, where a tap raises the form.
 */
private const val WELCOME_MOTION_SCENE = """
{
  ConstraintSets: {
    start: {
      backBtnTopSpacing: { start: ['parent', 'start'], top: ['parent', 'top'] },
      backIcon: { start: ['parent', 'start', 16], top: ['backBtnTopSpacing', 'bottom', 8], alpha: 0, visibility: 'invisible' },
      screenTitle: { start: ['backIcon', 'end', 16], top: ['backIcon', 'top'], bottom: ['backIcon', 'bottom'], alpha: 0, visibility: 'invisible' },
      welcomeText: { start: ['parent', 'start', 24], bottom: ['subTitle', 'top', 8] },
      subTitle: { start: ['parent', 'start', 24], end: ['parent', 'end', 24], width: 'spread', bottom: ['textBackground', 'top', 16] },
      textBackground: { start: ['parent', 'start', 16], end: ['parent', 'end', 16], width: 'spread', height: 56, bottom: ['enterButton', 'top', 24] },
      welcomeTextField: { start: ['textBackground', 'start'], end: ['ticketIcon', 'start'], width: 'spread', top: ['textBackground', 'top'], bottom: ['textBackground', 'bottom'] },
      textFieldHiddenBtn: { start: ['textBackground', 'start'], end: ['ticketIcon', 'start'], width: 'spread', height: 'spread', top: ['textBackground', 'top'], bottom: ['textBackground', 'bottom'] },
      ticketIcon: { end: ['textBackground', 'end'], top: ['textBackground', 'top'], bottom: ['textBackground', 'bottom'] },
      errorMessage: { start: ['textBackground', 'start'], top: ['textBackground', 'bottom', 4], visibility: 'gone' },
      enterButton: { start: ['parent', 'start', 16], end: ['parent', 'end', 16], width: 'spread', bottom: ['haveAccountButtonLine', 'top', 16] },
      haveAccountButtonLine: { start: ['parent', 'start'], end: ['parent', 'end'], width: 'spread', height: 1, bottom: ['alreadyHaveAnAccount', 'top', 8] },
      alreadyHaveAnAccount: { end: ['parent', 'end'], bottom: ['parent', 'bottom', 24] }
    },
    end: {
      backBtnTopSpacing: { start: ['parent', 'start'], top: ['parent', 'top'] },
      backIcon: { start: ['parent', 'start', 16], top: ['backBtnTopSpacing', 'bottom', 8] },
      screenTitle: { start: ['backIcon', 'end', 16], top: ['backIcon', 'top'], bottom: ['backIcon', 'bottom'] },
      welcomeText: { start: ['parent', 'start', 24], bottom: ['parent', 'top'], alpha: 0 },
      subTitle: { start: ['parent', 'start', 24], end: ['parent', 'end', 24], width: 'spread', top: ['backIcon', 'bottom', 24] },
      textBackground: { start: ['parent', 'start', 16], end: ['parent', 'end', 16], width: 'spread', height: 56, top: ['subTitle', 'bottom', 16] },
      welcomeTextField: { start: ['textBackground', 'start'], end: ['ticketIcon', 'start'], width: 'spread', top: ['textBackground', 'top'], bottom: ['textBackground', 'bottom'] },
      textFieldHiddenBtn: { start: ['textBackground', 'start'], top: ['textBackground', 'top'], visibility: 'gone' },
      ticketIcon: { end: ['textBackground', 'end'], top: ['textBackground', 'top'], bottom: ['textBackground', 'bottom'] },
      errorMessage: { start: ['textBackground', 'start'], top: ['textBackground', 'bottom', 4], visibility: 'gone' },
      enterButton: { start: ['parent', 'start', 16], end: ['parent', 'end', 16], width: 'spread', top: ['textBackground', 'bottom', 24] },
      haveAccountButtonLine: { start: ['parent', 'start'], end: ['parent', 'end'], width: 'spread', height: 1, top: ['enterButton', 'bottom', 16] },
      alreadyHaveAnAccount: { end: ['parent', 'end'], top: ['haveAccountButtonLine', 'bottom', 8] }
    }
  },
  Transitions: {
    default: { from: 'start', to: 'end' }
  }
}
"""
