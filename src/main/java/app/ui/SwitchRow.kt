/*
 * Draws a full-width row with a Switch and a one-line label, where a tap anywhere on the row flips
 * the value through onCheckedChanged. The disabled flag turns off the row's click handler and adds
 * shimmer to the thumb icon and the label.
 */
package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun SwitchRow(text: String, checked: Boolean, disabled: Boolean, onCheckedChanged: (Boolean) -> Unit, modifier: Modifier = Modifier) {
	// The thumb icon resource is chosen from the checked state and recomputed only when that state
	// changes.
	val thumbIcon = remember(checked) { if (checked) 2131165452 else 2131165453 }
	// Passes the inverse of the current value, so true becomes false. The caller must update
	// checked for the next tap to flip it back.
	val toggle = remember(checked, onCheckedChanged) { { onCheckedChanged(!checked) } }
	Row(
			modifier = modifier
					.fillMaxWidth()
					.clip(MaterialTheme.shapes.small)
					.clickable(enabled = !disabled, onClick = toggle),
			verticalAlignment = Alignment.CenterVertically) {
		Switch(
				checked = checked,
				onCheckedChange = onCheckedChanged,
				thumbContent = {
					Icon(
							painter = painterResource(thumbIcon),
							contentDescription = null,
							modifier = Modifier.shimmer(disabled))
				})
		Text(
				text = text,
				modifier = Modifier
						.weight(1f)
						.padding(end = dimensionResource(2131100738))
						.shimmer(disabled),
				textAlign = TextAlign.Start,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.onSurface))
	}
}
