/*
 * Lays out an empty list's page as one centred column: a 160dp animation from a raw resource, then
 * a title and a body read from string resources, both text-centred.
 */
package app.ui

import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** An empty list's page: an animation, a title and a line of text. */
@Composable
fun PlaceholderContent(modifier: Modifier, @StringRes titleRes: Int, @StringRes bodyRes: Int, @RawRes animationRes: Int) {
    // The caller's modifier comes first, so its own size or padding applies before the full width
    // and the 20dp inset; spacedBy puts 10dp only between the three children, not at the edges.
    Column(
        modifier = modifier.fillMaxWidth().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        LottieAnimation(resId = animationRes, modifier = Modifier.size(160.dp))
        Text(text = stringResource(titleRes), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Text(text = stringResource(bodyRes), style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}
