/*
 * A loading placeholder card: full width less 10 dp margins each side, 296 dp tall, whose only
 * content is a shimmering box filling it.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ActionButtonPreview() {
	AppCard(
			Modifier.fillMaxWidth().padding(horizontal = 10.dp).height(296.dp).padding(1.dp),
			AppColors.CardBackground,
			Color.Transparent,
			false) {
		// The shimmer is switched on for good here, so this card never shows real content.
		Box(Modifier.fillMaxSize().shimmer(true))
	}
}
