/*
 * Shows a clickable count card whose label and color depend on itemsCount. Also builds a
 * performance console address from a project id and a package name.
 */
package app.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun PerformanceSection(showShimmer: State<Boolean>, screensCount: Int, networkRequestsCount: Int, modifier: Modifier = Modifier, itemsCount: State<Int>, onClick: () -> Unit) {
	val activeColor = MaterialTheme.colorScheme.primary
	val inactiveColor = MaterialTheme.colorScheme.onSurface
	// For example, an itemsCount of 0 gives the onSurface color and the screensCount label, while
	// 5 gives primary and networkRequestsCount.
	val countColor = remember(itemsCount.value) { if (itemsCount.value <= 0) inactiveColor else activeColor }
	val labelRes = remember(itemsCount.value) { if (itemsCount.value > 0) networkRequestsCount else screensCount }
	AppCard(modifier = modifier, enabled = !showShimmer.value, onClick = onClick) {
		PerformanceSectionContent(labelRes, itemsCount, countColor, showShimmer)
	}
}

fun buildConsoleUrl(projectId: String, packageName: String): String {
	return "https://console.firebase.google.com/project/$projectId/performance/app/android:$packageName"
}
