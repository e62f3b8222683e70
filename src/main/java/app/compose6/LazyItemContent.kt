/*
 * Draws one loading placeholder for a lazy list: a small square clipped to the shimmer shape,
 * filled with a translucent copy of the theme surface color, with a shimmer effect applied, inside
 * a Box.
 */
package app.compose6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import app.functions.Callback4
import graphics.ColorValue
import graphics.RectangleShapes
import layout.BoxLayouts
import material.ContentColors
import app.theme.ThemeColors
import runtime.Composer
import runtime.ComposerImpl
import runtime.CompositionLocal
import app.ui.BoxModifiers
import shape.ShimmerStyle
import ui.Modifier2
import ui.ModifierCompanion
import app.shimmer2.ShimmerConfig

object LazyItemContent : Callback4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(`$this$items`: LazyItemScope, index: Int, p2: Composer, it: Int) {
		val `$this$items`: LazyItemScope = `$this$items`
		index
		val `$composer`: Composer = p2
		val `$changed`: Int = it
		// When the changed bits masked with 0x81 equal 128 and the composer is skipping, the box
		// already emitted is kept and nothing is recomposed. The item index is never read.
		if ((`$changed` and 0x81) == 128 && (`$composer` as ComposerImpl).skipping) {
			(`$composer` as ComposerImpl).skipToGroupEnd()
		} else {
			// Shimmering placeholder box shown while an item loads
			val size = 8f
			// The clip comes before the background, so the color is cut to the shimmer shape.
			val clipped: Modifier2 = BoxModifiers.clip(ModifierCompanion.size(size.dp), ShimmerStyle.shape)
			val local: CompositionLocal = ContentColors.LocalContentColor
			BoxLayouts.Box(ShimmerConfig.shimmer(clipped.background(ColorValue.copy(((`$composer` as ComposerImpl).consume(local) as ThemeColors).surface(), 0.75f, 14), RectangleShapes.Rectangle), true, 0.0f, null, 14), `$composer`, 0)
		}
    }
}
