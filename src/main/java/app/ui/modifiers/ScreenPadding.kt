package app.ui.modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A screen's side and top padding, [bottom] dp at its bottom. */
fun Modifier.screenPadding(bottom: Int): Modifier = padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = bottom.dp)
