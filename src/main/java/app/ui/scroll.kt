package app.ui

import androidx.compose.ui.Modifier

/** The agenda's content while no error message shows: the list scrolls itself, so the modifier stays as it is. */
fun scroll(modifier: Modifier): Modifier = modifier
