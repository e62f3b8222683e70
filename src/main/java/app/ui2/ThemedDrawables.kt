/*
 * Holds lifecycle-driven paging effects and a drawable lookup that tries a themed resolver first
 * and falls back to plain resource loading. The shared enabled flag decides whether loadDrawable
 * tries the themed path at all.
 */
package app.ui2

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEventEffect
import app.animation.TaskInvoker
import app.paging3.LastIndexEffect
import app.paging4.PagingController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

// Turned off for good once the themed lookup fails with NoClassDefFoundError
@Volatile
var enabled = true

@Composable
fun ObserveStopEvent(task: CoroutineScope, source: PagingController) {
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) {
        TaskInvoker(task, source)
    }
}

@Composable
fun ObserveLastIndex(
    lifeCycleOwner: LifecycleOwner,
    lastIndexFlow: Flow<Int>,
    source: PagingController
) {
    // Keyed on the owner, so a new owner cancels the running effect and starts it again.
    LaunchedEffect(lifeCycleOwner) {
        LastIndexEffect(lifeCycleOwner, lastIndexFlow, source)
    }
}

fun loadDrawable(
    context: Context,
    targetContext: Context,
    resId: Int,
    theme: Resources.Theme?
): Drawable? {
    try {
        // A null from the themed path is returned as is; only the caught exceptions reach the
        // fallbacks.
        if (enabled) {
            return withTheme(targetContext, resId, theme)
        }
    } catch (e: NoClassDefFoundError) {
        enabled = false
    } catch (e: IllegalStateException) {
        // In the same package the error is rethrown. For another package the drawable comes from
        // targetContext.getDrawable, which ignores the theme argument.
        if (context.packageName == targetContext.packageName) {
            throw e
        }
        return targetContext.getDrawable(resId)
    } catch (e: Resources.NotFoundException) {
        // falls through to the plain resource lookup below
    }
    return targetContext.resources.getDrawable(resId, theme ?: targetContext.theme)
}


fun withTheme(
    context: Context, resId: Int, theme: Resources.Theme?
): Drawable? = DrawableResolver.resolve(
    theme?.let {
        ContextThemeWrapper(context, theme).apply {
            applyOverrideConfiguration(theme.resources.configuration)
        }
    } ?: context, resId
)
