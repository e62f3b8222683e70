/*
 * Plays the logo Lottie animation, scaled to fit, as the content of an AnimatedVisibility block.
 */
package welcome

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.LottieAnimation
import com.selderia.techne_summit.R

object AnimatedLogoContent {

    /**
     * The receiver only restricts where this may be called; nothing reads it.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        LottieAnimation(
            resId = R.raw.logo_no_date,
            contentScale = ContentScale.Fit,
            modifier = Modifier
        )
    }
}
