package app.compose6

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import components.SizedClickableIcon

/**
 * Content of an AnimatedVisibility: a clickable icon on a faint background of [color].
 */
class FadeVisibilityContent(val color: Long, val onClick: () -> Unit) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The Long is reinterpreted as an unsigned packed color. The copy keeps the hue but fixes
        // alpha at 0.1.
        SizedClickableIcon(
            null, Color(color.toULong()).copy(alpha = 0.1f), 0.0f, null, false, 2131165485, null, onClick, composer, 0, 93
        )
    }

}
