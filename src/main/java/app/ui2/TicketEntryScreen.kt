/*
 * Builds a ticket-entry form as a Compose function on the companion of an abstract class whose
 * subclasses store an alpha value per AlphaTarget. The form derives two read-only flags from the
 * caller's text and edit-flag states and animates an alpha from the showing state. It then hands
 * the raw states, the flags, the animated alpha and every callback to TicketEntryContentView
 * inside a ConstraintLayout. The caller owns all mutable state, so the form only reads it here.
 */
package app.ui2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.scroll.AlphaTarget

abstract class TicketEntryScreen {

    /**
     * Where each alpha is kept is left to subclasses, and the companion form neither calls this
     * pair nor reads it.
     */
    abstract fun setAlpha(screen: AlphaTarget, alpha: Float)

    abstract fun getAlpha(screen: AlphaTarget): Float

    companion object {

        /**
         * TicketEntryScreen
         *
         * @param modifier Not applied; the root layout always starts from [Modifier]
         *
         * @param userChangedTextFieldValue MutableState<Boolean?>
         * @param textFieldValue MutableState<String?>
         * @param hasFocus MutableState<Boolean?>
         * @param focusRequester FocusRequester
         *
         * @param showing State<Boolean>
         * @param onBackClicked Callback
         * @param onHaveAnAccountClicked Callback
         * @param onTelraRaClicked Callback
         * @param onTextFieldClicked Callback
         * @param onClearClicked Callback
         * @param onEnterTicketIdClicked Callback
         */
        @JvmStatic
        @Composable
        fun TicketEntryForm(
            modifier: Modifier = Modifier,

            userChangedTextFieldValue: MutableState<Boolean>,
            textFieldValue: MutableState<String>,
            hasFocus: MutableState<Boolean>,
            focusRequester: FocusRequester,

            showing: State<Boolean>,
            onBackClicked: () -> Unit,
            onHaveAnAccountClicked: () -> Unit,
            onTelraRaClicked: () -> Unit,
            onTextFieldClicked: () -> Unit,
            onClearClicked: () -> Unit,
            onEnterTicketIdClicked: () -> Unit
        ) {
            // remember has no keys, so the derivation keeps reading the textFieldValue object from
            // the first composition; callers must keep passing the same state object across
            // recompositions.
            val hasText = remember {
                derivedStateOf { !textFieldValue.value.isNullOrEmpty() }
            }
            // This is true only when both inputs hold: for example, text "A" with the edit flag
            // false gives false here while hasText is true.
            val isUserEnteredText = remember {
                derivedStateOf {
                    userChangedTextFieldValue.value == true && !textFieldValue.value.isNullOrEmpty()
                }
            }

            // When showing changes, alpha moves from its current value toward 1 or 0 over 400 ms,
            // so a flip partway through reverses from wherever the fade had reached.
            val animAlpha: State<Float> = animateFloatAsState(
                targetValue = if (showing.value) 1f else 0f,
                animationSpec = tween(durationMillis = 400),
                label = ""
            )

            // The focusRequester sits on the root container, so a focus request from the caller
            // targets this layout rather than any inner field.
            ConstraintLayout(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .padding(bottom = dimensionResource(id = 2131100738))
            ) {
                TicketEntryContentView(
                    showing = showing,
                    animAlpha = animAlpha,

                    textFieldValue = textFieldValue,
                    userChangedTextFieldValue = userChangedTextFieldValue,
                    hasFocus = hasFocus,
                    onClearClicked = onClearClicked,
                    onTextFieldClicked = onTextFieldClicked,
                    onTelraRaClicked = onTelraRaClicked,
                    onEnterTicketIdClicked = onEnterTicketIdClicked,
                    onHaveAnAccountClicked = onHaveAnAccountClicked,
                    onBackClicked = onBackClicked,
                    isUserEnteredText = isUserEnteredText,
                    hasText = hasText
                )
            }
        }
    }

}
