/*
 * Draws a full-size panel filled with the theme's background colour, with one bold title centred
 * both ways, asking the user to choose a reason for rejection. Colours and typography come from
 * composition locals read while composing, so the panel follows whatever theme is provided where
 * it is placed.
 */
package meeting.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selderia.techne_summit.R
import app.agenda.ui.ColorsCompanion
import app.agenda.ui.TextStyleLocal

class MeetingTitleContent {
    @Composable
    operator fun invoke() {
        // The centred arrangement and alignment keep the title in the middle of whatever space the
        // caller gives.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = ColorsCompanion.localColors.current.backgroundColor(),
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TextAlign.Center centres each line when a long translation wraps.
            Text(
                text = stringResource(R.string.choose_a_reason_for_rejection),
                color = ColorsCompanion.localColors.current.textColor(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = TextStyleLocal.localTypography.current.titleStyle
            )
        }
    }
}
