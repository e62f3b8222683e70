package app.ui2

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.chat.spacing.AppColors
import g4.E_2
import g4.i_2
import g4.n_2
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Displays an error message from a string resource, falling back to a generic
 * error message when no resource ID is given.
 *
 * @param errorResId The resource ID of the string to display as an error message.
 */
@Composable
fun ErrorText(
    @StringRes errorResId: Int?
) {
    // Remembered with errorResId as the key, so a later change to errorResId shows the new resource.
    val text = remember(errorResId) { errorResId ?: R.string.unknown_error_dot }

    Text(
        text = stringResource(text),
        color = AppColors.errorText,
        style = MaterialTheme.typography.j
    )
}

/**
 * Waits for the composition, then loads its image and font assets on the IO dispatcher before
 * returning it.
 */
suspend fun loadLottieComposition(
    context: Context,
    animationResource: k4.p_2,
    success: String,
    error: String,
    cancel: String,
    cacheKey: String?
): i_2 {
    val task = fetchCompositionTask(context, animationResource, cacheKey)
    // Suspends until the task reports either a composition or a failure
    val compositionResult = suspendCancellableCoroutine<i_2> { continuation ->
        task.b { continuation.resume(it) }
        task.a { continuation.resumeWithException(it) }
    }

    // Each asset step runs only when its list is non-empty, which avoids a dispatcher switch when
    // there is nothing to load.
    if (compositionResult.d.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            loadImageAssets(
                compositionResult,
                context,
                success
            )
        }
    }
    if (compositionResult.f.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            loadFontAssets(
                compositionResult,
                context,
                error,
                cancel
            )
        }
    }
    return compositionResult
}

fun fetchCompositionTask(context: Context, animationResource: k4.p_2, cacheKey: String?): E_2 {
    return when (animationResource) {
        is k4.p_2 -> {
            // The internal default key is replaced by a key that n_2.l derives from the context
            // and resource. Any other key, including null, is passed through unchanged.
            if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                n_2.f(
                    animationResource.a,
                    context,
                    n_2.l(context, animationResource.a)
                )
            } else {
                n_2.f(animationResource.a, context, cacheKey)
            }
        }
        else -> {
            throw NoWhenBranchMatchedException()
        }
    }
}
