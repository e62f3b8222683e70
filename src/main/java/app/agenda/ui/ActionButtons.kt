/*
 * Wraps icon-sized content in a centered Box that is either a click target with the Button role or
 * a toggle with the Checkbox role. Both use an unbounded ripple whose radius is defaultMinSize.
 * Each variant re-provides ContentAlphaLocal to its content, but only the click variant changes
 * that alpha, dimming it when disabled.
 */
package app.agenda.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.MinimumInteractiveModifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import graphics.luminance

object ActionButtons {
    /**
     * Passed as the ripple radius to both variants, so changing it changes both ripples.
     */
    val defaultMinSize = 24.dp

    @Composable
    fun ClickableIcon(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean = true,
        content: @Composable () -> Unit
    ) {
        Box(
            modifier = modifier
                .then(MinimumInteractiveModifier)
                .clickable(
                    interactionSource = null,
                    indication = rippleIndication(bounded = false, radius = defaultMinSize),
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick,
                ),
            contentAlignment = Alignment.Center
        ) {
            // When enabled, the icon keeps whatever alpha an ancestor provided. When disabled, the
            // alpha is always 0.38f whatever the theme's lightness, so the icon draws at 38%
            // opacity if its drawing reads ContentAlphaLocal.
            val alpha = if (enabled) ContentAlphaLocal.alpha.current else {
                // Disabled alpha: both contrast branches end in the same value
                val contentColor = ContentColorLocal.color.current
                if (SpanStyleMerger.alpha.current.isLight) contentColor.luminance() else contentColor.luminance()
                0.38f
            }
            CompositionLocalProvider(ContentAlphaLocal.alpha provides alpha, content)
        }
    }

    @Composable
    fun SelectableToggle(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean,
        content: @Composable () -> Unit
    ) {
        Box(
            modifier = modifier
                .then(MinimumInteractiveModifier)
                .toggleable(
                    value = checked,
                    interactionSource = null,
                    indication = rippleIndication(bounded = false, radius = defaultMinSize),
                    enabled = enabled,
                    role = Role.Checkbox,
                    onValueChange = onCheckedChange
                ),
            contentAlignment = Alignment.Center
        ) {
            // Re-provides the inherited alpha unchanged, so a disabled toggle is not dimmed here.
            // On tap, onCheckedChange receives the negation of checked.
            val alpha = ContentAlphaLocal.alpha.current
            CompositionLocalProvider(ContentAlphaLocal.alpha provides alpha, content)
        }
    }
}
