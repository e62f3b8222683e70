/*
 * Lays out a centered settings card: an optional Lottie animation, a title, an optional subtitle
 * of up to three lines, and an optional action button. Sizes are passed as plain floats and turned
 * into dp at use. The button appears only when both its label and onClick are given, so a caller
 * that passes just one of them gets a card with no button.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun SettingsItem(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    @StringRes subtitleRes: Int?,
    @RawRes animation: Int?,
    @StringRes buttonText: Int? = null,
    titleColor: Color = MaterialTheme.colorScheme.primary,
    animationSize: Float = 130f,
    verticalPadding: Float = 6f,
    contentScale: ContentScale = ContentScale.Fit,
    subtitleColor: Color = MaterialTheme.colorScheme.outline,
    onClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The animation is drawn at the full width and animationSize dp tall (130 dp by default),
        // at a fixed scale of 2.
        animation?.let {
            LottieAnimation(
                rawRes = it,
                scale = 2f,
                contentScale = contentScale,
                modifier = Modifier.fillMaxWidth().height(animationSize.dp)
            )
        }
        // Vertical padding is applied above and below the empty spacer, so the gap is twice
        // verticalPadding: the default 6 gives 12 dp.
        Spacer(Modifier.padding(vertical = verticalPadding.dp))
        TitleText(
            text = stringResource(id = titleRes),
            style = MaterialTheme.typography.titleLarge.copy(color = titleColor, fontSize = 20.sp),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 10.dp),
            textAlign = TextAlign.Center
        )
        // Without a subtitle the title is followed directly by the button, or by nothing.
        if (subtitleRes != null)
            DescriptionText(
                text = stringResource(id = subtitleRes),
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                maxLines = 3,
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = subtitleColor,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal
                )
            )
        // A label without a click handler, or a handler without a label, shows no button.
        if (buttonText != null && onClick != null) {
            // Each spacer's height is twice its padding, so together the two leave 32 + 80 = 112
            // dp above the button.
            Spacer(Modifier.padding(vertical = 16.dp))
            Spacer(Modifier.padding(vertical = 40.dp))
            ClickableItem(
                labelResId = buttonText,
                onClick = onClick
            )
        }
    }
}

/**
 * Tints the given drawable in place with a packed ARGB color int, not a Compose Color.
 */
fun applyTint(drawable: Drawable, color: Int) {
    drawable.setTint(color)
}
