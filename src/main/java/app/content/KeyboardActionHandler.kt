/*
 * Keyboard action callback that clears focus and then runs the supplied action, in that order, so
 * onAction runs with no field focused; the scope argument is never used.
 */
package app.content

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

// kind tells the creating call sites apart; all of them behave alike.
internal class KeyboardActionHandler(
        private val focusManager: FocusManager,
        private val onAction: () -> Unit,
        private val kind: Int,
    ) : (KeyboardActionScope) -> Unit {
        override fun invoke(p1: KeyboardActionScope) =
            when (kind){
                0 -> {
                    focusManager.clearFocus()
                    onAction()
                }else ->{
                focusManager.clearFocus()
                onAction()
            }
            }
    }
