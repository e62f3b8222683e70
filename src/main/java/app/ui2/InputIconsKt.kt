/*
 * Draws a Lottie composition on a Compose Canvas by giving one remembered LottieDrawable the
 * current composition and a progress value on each draw pass, and also provides a clickable icon
 * image with no press indication. The canvas takes its size from the composition bounds, and a
 * matrix that is reset every frame applies the content-scale factor before the drawable draws onto
 * the native canvas.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import android.graphics.Matrix
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.RenderMode
import com.airbnb.lottie.compose.LottieAnimationSizeElement

@Composable
fun LottieAnimation(
    composition: LottieComposition?,
    progress: () -> Float,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    val renderMode = RenderMode.AUTOMATIC
    val asyncUpdates = AsyncUpdates.AUTOMATIC
    val drawable = remember { LottieDrawable() }
    val matrix = remember { Matrix() }
    // Keyed on composition, so a new instance starts at null and is passed to the drawable on the
    // next draw.
    val appliedComposition = remember(composition) { mutableStateOf<LottieComposition?>(null) }

    // A null or zero-duration composition draws nothing and leaves an empty Box that carries the
    // same modifier.
    if (composition != null && composition.duration != 0f) {
        val bounds = composition.bounds
        val context = LocalContext.current
        Canvas(
            modifier = modifier.then(
                LottieAnimationSizeElement(bounds.width(), bounds.height())
            )
        ) {
            drawIntoCanvas { canvas ->
                val compositionSize = Size(bounds.width().toFloat(), bounds.height().toFloat())
                // For 200x100 bounds in a 400x400 canvas with ContentScale.Fit, both factors are
                // min(400/200, 400/100) = 2.
                val scale = contentScale.computeScaleFactor(compositionSize, size)
                // The matrix is reused across frames, so without the reset each preScale would
                // compound on the previous one.
                matrix.reset()
                matrix.preScale(scale.scaleX, scale.scaleY)
                // The composition is only handed to the drawable once per composition instance
                if (appliedComposition.value != composition) {
                    drawable.setComposition(composition)
                    appliedComposition.value = composition
                }
                drawable.renderMode = renderMode
                drawable.setAsyncUpdates(asyncUpdates)
                // progress is invoked inside the draw lambda, so its current value is read at draw
                // time rather than at composition.
                drawable.progress = progress()
                drawable.draw(canvas.nativeCanvas, matrix)
            }
        }
    } else {
        Box(modifier)
    }
}

@Composable
fun PasswordIconButton(
    passwordIconId: Int,
    onPasswordIconClicked: () -> Unit,
) {
    val painter = painterResource(passwordIconId)
    // Remembered so the same interaction source survives recompositions; with indication set to
    // null, clicks show no visual feedback.
    val interactionSource = remember { MutableInteractionSource() }

    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onPasswordIconClicked() }
            )
    )
}
