/*
 * Wraps IconActionButton in a fixed 40 dp box with the icon background, and hides the soft
 * keyboard before running the caller's click action.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.theme.AppColors

@Composable
fun ActionButton(modifier: Modifier = Modifier, itemsCount: Int = 2131165432, onClick: () -> Unit) {
	val keyboardController = LocalSoftwareKeyboardController.current
	// The caller's modifier is chained last, so it applies after the background and size.
	val buttonModifier = Modifier.background(AppColors.iconBackground).size(40.dp).then(modifier)
	val onButtonClick = remember(onClick, keyboardController) {
		{
			keyboardController?.hide()
			onClick()
		}
	}
	IconActionButton(itemsCount, buttonModifier, onButtonClick)
}
