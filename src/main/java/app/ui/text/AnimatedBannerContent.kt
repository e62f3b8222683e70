/*
 * Builds the body of a banner shown inside an animated-visibility scope: a circular icon button,
 * 40 dp across, whose click action is kept in the composition and whose content lambda is built
 * from bannerContent. The class itself serves as the three-argument composable function value, so
 * the caller passes an instance wherever such a lambda is expected. The composer then invokes it
 * with the scope, the composer and the change flags. The click action is rebuilt only when one of
 * its inputs changes, and otherwise the stored one is reused.
 */
@file:OptIn(ExperimentalComposeUiApi::class)

package app.ui.text

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.ui.theme.Palette

/**
 * Every field except modifier and bannerContent feeds the click action; modifier is appended after
 * the fixed clip, background and size.
 */
class AnimatedBannerContent(
    @JvmField val state: MutableState<*>,
    @JvmField val label: String,
    @JvmField val onClick: Function1<*, *>,
    @JvmField val onDismiss: Function1<*, *>,
    @JvmField val onLayout: Function1<*, *>,
    @JvmField val colors: SoftwareKeyboardController,
    @JvmField val modifier: Modifier,
    @JvmField val bannerContent: State<*>
) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // Any other scope type throws ClassCastException here; the scope is not used after this
        // check.
        p1 as AnimatedVisibilityScope
        val composer = p2
        // Paired with the endReplaceGroup() after the stored action is read; the two must stay matched.
        composer.startReplaceGroup(-1224400529)
        // Boolean or does not short-circuit, so every changed() call runs on each pass and the
        // checks keep the same order every time; the constant false is checked too.
        val changed = composer.changed(state) or composer.changed(label) or composer.changed(onClick) or composer.changed(onDismiss) or
            composer.changed(false) or composer.changed(onLayout) or composer.changed(colors)
        var remembered = composer.rememberedValue()
        // On the first composition the slot holds Composer.Empty, so the action is built even when
        // no input changed.
        if (changed || remembered == Composer.Empty) {
            val action = Ha.l(state, label, onClick, onDismiss, onLayout, colors)
            composer.updateRememberedValue(action)
            remembered = action
        }
        // The stored value is used directly as the button's click handler, so whatever Ha.l
        // returns must be a no-argument function.
        val onButtonClick = remembered as () -> Unit
        composer.endReplaceGroup()
        // IconButton is a composable, so it is called inside a composable lambda.
        composableLambdaInstance(-307320283, true, @Composable {
            val content = rememberComposableLambda(-307320282, true, Bd.b_2(bannerContent, 2))
            IconButton(onButtonClick,
                Modifier.clip(CircleShape).background(Palette.surfaceColor, RectangleShape).size(40.dp).then(modifier)) {
                content.invoke(currentComposer, 0)
            }
        }).invoke(composer, 0)
    }
}
