/*
 * Renders one meeting card from a MeetingInfo in a row of two columns. The weighted left column
 * stacks the image, the name, the title, an optional label and a subtitle. The right column stacks
 * up to two action icons at its bottom. meetingInfo.showShimmer switches the name, title and icons
 * to shimmer placeholders, so the same layout serves both loading and loaded items. The padding
 * and size values come from dimension resources through dimenToDp, and PlaceholderLambda reuses
 * the same values.
 */
package app.ui.placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.MeetingInfoAction
import app.meeting5.MeetingInfo
import app.topic.TopicItem
import app.ui.common.ImageWithInitials
import app.ui.common.shimmerPlaceholder
import app.ui.components.ClickableIcon
import app.ui.components.LabeledContent
import app.ui.labels.MeetingInfoLabel
import app.ui.theme.SubtitleColor
import ui.caughtup.dimenToDp
import ui.image.ImageWithInitialsModel

class PlaceholderItemContent(
    val imageModel: ImageWithInitialsModel,
    val meetingInfo: MeetingInfo,
    val titleMaxLines: Int,
    val subtitleModifier: Modifier,
    val actionIconRes: Int,
    val actionBackgroundColor: Color,
) {
    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives this column all the width the icon column leaves, so long text is
            // ellipsized instead of pushing the icons off screen.
            Column(
                modifier = Modifier.fillMaxHeight().padding(top = dimenToDp(2131099824)).weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                ImageWithInitials(imageModel, Modifier.padding(horizontal = dimenToDp(2131099824)))
                Spacer(modifier = Modifier.size(dimenToDp(2131100738)))
                // The name is always limited to one line, while the title's line limit comes from
                // the caller through titleMaxLines.
                Text(
                    text = meetingInfo.name,
                    modifier = Modifier.shimmerPlaceholder(meetingInfo.showShimmer, 0.75f),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.displayLarge.copy(fontSize = 20.sp)
                )
                Spacer(modifier = Modifier.size(4.dp))
                // A null title becomes an empty string, so the Text stays in the layout and the
                // spacing below does not shift.
                Text(
                    text = meetingInfo.title ?: "",
                    modifier = Modifier.shimmerPlaceholder(meetingInfo.showShimmer, 0.3f),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = titleMaxLines,
                    style = MaterialTheme.typography.titleSmall
                )
                // When labelText() returns null, the label row is skipped entirely and the
                // subtitle moves up by the label's height.
                val label = meetingInfo.labelText()
                if (label != null) {
                    LabeledContent(label) {
                        // The label body is a prebuilt composable function object bound to this item.
                        MeetingInfoLabel(meetingInfo, 11).invoke(currentComposer, 0)
                    }
                }
                Spacer(modifier = Modifier.height(dimenToDp(2131100711)))
                // Only a TopicItem carries subtitle text. For any other MeetingInfo this Text
                // shows an empty string but still takes its one line, and subtitleModifier is
                // applied in both cases.
                Text(
                    text = (meetingInfo as? TopicItem)?.item ?: "",
                    modifier = subtitleModifier,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge.copy(color = SubtitleColor)
                )
            }
            // Arrangement.Bottom pins the icons to the lower edge of the row, and the end and
            // bottom padding use the same dimension as the left column's top padding.
            Column(
                modifier = Modifier.fillMaxHeight()
                    .padding(end = dimenToDp(2131099824), bottom = dimenToDp(2131099824)),
                verticalArrangement = Arrangement.Bottom
            ) {
                // The icon also appears while showShimmer is true, even without an action, so the
                // loading card has the same icon slot as a loaded one.
                if (meetingInfo.hasAction() || meetingInfo.showShimmer) {
                    // remember keyed on meetingInfo rebuilds the action object only when a
                    // different item arrives, not on every recomposition.
                    ClickableIcon(
                        2131165449,
                        Modifier.background(MaterialTheme.colorScheme.onSecondary).size(50.dp)
                            .shimmerPlaceholder(meetingInfo.showShimmer),
                        remember(meetingInfo) { MeetingInfoAction(meetingInfo, 6) }
                    )
                }
                // The spacer stays when the first icon is hidden, so the second icon keeps its
                // bottom position with empty space above it.
                Spacer(modifier = Modifier.height(16.dp))
                // Unlike the first icon, this one is always drawn, and the caller supplies its
                // drawable and background color.
                ClickableIcon(
                    actionIconRes,
                    Modifier.background(actionBackgroundColor).size(50.dp)
                        .shimmerPlaceholder(meetingInfo.showShimmer),
                    remember(meetingInfo) { MeetingInfoAction(meetingInfo, 7) }
                )
            }
        }
    }
}
