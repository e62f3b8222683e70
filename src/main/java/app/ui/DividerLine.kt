/*
 * Wraps Material 3's HorizontalDivider so callers give the thickness as a whole number of dp.
 */
package app.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A horizontal line [thickness] dp thick. */
@Composable
fun DividerLine(modifier: Modifier, color: Color, thickness: Int) {
    // For example, thickness 2 draws a 2 dp line.
    HorizontalDivider(modifier = modifier, thickness = thickness.dp, color = color)
}
