package app.ui.modifiers

import androidx.compose.ui.Modifier

/** A screen's usual padding: its sides and top, none at the bottom. */
fun Modifier.defaultScreenPadding(): Modifier = screenPadding(0)
