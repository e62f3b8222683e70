/*
 * Shows a ticket-completion sheet built from a nullable UI model state, and draws nothing while
 * that state holds null. A header with a cropped image, a close icon and an animation sits above a
 * text block and a primary button. The close and complete callbacks come straight from the model.
 * A small helper maps an ordinal onto the values 1 to 3.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.common.ClickableVectorIcon
import app.ui2.StyledText
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import androidx.appcompat.content.res.AppCompatResources
import app.theme.sheetShape
import ticket.ui2.CompleteTicketUiModel

private const val DEFAULT_VALUE = 0

@Composable
fun CompleteTicket(modifier: Modifier = Modifier, completeTicketUIModel: State<CompleteTicketUiModel?>) {
    val context = LocalContext.current
    // Reading .value here subscribes this composable to the state, so it recomposes when the model
    // changes. The early return emits no UI while the model is null.
    val completeTicketUIModel = completeTicketUIModel.value ?: return

    // Modifier order matters here. The status-bar inset is applied first so the sheet starts below
    // the bar. The clip comes before the background so the surface colour takes the sheet shape.
    Column(
        modifier = modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .clip(MaterialTheme.shapes.sheetShape)
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box {
                // The drawable is looked up by resource id on every composition. ContentScale.Crop
                // fills the full width and cuts off any overflow instead of letting the image
                // shrink.
                Image(
                    painter = rememberDrawablePainter(AppCompatResources.getDrawable(context, 2131165360)),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
                // Declared after the image inside the Box so it draws on top of it, pinned to the
                // top-end corner with 20dp padding.
                ClickableVectorIcon(
                    modifier = Modifier
                        .padding(20.dp)
                        .align(Alignment.TopEnd),
                    tint = MaterialTheme.colorScheme.onSurface,
                    iconRes = 2131165459,
                    onClick = completeTicketUIModel.onCloseClicked
                )
            }
            LottieAnimation(
                resId = 2131755025,
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(200.dp)
            )
        }
        // Both this column and the button Box below carry weight(1f), so they split the height
        // left after the header equally.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // A null city is formatted into the string as an empty string rather than skipping the
            // title. The title is capped at two lines.
            StyledText(
                text = stringResource(2131820673, completeTicketUIModel.city ?: ""),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.titleLarge.copy(color = MaterialTheme.colorScheme.onSurface)
            )
            // The wider 60dp side padding makes this body text narrower than the 20dp title above
            // it.
            StyledText(
                text = stringResource(2131820672),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 60.dp),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onSurfaceVariant)
            )
        }
        Box(modifier = Modifier.weight(1f)) {
            PrimaryButton(
                textRes = 2131820671,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp),
                onClick = completeTicketUIModel.onCompleteTicketClicked
            )
        }

    }
}

// Maps an ordinal to its 1-based value; unknown ordinals fall back to 1.
fun ordinalToValueOfThree(ordinal: Int): Int {
    val values = intArrayOf(1, 2, 3)
    // The loop returns the first value whose zero-based position equals the ordinal, e.g. ordinal
    // 2 gives 3. An ordinal of 0, 7 or -1 gives 1.
    for (value in values) {
        if (value - 1 == ordinal) {
            return value
        }
    }
    return 1
}
