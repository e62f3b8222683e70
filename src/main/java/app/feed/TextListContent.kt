/*
 * Renders either a full-screen centered row hosting MeetingDetailsScreen (variant 0) or, for any
 * other variant, one single-line chip for each string in items. Both branches skip when the
 * changed flags allow it and the composer is skipping. Each wraps its content in a
 * composableLambdaInstance invoked on the caller's composer.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.meeting.MeetingDetailsScreen
import app.theme.AppTypography
import app.theme.ChipBackgroundColor
import app.theme.ChipTextColor

class TextListContent(
    val variant: Int,
    val items: List<*>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Skips when bits 0–1 of changed equal 2 and the composer is skipping. For
                // example, changed = 2 or 6 skips, while 3 or 0 recompose.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Row layout node wrapping the list. The node is created only while inserting;
                    // on recomposition the existing node is reused. Whatever MeetingDetailsScreen
                    // emits becomes children of this node.
                    composableLambdaInstance(-1203958391, true) @Composable {
                        Row(
                            Modifier.fillMaxSize().background(MaterialTheme.colors.secondary, RectangleShape),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            MeetingDetailsScreen(items, Modifier, 1, 3, currentComposer, 25008)
                        }
                    }.invoke(composer, 0)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    for (text in items as List<String>) {
                        // chipLabel is copied with the chip colour, 14.sp and SemiBold, so these
                        // three override whatever the typography style sets.
                        val style = AppTypography.chipLabel.copy(
                            color = ChipTextColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        val background = ChipBackgroundColor
                        // The Int overload is a percentage of the smaller side, so a chip 40.dp
                        // tall gets corners of 1.6.dp.
                        val shape = RoundedCornerShape(4)
                        composableLambdaInstance(-1203958392, true) @Composable {
                            Text(
                                text,
                                Modifier.background(background, shape).padding(8.dp),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = style
                            )
                        }.invoke(composer, 0)
                    }
                }
            }
        }
    }
}
