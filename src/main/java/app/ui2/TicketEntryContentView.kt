package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selderia.techne_summit.R
import welcome.WelcomeScreenContent

/**
 * The ticket entry form's content (TicketEntryScreen.TicketEntryForm): the welcome logo and motion
 * layout (welcome/WelcomeScreenContent.kt). [showing] hides the logo and [animAlpha] moves the form
 * from the bottom of the screen (0) up under the back button and title (1). The keyboard's action
 * is [onClearClicked]. The enter button is enabled by the text itself, so [isUserEnteredText] and
 * [hasText] are not read here.
 */
@Composable
fun ConstraintLayoutScope.TicketEntryContentView(
    showing: State<Boolean>,
    animAlpha: State<Float>,
    textFieldValue: MutableState<String>,
    userChangedTextFieldValue: MutableState<Boolean>,
    hasFocus: MutableState<Boolean>,
    onClearClicked: () -> Unit,
    onTextFieldClicked: () -> Unit,
    onTelraRaClicked: () -> Unit,
    onEnterTicketIdClicked: () -> Unit,
    onHaveAnAccountClicked: () -> Unit,
    onBackClicked: () -> Unit,
    isUserEnteredText: State<Boolean>,
    hasText: State<Boolean>,
) {
    // The error line of the motion layout stays hidden (the welcome's errors are the host
    // activity's messages); it still needs a string.
    val errorState = remember { derivedStateOf { R.string.generic_error_message } }
    val enterButtonTextResId = remember { derivedStateOf { R.string.welcome_enter } }
    with(
        WelcomeScreenContent(
            isVisibleState = showing,
            progress = animAlpha,
            inputState = textFieldValue,
            validationState = userChangedTextFieldValue,
            focusState = hasFocus,
            onTextChanged = onClearClicked,
            onTextFieldClick = onTextFieldClicked,
            onTicketClick = onTelraRaClicked,
            onEnterClick = onEnterTicketIdClicked,
            onHaveAccountClick = onHaveAnAccountClicked,
            onBack = onBackClicked,
            errorState = errorState,
            enterButtonTextResId = enterButtonTextResId,
        )
    ) {
        Content()
    }
}
