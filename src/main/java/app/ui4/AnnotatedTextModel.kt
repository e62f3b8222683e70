/*
 * Describes one piece of display text: its string, a composable style, layout flags and an
 * optional click action.
 */
package app.ui4

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnnotatedTextModel(
    val text: StringWrapper,
    val style: @Composable () -> TextStyle,
    val onSeparateLine: Boolean = false,
    val skipSpace: () -> Boolean = { false },
    val onClick: (() -> Unit)? = null
) : Parcelable
