/*
 * Draws a tooltip-style card: an optional badge and a label on one row, a wrapping title, then a
 * 34 dp row of cancel, optional previous and confirm buttons split by 1 dp dividers. Its look is
 * driven by state made from shapeType: two derived states from ShapeStateProducer feed
 * ShapeModifierProducer, whose modifier is appended to the card, while GraphicsLayerBlock applies
 * the start and end scale and alpha values in the layer phase. Every button goes through
 * DialogTextButton.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.canvas.GraphicsLayerBlock
import app.canvas.ShapeModifierProducer
import app.canvas.ShapeStateProducer
import app.ui.components.ShowLabeledIcon
import app.theme.DividerColor
import app.theme.appColors
import tutorial.TooltipShape

@Composable
fun ShowShapePicker(
    modifier: Modifier,
    startScale: Float,
    endScale: Float,
    startAlpha: Float,
    integer: Int?,
    labelRes: Int,
    titleRes: Int,
    shapeType: TooltipShape,
    endAlpha: Float,
    iconRes: Int,
    cancelClicked: () -> Unit,
    contentRes: Int,
    confirmClicked: () -> Unit,
    previousRes: Int? = null,
    previousClicked: () -> Unit = {},
) {
    // Both derived states are remembered per shapeType, so passing a different shape builds fresh
    // ones; they differ only in the 0 or 1 given to ShapeStateProducer.
    val isSelected = remember(shapeType) { derivedStateOf(ShapeStateProducer(shapeType, 0)) }
    val isExpanded = remember(shapeType) { derivedStateOf(ShapeStateProducer(shapeType, 1)) }
    // Reading the value here subscribes this composition to the first state, so when it changes
    // the function recomposes and the remember below is rekeyed.
    val selected = isSelected.value
    // Recreated whenever the selection flag flips
    val shapeModifier = remember(selected) {
        // The producer gets the two state objects rather than their values, plus endScale;
        // endScale is not a key, so the value captured when the key last changed stays in use.
        derivedStateOf(ShapeModifierProducer(endScale, isSelected, isExpanded))
    }
    // Rebuilt when any of its five inputs changes; it is called with the layer scope inside
    // graphicsLayer, so it runs in the layer phase rather than in composition.
    val graphicsLayer = remember(startScale, endScale, startAlpha, shapeType, endAlpha) {
        GraphicsLayerBlock(startScale, endScale, startAlpha, shapeType, endAlpha)
    }

    // The caller's modifier comes first, then the layer transform and surface background; the
    // shape modifier is appended last, so it acts inside the background, and reading its value
    // here recomposes the card when it changes.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .graphicsLayer { graphicsLayer(this) }
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .then(shapeModifier.value)
    ) {
        Row(modifier = Modifier.padding(start = 20.dp)) {
            // The badge appears only when integer is non-null, which is used as a string resource
            // id and drawn in onPrimary text on the accent colour.
            if (integer != null) {
                ShowLabeledIcon(
                    stringResource(integer),
                    Modifier
                        .padding(end = 4.dp)
                        .clip(MaterialTheme.shapes.extraSmall)
                        .background(appColors().accent, RectangleShape)
                        .padding(horizontal = 4.dp),
                    textStyle = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onPrimary)
                )
            }

            ShowLabeledIcon(
                stringResource(labelRes),
                textStyle = MaterialTheme.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onSurface)
            )
        }

        // No line limit, so a long title wraps rather than being cut.
        ShowLabeledIcon(
            stringResource(titleRes),
            Modifier.padding(horizontal = 20.dp),
            maxLines = Int.MAX_VALUE,
            textStyle = MaterialTheme.typography.titleMedium.copy(
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Medium
            )
        )

        Spacer(modifier = Modifier.height(20.dp))
        // Each button takes weight 1f, so they split the width left after the 1 dp dividers: on a
        // 300 dp row two buttons get (300 − 1) / 2 = 149.5 dp each, and three get (300 − 2) / 3 ≈
        // 99.3 dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(34.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Cancel takes its text from iconRes and uses the secondary colour; the other buttons
            // keep the default primary colour.
            DialogTextButton(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(horizontal = 20.dp),
                textRes = iconRes,
                textStyle = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.secondary),
                onClick = cancelClicked
            )

            // Previous, between them, past the first step.
            if (previousRes != null) {
                // Divider between cancel and previous, drawn only along with the previous button.
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 4.dp)
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(DividerColor, RectangleShape)
                )
                DialogTextButton(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(horizontal = 20.dp),
                    textRes = previousRes,
                    onClick = previousClicked
                )
            }

            // Vertical divider between the two buttons
            Spacer(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .fillMaxHeight()
                    .width(1.dp)
                    .background(DividerColor, RectangleShape)
            )

            DialogTextButton(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .padding(horizontal = 20.dp),
                textRes = contentRes,
                onClick = confirmClicked
            )
        }
    }
}
/**
 * Clipping comes before clickable, so the press feedback stays within shape; padding comes after,
 * so the padded area still responds to taps. The label is centred in the row.
 */
@Composable
fun DialogTextButton(
    modifier: Modifier,
    textRes: Int,
    padding: Dp = 10.dp,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.primary),
    shape: Shape = MaterialTheme.shapes.small,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick)
            .padding(horizontal = padding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShowLabeledIcon(
            stringResource(textRes),
            textAlign = TextAlign.Center,
            textStyle = textStyle
        )
    }
}
