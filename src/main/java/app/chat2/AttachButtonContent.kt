/*
 * Builds composable lambdas for the chat input. One draws a tappable attachment icon inside an
 * animated-visibility scope, and the other yields a modifier that reports consumed window insets.
 * Both wrap the given callback in remember keyed on that callback, so recompositions reuse one
 * wrapper until a new callback is passed.
 */
package app.chat2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.onConsumedWindowInsetsChanged
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.image.result.LambdaDispatcher
import com.selderia.techne_summit.R

/**
 * The returned lambda is the content of an AnimatedVisibility block, so the icon appears and
 * disappears with it.
 */
fun AttachButtonContent(
    onAttachClick: (Any?) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit {
    return {
        val buttonShape = CircleShape
        val buttonModifier = Modifier
            .size(26.dp)
            .background(
                Color.Transparent,
                buttonShape
            )
            .clip(
                buttonShape
            )
        // Keyed on onAttachClick, so clickable gets the same handler across recompositions until
        // the callback changes.
        val attachButtonClick = remember(onAttachClick) {
            LambdaDispatcher(
                onAttachClick, 8
            )
        }

        // The 4.dp padding comes after clip and clickable, so the icon is drawn inset inside the
        // 26.dp circle while the whole circle stays tappable.
        Icon(
            painterResource(
                R.drawable.ic_attachment_icon
            ),
            "show attach button",
            buttonModifier.clickable(onClick = attachButtonClick).padding(
                4.dp
            ),
            MaterialTheme.colors.primaryVariant
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
fun CallbackModifierFactory(
    callback: (Any?) -> Unit
): @Composable Modifier.() -> Modifier {
    return {
        // Keyed on callback, so the same instance is returned until a different callback is
        // passed.
        // The consumed-insets modifier class is internal, so its public factory is used.
        remember(callback) {
            Modifier.onConsumedWindowInsetsChanged(callback)
        }
    }
}
