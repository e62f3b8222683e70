/*
 * Unwraps the context through ContextWrapper base contexts to the first HomeActivity and sets its
 * window to show the keyboard and resize for it.
 */
package app.chat2

import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import com.selderia.techne_summit.modules.home.presentation.HomeActivity

fun AdjustSoftInputEffect(
    context: Context
) {
    val activity = generateSequence<Context>(
        seed = context
    ) { currentContext ->
        (currentContext as? ContextWrapper)?.baseContext
    }.filterIsInstance<HomeActivity>()
        .firstOrNull()

    // If no HomeActivity is found, nothing changes.
    activity?.window?.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    )
}
