/*
 * Shows a full-width header in the theme's primary color, with the find_experts string resource
 * centered as bold body1 text in the surface color. Column stacks its children from the top and
 * centers them horizontally, so more lines added here would sit centered beneath the text.
 */
package app.header.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.selderia.techne_summit.R

@Composable
fun HeaderTextContent() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.primary, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The surface color is the text color so it contrasts with the primary-colored background
        // behind it.
        Text(
            text = stringResource(id = R.string.find_experts),
            color = MaterialTheme.colors.surface,
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

    }

}
