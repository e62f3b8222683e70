/*
 * Packs two floats into one Long, the first in the high 32 bits and the second in the low 32 bits,
 * and halves both values in place. It also reads a preference with a fallback and shows a network
 * error screen that renders nothing until a screen mode exists.
 */
package app.ui

import androidx.datastore.preferences.core.Preferences
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.common.ScreenMode
import java.io.Serializable

/** Helpers for pairs of floats packed into a [Long] and for value lookups with a default. */
object ScreenUtils {
    @JvmStatic
    fun packFloats(val1: Float, val2: Float): Long {
        // For example, 1.0f has bits 0x3F800000, which become 0x3F80000000000000.
        val v1 = java.lang.Float.floatToRawIntBits(val1).toLong() shl 32
        // The mask is needed because toLong sign-extends, so a negative float such as -1.0f would
        // otherwise set all of the high half.
        val v2 = java.lang.Float.floatToRawIntBits(val2).toLong() and 0xFFFFFFFFL
        return v1 or v2
    }

    @JvmStatic
    fun halveFloats(value: Long): Long {
        // Unpacking mirrors packFloats, so a packed (4f, 2f) yields (2f, 1f).
        val val1 = java.lang.Float.intBitsToFloat((value shr 32).toInt()) / 2
        val val2 = java.lang.Float.intBitsToFloat((value and 0xFFFFFFFFL).toInt()) / 2
        return packFloats(val1, val2)
    }

    @JvmStatic
    fun getOrDefault(source: Preferences, key: Preferences.Key<Any>, default: Serializable): Any {
        // The default is returned only when the key is absent.
        return source[key] ?: default
    }
}


@Composable
fun NetworkErrorScreen(
    modifier: Modifier,
    networkError: State<String?>,
    screenMode: State<ScreenMode?>,
    onBackClicked: () -> Unit,
    onRefresh: () -> Unit
) {
    // With no screen mode yet, nothing is composed.
    val currentMode = screenMode.value ?: return

    Scaffold(
        modifier = modifier.windowInsetsPadding(WindowInsets.statusBars),
        topBar = {
            ErrorBackHandler(
                screenMode = currentMode,
                onClickBack = onBackClicked
            )
        }
    ) {
        ErrorContent(
            networkError = networkError,
            screenMode = currentMode
        )
    }
}
