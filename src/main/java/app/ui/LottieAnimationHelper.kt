/*
 * Provides a looping Lottie player for Compose and small logging helpers. Both log functions build
 * their tag through getLogTag and write only when Log.isLoggable allows that level.
 */
package app.ui

import android.os.Build
import android.util.Log
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

const val UNSET_VALUE = 0

/** Plays the raw Lottie resource [resId] in an endless loop at the given [speed]. */
@Composable
fun LottieAnimation(
    @RawRes resId: Int,
    speed: Float = 1f,
    contentScale: ContentScale = ContentScale.Fit,
    modifier: Modifier
) {
    // Both values are saveable and set on the first composition, so a later change to the speed
    // argument does not change a running animation.
    val isPlaying by rememberSaveable { mutableStateOf(true) }
    val animationSpeed by rememberSaveable { mutableStateOf(speed) }
    // The composition loads asynchronously and is null until it is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying,
        speed = animationSpeed,
        iterations = LottieConstants.IterateForever
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        contentScale = contentScale
    )
}

fun logDebug(origin: Any?, tag: String, message: String) {
    val logTag = getLogTag(tag)
    if (Log.isLoggable(logTag, Log.DEBUG)) {
        // message is the format string and origin its only argument, so "from %s" with origin "x"
        // logs "from x". A message with no placeholder drops origin.
        Log.d(logTag, java.lang.String.format(message, origin))
    }
}

fun logError(tag: String, message: String, ex: Exception) {
    val logTag = getLogTag(tag)
    if (Log.isLoggable(logTag, Log.ERROR)) {
        Log.e(logTag, message, ex)
    }
}

// Before API 26 log tags are limited to 23 characters.
fun getLogTag(tag: String): String {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        val logTag = "TRuntime.$tag"
        // "ConnectivityMonitor" gives a 28-character tag, which is cut to
        // "TRuntime.ConnectivityMo".
        if (logTag.length > 23) logTag.substring(0, 23) else logTag
    } else {
        "TRuntime.$tag"
    }
}
