package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp

@Composable
fun ActionButton(modifier: Modifier = Modifier, itemsCount: Int = 2131165432, onClick: () -> Unit) {
	val keyboardController = LocalSoftwareKeyboardController.current
	// The caller's modifier comes after size(40.dp), so a size set there cannot change the 40dp
	// box.
	val buttonModifier = Modifier.background(AppColors.Surface).size(40.dp).then(modifier)
	val onButtonClick = remember(onClick, keyboardController) {
		{
			// The controller can be null; then only onClick runs, otherwise the keyboard is hidden
			// first.
			keyboardController?.hide()
			onClick()
		}
	}
	IconActionButton(itemsCount, buttonModifier, onButtonClick)
}

@Composable
fun ActionButtonPreview() {
	// Uses the same card dimensions as CarouselCard, disabled and filled with a shimmer box.
	AppCard(
			Modifier.fillMaxWidth().padding(horizontal = 10.dp).height(296.dp).padding(1.dp),
			AppColors.CardBackground,
			Color.Transparent,
			false) {
		Box(Modifier.fillMaxSize().shimmer(true))
	}
}
