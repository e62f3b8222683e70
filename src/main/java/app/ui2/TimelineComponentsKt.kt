/*
 * Renders a horizontal, scrollable timeline of items, each drawn as a circle above a numeric
 * label, plus a multi-line outlined text field built from lower-level parts. Selection styling is
 * read from each item's own `isSelected` flag. The list only forwards the tapped item through
 * `onItemClicked`, so the caller must produce new item models to move the highlight. The text
 * field shares one interaction source between its input, decoration and border so that focus
 * drives the label and border together.
 */
package app.ui2

import timeline.TimeLineUiModel
import app.theme.Primary
import app.theme.TextPrimary
import app.theme.TextSecondary
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Lays out every item in a `LazyRow`. The outer box fills the width, while the passed modifier
 * goes to the row itself.
 */
@Composable
fun TimelineList(
    modifier: Modifier,
    timeLineItems: List<TimeLineUiModel>,
    onItemClicked: (TimeLineUiModel) -> Unit,
    selectedTimeLineItem: State<TimeLineUiModel>,
    enabled: Boolean,
) {
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // When `enabled` is false, only user scrolling stops. Items stay clickable because
        // `enabled` is not passed down to `TimelineItem`.
        LazyRow(
            modifier = modifier,
            userScrollEnabled = enabled,
        ) {
            items(timeLineItems) { item ->
                TimelineItem(
                    timeLineItem = item,
                    onItemClicked = onItemClicked,
                )
            }
        }
    }
}

/**
 * Draws one timeline entry as a filled circle with its id centred beneath it, and reports taps
 * with the whole item model.
 */
@Composable
fun TimelineItem(
    timeLineItem: TimeLineUiModel,
    onItemClicked: (TimeLineUiModel) -> Unit,
) {
    // Every visual value below is chosen from this flag. A selected item gets a 36 dp
    // primary-coloured circle, an 8 dp gap and a 16 sp bold label. An unselected one gets 34 dp, 6
    // dp and a 14 sp normal label in the secondary colour.
    val isSelected = timeLineItem.isSelected
    val textColor = remember(isSelected, timeLineItem.isActive) {
        if (isSelected) TextPrimary else TextSecondary
    }
    val textSize = remember(isSelected) { if (isSelected) 16.sp else 14.sp }
    val fontWeight = remember(isSelected) { if (isSelected) FontWeight.Bold else FontWeight.Normal }
    val spacing = remember(isSelected) { if (isSelected) 8.dp else 6.dp }
    val indicatorColor = remember(isSelected, timeLineItem.isActive) {
        if (!isSelected) TextSecondary else Primary
    }
    val indicatorSize = remember(isSelected) { if (isSelected) 36.dp else 34.dp }

    // Remembered so the same source survives recomposition; with `indication = null` below, taps
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on both the callback and the item, so the same lambda instance is kept until either
    // changes, and a tap always reports the current item.
    val onClick = remember(onItemClicked, timeLineItem) { { onItemClicked(timeLineItem) } }

    ConstraintLayout(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            )
            .defaultMinSize(minHeight = 60.dp),
    ) {
        // References used to place the label relative to the circle.
        val (indicator, label) = createRefs()

        Box(
            modifier = Modifier
                .constrainAs(indicator) {
                    // Linking both start and end to the parent centres the circle horizontally at
                    // the top of the item.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .size(indicatorSize)
                .background(indicatorColor, CircleShape),
        )
        Text(
            text = timeLineItem.id.toString(),
            color = textColor,
            fontSize = textSize,
            fontWeight = fontWeight,
            modifier = Modifier.constrainAs(label) {
                // The gap under the circle follows the selection state, 8 dp when selected and 6
                // dp otherwise.
                top.linkTo(indicator.bottom, margin = spacing)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
        )
    }
}

/**
 * Builds an outlined, multi-line text field from `BasicTextField` plus the outlined decoration
 * box. This allows custom content padding, shape and line limit while reusing the theme's colours
 * and border behaviour.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TimelineTextField(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    textFieldColors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(),
    enabled: Boolean = true,
    shape: Shape,
    textStyle: TextStyle,
    maxLines: Int,
    placeholder: @Composable (() -> Unit)?,
    label: @Composable (() -> Unit)?,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    contentPadding: PaddingValues,
) {
    // The style's own color wins; otherwise the colors' text color for the enabled state
    val textColor = textStyle.color.takeOrElse { textFieldColors.textColor(enabled).value }
    // Merging puts the resolved colour into the style, so the rest of the caller's style is kept.
    val mergedTextStyle = textStyle.merge(TextStyle(color = textColor))

    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .background(textFieldColors.backgroundColor(enabled).value, shape)
            .defaultMinSize(
                minWidth = TextFieldDefaults.MinWidth,
                minHeight = TextFieldDefaults.MinHeight,
            ),
        enabled = enabled,
        textStyle = mergedTextStyle,
        singleLine = false,
        maxLines = maxLines,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.OutlinedTextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = false,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                label = label,
                colors = textFieldColors,
                contentPadding = contentPadding,
                border = {
                    TextFieldDefaults.BorderBox(
                        enabled = enabled,
                        isError = false,
                        interactionSource = interactionSource,
                        colors = textFieldColors,
                        shape = shape,
                    )
                },
            )
        },
    )
}
