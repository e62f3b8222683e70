/*
 * Emits the welcome form's children into a MotionLayout scope without positioning any of them.
 * Each child carries a layoutId string, and that string must match an id declared by the
 * surrounding motion scene. Input, validation and focus are MutableStates owned by the caller, and
 * every click goes to a constructor callback. The error text and the enter button label are read
 * from State<Int> resource ids on each recomposition.
 */
package welcome

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.MotionLayoutScope
import app.components.EnterButton
import app.components.LinkButton
import app.components.ScreenTitle
import app.components.TicketIcon
import app.components.WelcomeSubtitle
import app.components.WelcomeTextField
import app.theme.AppColors
import app.theme.DividerColor
import app.ui.ClickableIcon
import app.ui.DividerLine
import com.selderia.techne_summit.R

@OptIn(ExperimentalMotionApi::class)
class WelcomeLayoutContent(
    val inputState: MutableState<String>,
    val validationState: MutableState<Boolean>,
    val focusState: MutableState<Boolean>,
    val onTextChanged: () -> Unit,
    val onTextFieldClick: () -> Unit,
    val onTicketClick: () -> Unit,
    val onEnterClick: () -> Unit,
    val onHaveAccountClick: () -> Unit,
    val onBackClick: () -> Unit,
    val errorResId: State<Int>,
    val enterButtonTextResId: State<Int>,
) {

    @Composable
    fun MotionLayoutScope.Content() {
        Text(
            text = stringResource(2131821261),
            modifier = Modifier.layoutId("welcomeText"),
            style = MaterialTheme.typography.displayLarge
        )

        // A plain white block whose size and position come entirely from the scene entry
        // textBackground.
        Spacer(modifier = Modifier.background(Color.White).layoutId("textBackground"))

        WelcomeSubtitle(textResId = 2131820718, modifier = Modifier.layoutId("subTitle"))

        // onTextChanged runs only from the keyboard's IME action, so typing alone does not trigger
        // it.
        WelcomeTextField(
            textState = inputState,
            validationState = validationState,
            modifier = Modifier.layoutId("welcomeTextField"),
            focusState = focusState,
            placeholderResId = 2131820720,
            onImeAction = { onTextChanged() }
        )

        // Invisible touch target placed over the text field
        Spacer(
            modifier = Modifier
                .size(52.dp)
                .background(Color.Transparent)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onTextFieldClick
                )
                .layoutId("textFieldHiddenBtn")
        )

        // The message resource id is read from state on every recomposition, and it must name an
        // existing string because stringResource throws otherwise.
        Text(
            text = stringResource(errorResId.value),
            modifier = Modifier.layoutId("errorMessage"),
            color = AppColors.error,
            style = MaterialTheme.typography.bodyLarge
        )

        TicketIcon(modifier = Modifier.layoutId("ticketIcon"), onClick = onTicketClick)

        // Enabled only while the input is non-empty: after one character is typed it becomes
        // enabled, and clearing the field disables it again. Because inputState is snapshot state,
        // each edit recomposes and re-evaluates this.
        EnterButton(
            textResId = enterButtonTextResId.value,
            modifier = Modifier.layoutId("enterButton"),
            enabled = inputState.value.isNotEmpty(),
            onClick = onEnterClick
        )

        DividerLine(
            modifier = Modifier.layoutId("haveAccountButtonLine"),
            color = DividerColor,
            thickness = 1
        )

        // The end padding comes before layoutId and belongs to the button, so the scene positions
        // the padded box.
        LinkButton(
            textResId = 2131820776,
            modifier = Modifier.padding(end = 46.dp).layoutId("alreadyHaveAnAccount"),
            onClick = onHaveAccountClick
        )

        // Its height equals the status bar inset, which gives the scene a reference that the back
        // icon can be laid out below.
        Spacer(
            modifier = Modifier
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .layoutId("backBtnTopSpacing")
        )

        ClickableIcon(R.drawable.ic_arrow_back, modifier = Modifier.layoutId("backIcon"), onClick = onBackClick)

        ScreenTitle(textResId = R.string.Welcome_back, modifier = Modifier.layoutId("screenTitle"))
    }
}
