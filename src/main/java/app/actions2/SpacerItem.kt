/*
 * Lazy list item content that emits one 60dp-tall spacer with no other modifiers. It skips
 * composition when the changed flag, masked with 0x11, equals 16 and the composer is skipping.
 */
package app.actions2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import layout.Spacers
import runtime.Composer
import runtime.ComposerImpl
import ui.EmptyModifier

object SpacerItem : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val itemScope = p0 as LazyItemScope
        val composer = p1 as Composer
        val i = (p2 as Number).toInt()
        if ((i and 0x11) == 16 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val height = 60f
            Spacers.spacer(composer, EmptyModifier.INSTANCE.height(height.dp))
        }
        return Unit
    }
}
