package app.ui

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale

/**
 * The looping raw Lottie animation [rawRes] drawn at [scale] times its size (the modifier before the
 * content scale, so the parameter types differ from the resId form's).
 */
@Composable
fun LottieAnimation(
    @RawRes rawRes: Int,
    scale: Float,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    LottieAnimation(resId = rawRes, contentScale = contentScale, modifier = modifier.scale(scale))
}
