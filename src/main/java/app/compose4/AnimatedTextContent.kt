package app.compose4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource


class AnimatedTextContent(val textRes: Int,
                          val textColor: Long,
                          val type: Int): (AnimatedVisibilityScope, Composer, Int) -> Unit
{
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int)
    {
        // The body is composable, so it runs in a composable lambda invoked with this composer.
        composableLambdaInstance(-1224400532, true, @Composable {
        val text = stringResource(textRes)
        // Only the colour comes from textColor. The rest of the style is the caption entry of the
        // theme typography.
        Text(text,
            style = MaterialTheme.typography.caption.copy(color = Color(textColor.toULong())))
        }).invoke(composer, 0)
    }
}
