/*
 * Builds a Modifier that draws a light-gray shimmering placeholder while animateContent is true.
 * The corner radius is 20 dp when expanded and 0 dp otherwise. invoke works directly on the
 * Composer: one outer replace group wraps two inner groups, and each inner group remembers one
 * value keyed on a single flag. The result chains the placeholder with the remembered content
 * modifier.
 */
package app.ui.animation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.PlaceholderDefaults
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer

class AnimatedPaddingModifier(
    val expanded: Boolean,
    val animateContent: Boolean,
    val extraPadding: Float,
    val shape: Modifier
) : Function3<Modifier, Composer, Int, Modifier> {

    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ): Modifier {
        val composerImpl = composer
        // Every startReplaceGroup opened here is closed by a matching endReplaceGroup. Unbalanced
        // calls corrupt the composition.
        composerImpl.startReplaceGroup(983219197)
        // Remembered corner radius, recomputed when [expanded] changes.
        composerImpl.startReplaceGroup(5004770)
        val expandedChanged = composerImpl.changed(expanded)
        var backdropHeight = composerImpl.rememberedValue()
        val empty: Any = Composer.Empty
        // Composer.Empty means no value is stored yet on first composition; the value is also
        // rebuilt whenever expanded differs from the previous composition.
        if (expandedChanged || backdropHeight === empty) {
            backdropHeight = Dp(if (expanded) 20f else 0f)
            composerImpl.updateRememberedValue(backdropHeight)
        }
        // For example, expanded = true gives 20f, which becomes 20.dp on all four corners below.
        val cornerRadius = (backdropHeight as Dp).value
        composerImpl.endReplaceGroup()
        // Remembered content modifier, recomputed when [animateContent] changes.
        composerImpl.startReplaceGroup(5004770)
        val contentChanged = composerImpl.changed(animateContent)
        var container = composerImpl.rememberedValue()
        val emptyModifier = Modifier
        // Keyed only on animateContent, so a change to shape or extraPadding alone keeps the old
        // remembered modifier.
        if (contentChanged || container === empty) {
            if (animateContent) {
                container = shape
                // extraPadding is the fillMaxWidth fraction. 0 keeps shape as given, while 0.5f
                // appends fillMaxWidth(0.5f).
                if (extraPadding != 0.0f) {
                    container = shape.fillMaxWidth(extraPadding)
                }
            } else {
                container = emptyModifier
            }
            composerImpl.updateRememberedValue(container)
        }
        val contentModifier = container as Modifier
        composerImpl.endReplaceGroup()
        val placeholderColor = Color.LightGray.copy()
        val cornerSize = CornerSize(cornerRadius.dp)
        val roundedShape = RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize)
        val highlightColor = Color.White
        val animationSpec = PlaceholderDefaults.shimmerAnimationSpec
        val highlight = PlaceholderHighlight.shimmer(highlightColor, animationSpec)
        // The placeholder shows only while animateContent is true. When it is false,
        // contentModifier is the bare Modifier, so only an inactive placeholder remains.
        val result = emptyModifier.placeholder(animateContent, placeholderColor, roundedShape, highlight).then(contentModifier)
        // Closes the outer group opened first, after both inner groups are closed.
        composerImpl.endReplaceGroup()
        return result
    }
    
}
