/*
 * Composes the welcome screen inside a ConstraintLayout: a centered animated logo, then a motion
 * layout holding the form. Visibility and progress come in as State, so changing either recomposes
 * Content. Every other field passes straight through to a WelcomeLayoutContent.
 */
package welcome

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ExperimentalMotionApi
import app.components.WelcomeMotionLayout

@OptIn(ExperimentalMotionApi::class)
class WelcomeScreenContent(
    val isVisibleState: State<Boolean>,
    val progress: State<Float>,
    val inputState: MutableState<String>,
    val validationState: MutableState<Boolean>,
    val focusState: MutableState<Boolean>,
    val onTextChanged: () -> Unit,
    val onTextFieldClick: () -> Unit,
    val onTicketClick: () -> Unit,
    val onEnterClick: () -> Unit,
    val onHaveAccountClick: () -> Unit,
    val onBack: () -> Unit,
    val errorState: State<Int>,
    val enterButtonTextResId: State<Int>,
) {
    @Composable
    fun ConstraintLayoutScope.Content() {
        val (logo) = createRefs()
        // showBox is the negation, so isVisibleState true hides the logo, and a reappearing logo
        // starts from 40% alpha.
        val showBox = isVisibleState.value.not()

        // The logo fades out once the state reports it as visible elsewhere
        AnimatedVisibility(
            visible = showBox,
            modifier = Modifier.constrainAs(logo) { with(LogoConstraints) { constrainLogo() } },
            enter = fadeIn(initialAlpha = 0.4f),
            exit = fadeOut(animationSpec = tween(250)),
        ) {
            with(AnimatedLogoContent) { Content() }
        }

        WelcomeMotionLayout(progress = progress.value) {
            // A new WelcomeLayoutContent is built on each recomposition of this lambda, and onBack
            // and errorState are renamed to onBackClick and errorResId on the way through.
            with(
                WelcomeLayoutContent(
                    inputState = inputState,
                    validationState = validationState,
                    focusState = focusState,
                    onTextChanged = onTextChanged,
                    onTextFieldClick = onTextFieldClick,
                    onTicketClick = onTicketClick,
                    onEnterClick = onEnterClick,
                    onHaveAccountClick = onHaveAccountClick,
                    onBackClick = onBack,
                    errorResId = errorState,
                    enterButtonTextResId = enterButtonTextResId,
                )
            ) {
                // Resolves to WelcomeLayoutContent's MotionLayoutScope extension, with the scope
                // given by WelcomeMotionLayout as its receiver.
                Content()
            }
        }
    }
}
