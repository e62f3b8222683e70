package theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The theme's values (its colours), as a composable reads them. */
@Composable
fun themeValues(): Colors = MaterialTheme.colors
