/*
 * Draws one of two labels for an agenda item, picked by type. Type 0 shows the item's title in
 * body1 with the theme's onSecondary colour. Any other value shows a 16 dp location icon, a 6 dp
 * spacer and the venue in caption style, with icon and text both in AppColors.locationColor. The
 * data argument is never read, so only item and type decide the output.
 */
package app.compose4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.agenda2.AgendaItemUiModel
import com.selderia.techne_summit.R
import components.AppTexts
import app.theme.AppColors

class LabelContent(val item: AgendaItemUiModel,
                   val type: Int): (String, Composer, Int) -> Unit
{
    override fun invoke(data: String, composer: Composer, changed: Int) {
        // Any type other than 0, such as 1 or -1, falls to the venue branch.
        when(type)
        {
            0 ->
            {
                // The mask keeps bits 0 and 4. For example, changed 0x12 gives 0x10 and passes,
                // while 0x13 gives 0x11 and fails, so skipping is never consulted for it.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The title is read once here and captured by the lambda.
                    val title = item.title
                    // Theme values are read in a composable lambda invoked with this composer.
                    composableLambdaInstance(-1224400530, true, @Composable {
                    val composerImpl = currentComposer
                    val style = MaterialTheme.typography.body1.copy(color = MaterialTheme.colors.onSecondary)
                    // fillMaxWidth(1.0f) lets the title take the whole width the parent offers.
                    AppTexts.text(title, Modifier.fillMaxWidth(1.0f), null, 0, 0, style, 0L, 0L, composerImpl,
                        48, 220)
                    }).invoke(composer, 0)
                }
            }
            else ->
            {
                // The venue branch uses the same skip test and the same mask as the title branch.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The icon, spacer and theme reads are composable, so they run in a composable
                    // lambda invoked with this composer.
                    composableLambdaInstance(-1224400531, true, @Composable {
                    val painter = painterResource(R.drawable.ic_location_small_filled)
                    val c = Modifier
                    // The icon is a 16 dp square with a transparent rectangular background.
                    val iconModifier = c.size(16.dp).background(
                        Color.Transparent, RectangleShape)
                    // One colour value tints the icon and also colours the venue text.
                    val color = AppColors.locationColor
                    Icon(painter, null, iconModifier, color)
                    Spacer(c.size(6.dp))
                    val venue = item.venue
                    AppTexts.text(venue, null, null, 0, 0,
                        MaterialTheme.typography.caption.copy(color = color),
                        0L, 0L, currentComposer, 0, 222)
                    }).invoke(composer, 0)
                }
            }
        }
    }
}
