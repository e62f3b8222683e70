/*
 * Renders one meeting card inside a snapping carousel and reads a messaging SharedPreferences
 * file. The card highlights itself only while the snapper's current item matches its index. While
 * item.showShimmer is true the card shimmers and is disabled. Content layout is delegated to
 * CarouselCardContent.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.meeting5.MeetingInfo
import app.ui2.DialogSection

@Composable
fun CarouselCard(item: MeetingInfo, index: Int, cardSnapperState: SnapperLayoutState) {
	val titleMaxLines = remember { if (item.subtitle != null) 1 else 2 }
	val statusIcon = remember(item.isActive, item.uniqueId) { if (item.isActive) 2131165481 else 2131165482 }
	val statusColor = remember(item.isActive, item.uniqueId) { if (item.isActive) AppColors.Active else AppColors.Inactive }
	// derivedStateOf re-reads currentItem as the carousel scrolls but triggers recomposition only
	// when the color changes. For example, an active card at index 3 with current item 3 gets
	// Active, and at any other index it gets Transparent.
	val borderColor = remember(item.isActive, index, cardSnapperState) {
		derivedStateOf {
			if (cardSnapperState.currentItem?.index == index && item.isActive) AppColors.Active else Color.Transparent
		}
	}
	val containerColor = remember(item.showShimmer, index, cardSnapperState) {
		derivedStateOf {
			// A selected card that has finished loading gets CardBackground. A card that is
			// shimmering or not selected falls back to Surface.
			if (cardSnapperState.currentItem?.index == index && !item.showShimmer) AppColors.CardBackground else AppColors.Surface
		}
	}
	val section = remember(item) {
		DialogSection(item.name, item.description, 100, item.showShimmer, 2, {})
	}
	val chipModifier = remember(item.showShimmer) {
		if (item.showShimmer) {
			Modifier.shimmer(item.showShimmer, 0.5f)
		} else {
			Modifier.background(AppColors.Surface, AppShapes.chip).padding(horizontal = 8.dp, vertical = 4.dp)
		}
	}
	val cardModifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp).height(296.dp).padding(1.dp)
	val container = containerColor.value
	val border = borderColor.value
	// Clicks are turned off while the placeholder shimmer shows.
	val enabled = !item.showShimmer
	val onClick = remember(item) { { item.onClick() } }
	AppCard(cardModifier, container, border, enabled, onClick) {
		CarouselCardContent(section, item, titleMaxLines, chipModifier, statusIcon, statusColor)
	}
}

fun getMessagingPreferences(context: Context): SharedPreferences {
	// Uses the given context when applicationContext is null.
	return (context.applicationContext ?: context)
			.getSharedPreferences("com.google.firebase.messaging", 0)
}
