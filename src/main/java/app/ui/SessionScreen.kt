package app.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.Modifier

/** Keeps content clear of the navigation bar at the bottom. */
internal fun Modifier.withBottomInsets(): Modifier = navigationBarsPadding()
