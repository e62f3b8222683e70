/*
 * Shows a small message text as the content of an animated-visibility block, reading a nullable
 * string holder from state and resolving it against the context. When kind is 0 the text gets only
 * 8dp of top padding. Any other kind also adds a start inset.
 */
package app.content

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.dimensionResource as dimenToDp
import app.theme.AppColors
import app.ui4.StringWrapper

internal class AnimatedMessageContent(
        private val context : Context,
        private val messageState : State<StringWrapper?>,
        private val kind : Int, ) : @Composable (AnimatedVisibilityScope) -> Unit {
        @Composable
        override fun invoke(
            p1: AnimatedVisibilityScope,
        ) = when (kind) {
            // Used where the message should line up with the field's left edge, with no start
            // inset.
            0 -> {
                // A null holder gives an empty string, so the Text keeps its padding instead of
                // disappearing. Reading messageState.value here makes this recompose when the
                // message changes.
                val string = messageState.value?.asString(context) ?: ""
                val textStyle = MaterialTheme.typography.bodySmall
                Text(
                    text = string,
                    modifier = Modifier.padding(
                        top = 8.dp
                    ),
                    color = AppColors.messageText,
                    style = textStyle,
                )
            }

            else -> {
                val string = messageState.value?.asString(context) ?: ""
                val textStyle = MaterialTheme.typography.bodySmall
                // Start inset comes from a dimension resource.
                val padding = dimenToDp(2131099824)
                Text(
                    text = string,
                    modifier = Modifier.padding(
                        start = padding, top = 8.dp
                    ),
                    color = AppColors.messageText,
                    style = textStyle,
                )
            }
        }
}
