package app.agenda.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.compose.ComposeActivity

/**
 * A compose activity's screen inside the theme (kind 9, the only kind the code names): the screen,
 * the message over it and the loading indicator over both; a tap outside a field clears the focus.
 */
class ComposeActivityContent(
    val kind: Int,
    val activity: ComposeActivity,
    val focusManager: FocusManager,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        composableLambdaInstance(-1887757281, true, @Composable {
            Box(Modifier.fillMaxSize().pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }) {
                activity.renderFallback()
                activity.renderWithSlot(currentComposer, 0)
                activity.renderWithState(currentComposer, 0)
            }
        }).invoke(composer, changed)
    }
}
