// Moved verbatim out of app/ui/SectionTexts.kt (which joined for withSpotlight/spotlightOf): the
// section text and the tutorial's action buttons, which the running tutorial does not call
// (ScreenActionHandler and the theme members they name are not in the build).
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.canvas.EventSender
import app.canvas.NavItemsContent
import app.legacytext.ScreenActionHandler
import app.theme.AppTypography
import app.theme.appColors
import tutorial.NoExternalEvent
import tutorial.SingleStepTutorial
import tutorial.Tutorial

@Composable
fun ShowSectionText(description: String) {
    // One dimension resource sets the side padding for both texts.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(2131099824))
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(16.dp))

        // Title
        Text(
            text = stringResource(2131821181),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.h.copy(
                color = MaterialTheme.colorScheme.h(),
                fontWeight = FontWeight.Z
            )
        )

        // Description
        Text(
            text = description,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = AppTypography.g.copy(
                color = appColors().accent,
                fontWeight = FontWeight.Z
            )
        )
    }
}

@Composable
fun ShowActionButtons(
    events: EventSender,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit,
    fourthAction: () -> Unit
) {
    // The remember keys cover all five inputs, so a new lambda rebuilds the handler. The pairing
    // is crosswise: firstAction drives triggerMarkTimeTaken and fourthAction drives
    // triggerActionBasedOnState.
    val handler = remember(firstAction, secondAction, events, fourthAction, thirdAction) {
        ScreenActionHandler(
            triggerSecondaryPinning = secondAction,
            triggerMarkTimeTaken = firstAction,
            triggerActionBasedOnState = fourthAction,
            triggerCURDLoading = thirdAction,
            events = events,
            field = 2
        )
    }
    ViewModelContent(events, handler)
}
