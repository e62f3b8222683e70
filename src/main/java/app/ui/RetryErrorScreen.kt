/*
 * Draws a white full-screen error page: an icon, a title and a clickable retry text in an inner
 * column that two equally weighted spacers keep vertically centred. The second overload always
 * passes showRetry as true, so from it the outer padding is always applied. showRetry only picks
 * that padding; the retry text and its onRetry click are drawn either way.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppShapes
import theme.AppTextStyles
import app.theme.RetryButtonTextColor
import androidx.compose.ui.graphics.Color as ComposeColor

// Moved out of app/ui/ComposeScreenUtils.kt (out of the build) for the profile's ConnectionsContent.
@Composable
fun RetryErrorScreen(
    modifier: Modifier = Modifier,
    showRetry: Boolean = true,
    onRetry: () -> Unit
) {
    val horizontalPadding = dimensionResource(2131099824)
    // Padding is fixed on first composition
    val padding = remember { if (showRetry) horizontalPadding else 0.dp }

    // White background and padding come before the caller's modifier, so anything the caller adds,
    // such as its own padding, lands inside the white area and the outer inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ComposeColor.White, RectangleShape)
            .padding(padding)
            .then(modifier),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one below take equal weight, splitting free space to center the
        // inner column.
        Spacer(modifier = Modifier.weight(1f))
        Column {
            AppIcon(
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(60.dp),
                2131165513,
                MaterialTheme.colorScheme.primary
            )
            // A spacer padded 10dp above and below is 20dp tall, the gap between icon and title.
            Spacer(modifier = Modifier.padding(vertical = 10.dp))
            Text(
                text = stringResource(2131821039),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = MaterialTheme.typography.titleMedium
            )
            // Likewise 4dp each way gives an 8dp gap under the title.
            Spacer(modifier = Modifier.padding(vertical = 4.dp))
            // Clipping before clickable keeps the click's ripple inside the retry shape; the
            // horizontal inset reuses the dimension read above.
            Text(
                text = stringResource(2131821114),
                modifier = Modifier
                    .clip(AppShapes.retryButton)
                    .align(Alignment.CenterHorizontally)
                    .clickable { onRetry() }
                    .padding(horizontal = dimensionResource(2131099824), vertical = 10.dp),
                style = AppTextStyles.retryButton.copy(color = RetryButtonTextColor)
            )
            // 32dp above and below leaves 64dp under the retry text, which lifts the visible block
            // above the exact middle.
            Spacer(modifier = Modifier.padding(vertical = 32.dp))
        }
        Spacer(modifier = Modifier.weight(1f))
    }
}

/** The agenda body's form of the call (app/ui2/AgendaScreenKt.kt names the callback onRetryClicked). */
@Composable
fun RetryErrorScreen(modifier: Modifier = Modifier, onRetryClicked: () -> Unit) =
    RetryErrorScreen(modifier = modifier, showRetry = true, onRetry = onRetryClicked)
