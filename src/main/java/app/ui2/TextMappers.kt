/*
 * Renders a label above a value, each held to a single line, using the MaterialTheme caption and
 * body1 styles.
 */
package app.ui2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

object TextMappers {
    @Composable
    fun renderLabeledText(@StringRes labelRes: Int, data: String, fontWeight: FontWeight? = FontWeight.Normal) {
        Column {
            Text(
                text = stringResource(labelRes),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.caption.copy(color = MaterialTheme.colors.onBackground)
            )
            // No overflow is set here, so BasicText's default clip applies and a long value is cut
            // off without the ellipsis the label gets.
            BasicText(
                text = data,
                style = MaterialTheme.typography.body1.copy(
                    color = MaterialTheme.colors.onPrimary,
                    fontWeight = fontWeight
                ),
                maxLines = 1,
            )
        }
    }
}
