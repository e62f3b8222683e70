/*
 * Builds the meeting detail screen: a header row with a close icon, a heading, an info row, a
 * titled card holding the reason list, and a submit button above a cancel link.
 * MeetingDetailScreen reads its data from the view model on first composition. It passes the
 * reason list, the selection and the enabled flag down to the child composables. Close, cancel,
 * submit and reason clicks go back to view-model methods. dataCard draws an icon-and-text row that
 * becomes clickable only when a handler is given. EventCollector receives the view model and the
 * navigation holder's handleEvent.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.lifecycle.NavArgsHolder
import components.ClickableIcon
import components.EventCollector
import components.InfoRow
import components.PrimaryButton
import components.TextLinkButton
import meeting.detail.MeetingDetailViewModel
import app.theme.AppColors

/**
 * Stacks the submit button over a cancel link placed 20 dp below it. When isEnabled is false, the
 * button is disabled and also drawn at half opacity, so the state is both visible and inert.
 */
@Composable
fun enabledActionButton(onCancelClick: () -> Unit, onSubmitClick: () -> Unit, isEnabled: Boolean) {
    // Keyed on isEnabled, so the alpha is recomputed only when the flag changes: true gives 1.0
    // and false gives 0.5.
    val alpha = remember(isEnabled) { if (isEnabled) 1.0f else 0.5f }
    val shape = MaterialTheme.shapes.small
    val buttonModifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(2131099735))
        .clip(MaterialTheme.shapes.small)
        .alpha(alpha)
    val onClick = remember { { onSubmitClick() } }
    PrimaryButton(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = isEnabled,
        shape = shape
    )
    Spacer(modifier = Modifier.height(20.dp))
    val buttonColor = MaterialTheme.colorScheme.primary
    // The cancel link calls onCancelClick directly, and every click on it reaches the caller's
    // handler unchanged.
    TextLinkButton(
        textRes = 2131820630,
        modifier = Modifier.fillMaxWidth(),
        textStyle = MaterialTheme.typography.bodyMedium.copy(color = AppColors.LinkText),
        underline = false,
        color = buttonColor,
        onClick = onCancelClick
    )
}

/**
 * Draws a 40 dp circular icon beside one or two single-line texts that are ellipsized when too
 * long. The label line appears only when a label resource is given.
 */
@Composable
fun dataCard(
    modifier: Modifier = Modifier,
    iconRes: Int,
    label: Int?,
    value: String,
    isSwipeDismissEnabled: Boolean,
    iconColor: SolidColor,
    containerColor: Color,
    contentColor: Color,
    onClickOverride: ((String) -> Unit)?
) {
    // With a handler, clickable is applied before padding, so the padded area is part of the touch
    // target. The click hands the displayed value to the handler. The lambda is re-remembered when
    // the handler or the value changes.
    val clickModifier = if (onClickOverride == null) null else
        modifier
            .fillMaxWidth()
            .clickable(onClick = remember(onClickOverride, value) { { onClickOverride(value) } })
            .padding(dimensionResource(2131100709))
    // For example, a null onClickOverride makes clickModifier null, so the elvis falls back to the
    // same width and padding with no click behavior.
    val baseModifier = clickModifier ?: modifier
        .fillMaxWidth()
        .padding(dimensionResource(2131100709))
    Row(
        modifier = baseModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle clip comes before the background and the inner padding. The container color
        // therefore fills a 40 dp circle, and the glyph sits 10 dp inside it.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .enabledAlpha(isSwipeDismissEnabled)
                .background(containerColor)
                .padding(10.dp),
            tint = iconColor.value
        )
        Spacer(modifier = Modifier.size(10.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center
        ) {
            if (label != null) {
                Text(
                    text = stringResource(label),
                    modifier = Modifier.fillMaxWidth().enabledAlpha(isSwipeDismissEnabled, 0.2f),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The 4 dp gap belongs to the label branch, so a card without a label has no extra
                // space above the value.
                Spacer(modifier = Modifier.size(4.dp))
            }
            Text(
                text = value,
                modifier = Modifier.fillMaxWidth().enabledAlpha(isSwipeDismissEnabled, 0.75f),
                color = contentColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun MeetingDetailScreen(args: NavArgsHolder, viewModel: MeetingDetailViewModel = hiltViewModel()) {
    // The view model's state is read once, on first composition
    val loadingState = remember { viewModel.currentState }
    val meeting = remember { loadingState?.meeting }
    val reasons = remember { loadingState?.reasons ?: emptyList() }
    val selected = remember { loadingState?.selectedReason }
    val enable_guest_assignment = remember { loadingState?.isSubmitEnabled }
    // InfoRow receives this derived state object rather than a plain value, and the read of
    // meeting?.value happens inside derivedStateOf.
    val meetingInfo = remember { derivedStateOf { meeting?.value } }
    // The method references are remembered, so the same function objects reach the children on
    // every recomposition.
    val onReasonSelect = remember { viewModel::onReasonSelected }
    val onCloseClick = remember { viewModel::onCloseClick }
    val onSubmitClick = remember { viewModel::onSubmitClick }
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .wrapContentHeight()
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            val staggeredGridAdapter = stringResource(2131821108)
            // The header icon calls onCloseClick. This is the same handler that is passed to the
            // cancel link at the bottom, so both actions close the screen the same way.
            labeledWeightedRow(
                label = staggeredGridAdapter,
                iconRes = 2131165459,
                modifier = Modifier.padding(bottom = 6.dp),
                color = Modifier.background(MaterialTheme.colorScheme.background),
                onClick = onCloseClick
            )
            BodyText(
                text = stringResource(2131820807),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                maxLines = Int.MAX_VALUE,
                style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            Spacer(modifier = Modifier.height(20.dp))
            InfoRow(2131821100, meetingInfo)
            Spacer(modifier = Modifier.height(20.dp))
            val meetingString = stringResource(2131821091)
            BodyText(
                text = meetingString,
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.titleSmall.copy(color = MaterialTheme.colorScheme.onBackground)
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The reason list gets the selection captured at first composition and reports each
            // pick to the view model through onReasonSelect.
            FilledCard {
                ReasonsList(reasons, onReasonSelect, selected)
            }
            Spacer(modifier = Modifier.height(20.dp))
            // A null enabled state falls back to false, so the submit button stays disabled and
            // half transparent unless the state supplies true.
            enabledActionButton(onCloseClick, onSubmitClick, enable_guest_assignment?.value ?: false)
        }
    }
    // Keyed on args, so a new holder produces a new handler reference for EventCollector, while
    // recompositions with the same holder reuse the old one.
    val onEvent = remember(args) { args::handleEvent }
    EventCollector(viewModel, onEvent)
}

/**
 * Lays out a one-line label that takes all the width the optional trailing icon leaves, with 16 dp
 * kept between the two.
 */
@Composable
fun labeledWeightedRow(
    label: String,
    iconRes: Int?,
    modifier: Modifier,
    labelColor: Color = AppColors.TitleText,
    color: Modifier,
    style: TextStyle = MaterialTheme.typography.titleLarge,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().then(modifier),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            text = label,
            style = style.copy(color = labelColor),
            modifier = Modifier.weight(1f).padding(end = 16.dp),
            maxLines = 1
        )
        // With no icon resource, nothing in the row is clickable and onClick is never called. The
        // color modifier is passed to ClickableIcon only in this branch.
        if (iconRes != null) {
            ClickableIcon(color, iconRes, onClick)
        }
    }
}
