/*
 * Draws a rounded, full-width clickable item card, and offers a failing assertion helper and
 * helpers that join and split slash-separated paths. The item passes its colors and a
 * selection-dependent alpha into the card border. The two path helpers are close to inverses.
 * Splitting drops empty segments and joining adds no leading slash, so a round trip turns "/a/b/"
 * into "a/b".
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import app.agenda.ui.ColorsCompanion
import app.agenda.ui.ItemBorder
import app.agenda.ui.TextStyleLocal
import app.graphics.ColorValue
import app.ui.text.SwitchableContent
import ui.caughtup.dimenToDp

object PathUtils {
	const val ZERO = 0

	@JvmStatic
	@Composable
	fun ClickableItem(
		index: Int,
		modifier: Modifier = Modifier,
		textStyle: TextStyle = TextStyleLocal.current.itemText,
		enabled: Boolean = true,
		selected: Boolean = true,
		containerColor: Long = ColorsCompanion.local.current.itemColor(),
		borderColor: Long = ColorsCompanion.local.current.itemColor(),
		onClick: () -> Unit
	) {
		// Recomputed whenever selected changes.
		val alpha = remember(selected) { if (selected) 0.5f else 1f }
		// A selected item draws its container color at alpha 0.5; an unselected one stays fully
		// opaque.
		SurfaceCard(
			onClick = onClick,
			modifier = modifier
				.fillMaxWidth()
				.padding(dimenToDp(2131099735))
				.clip(RoundedCornerShape(10)),
			enabled = enabled,
			border = ItemBorder(
				borderColor,
				ColorValue.base,
				ColorValue.withAlpha(containerColor, alpha, 14),
				ColorValue.base
			),
			content = {
				SwitchableContent(index, textStyle)
			}
		)
	}

	@JvmStatic
	fun hardAssert(condition: Boolean, message: String, vararg args: Any?) {
		if (!condition) {
			// Formatting uses the default locale; a message that does not match its args throws a
			// format exception instead of the AssertionError.
			throw AssertionError("hardAssert failed: ${String.format(message, *args)}")
		}
	}

	@JvmStatic
	fun pathToString(list: List<String>): String {
		// An empty list maps to "/", which splitPath turns back into an empty list. The list
		// ["a","b"] gives "a/b".
		if (list.isEmpty()) {
			return "/"
		} else {
			val result = StringBuilder()
			for (i in list.indices) {
				if (i != 0) {
					result.append("/")
				}
				result.append(list[i])
			}
			return result.toString()
		}
	}

	@JvmStatic
	fun splitPath(path: String): ArrayList<String> {
		val segments = ArrayList<String>()
		// Leading, trailing and doubled slashes yield empty pieces that are skipped, so "/a//b/"
		// gives [a, b].
		for (l in path.split("/".toRegex()).toTypedArray()) {
			if (l.isNotEmpty()) {
				segments.add(l)
			}
		}
		return segments
	}
}
