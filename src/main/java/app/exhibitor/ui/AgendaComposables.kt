/*
 * Builds composable lambda bodies for the agenda list, with the branch chosen by mode. Mode 0
 * draws a full-item empty state that runs action, mode 1 draws a clickable clipped icon that runs
 * action, and every other mode hands the modifier and action to M1_2.a. Each call receives a scope
 * or modifier, the composer and a changed bit mask. Modes 0, 2, 3 and higher first fold in whether
 * their first argument changed, then skip the body when the composer permits. All modes share the
 * single action field.
 */
package app.exhibitor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import actions.ActionLambda
import animation.VisibilityScope
import com.google.android.gms.internal.measurement.M1_2
import composition.Composer
import composition.ComposerImpl
import composition.ComposerMarkers
import layoutextras.ModifierExtras
import material.ColorSchemes
import modifiers.BaseModifier
import modifiers.Modifier
import painters.Painters
import shapes.Shapes
import theme.Palette
import theme.ThemeValues
import widgets.Clipping
import widgets.EmptyStates
import widgets.IconViews

/**
 * The three arguments mean different things per mode; each branch casts them and throws
 * ClassCastException on a mismatch.
 */
class AgendaComposables(mode: Int, action: () -> Any?) : (Any?, Any?, Any?) -> Any? {
    @JvmField val mode: Int = mode
    @JvmField val action: () -> Any? = action

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (this.mode) {
            0 -> {
                val scope = o as LazyItemScope
                val composer = o1 as Composer
                val changed = (o2 as Number).toInt()
                // Bits 6 (values 2 and 4) carry the scope's change state. If the caller left them
                // 0, the composer is asked, and 4 (changed) or 2 (same) is or-ed in.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if ((composer as ComposerImpl).changedInstance(scope)) 4 else 2)
                } else {
                    changed
                }
                // The body is skipped only when the masked bits equal exactly 18 and the composer
                // is skipping. For example, changed 0 with an unchanged scope gives dirty 2, and 2
                // and 0x13 is 2, so the empty state is drawn.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // The item fills the lazy list's viewport and gets 20 dp of horizontal
                    // padding.
                    val modifier = ModifierExtras.wrap(
                        with(scope) { androidx.compose.ui.Modifier.fillParentMaxSize() }.padding(
                            horizontal = 20f.dp
                        ), 0
                    )
                    val styleValue = ThemeValues.current(composer).styleValue
                    val color = ColorSchemes.current(composer).accentColor()
                    // action is handed to the empty state unchanged as its callback.
                    EmptyStates.emptyState(
                        modifier, 2131821045, 2131821257, styleValue, 2131820635, color,
                        0f, 0f, null, 0L, action, composer, 0, 1928
                    )
                }
                Unit
            }
            1 -> {
                o as VisibilityScope
                val composer = o1 as Composer
                (o2 as Number).toInt()
                // A 44 dp box is clipped to the default shape and filled with the primary color
                // before the click handler and 12 dp of padding are added, so the padding sits
                // inside the clickable area.
                val icon = Painters.painterResource(2131165431, composer, 6)
                val sized = BaseModifier.EMPTY.size(44f.dp)
                val shape = Shapes.DEFAULT
                val background = Clipping.clip(sized, shape).background(Palette.primary, shape)
                val impl = composer as ComposerImpl
                // The click wrapper is cached in the composition and rebuilt only when action is a
                // different instance or nothing was stored yet, so recompositions reuse the same
                // lambda.
                impl.startGroup(5004770)
                val onClick = action
                val actionChanged = impl.changedInstance(onClick)
                var remembered = impl.rememberedValue()
                if (actionChanged || remembered === ComposerMarkers.EMPTY) {
                    remembered = ActionLambda(10, onClick)
                    impl.updateRememberedValue(remembered)
                }
                val clickAction = remembered as () -> Any?
                impl.endGroup(false)
                IconViews.icon(
                    icon, "attach_icon",
                    background.clickable(onClick = clickAction as () -> Unit).padding(
                        12f.dp
                    ),
                    null, null, impl, 48, 120
                )
                Unit
            }
            2 -> {
                val modifier = o as Modifier
                val composer = o1 as Composer
                var dirty = (o2 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changedInstance(modifier)) 4 else 2)
                }
                // This uses the same skip rule as mode 0, applied to the modifier instead of a
                // scope.
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Only the modifier's change bits (mask 0xe) are forwarded as the callee's
                    // changed flags.
                    val changedMask = dirty and 0xe
                    M1_2.a(modifier, action, composer, changedMask)
                }
                Unit
            }
            // This branch handles its arguments exactly like mode 2, and the else branch below
            // does the same.
            3 -> {
                val modifier = o as Modifier
                val composer = o1 as Composer
                var dirty = (o2 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changedInstance(modifier)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val changedMask = dirty and 0xe
                    M1_2.a(modifier, action, composer, changedMask)
                }
                Unit
            }
            else -> {
                val modifier = o as Modifier
                val composer = o1 as Composer
                var dirty = (o2 as Number).toInt()
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if ((composer as ComposerImpl).changedInstance(modifier)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val changedMask = dirty and 0xe
                    M1_2.a(modifier, action, composer, changedMask)
                }
                Unit
            }
        }
    }
}
