/*
 * Re-runs one of four composable helpers from a stored restart callback. The saved receiver and
 * argument are cast to the types that helper takes. Each branch passes the given Composer and
 * updateChangedFlags(flags or 1), which replays the saved changed flags with the lowest bit set.
 */
package app.navigation.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import arguments.ScreenArguments
import app.ui.ComposeLogUtils
import layout.ContentBoxState
import app.lifecycle.NavListenerBinder
import app.navigation.NavGraph
import routing.NavController
import screenmodel.ScreenModel
import app.ui2.ComposeScreenHelpers
import app.ui2.NavGraphBuilders

/**
 * Restart callback shared by several composables; [kind] selects which one is invoked again
 * with the stored arguments.
 */
class DispatchLambda(
    val flags: Int,
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : (Composer, Int) -> Unit {

    /**
     * Function-typed arguments can't have their parameter types checked at runtime, so these casts
     * are unchecked. A wrong lambda type only fails when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) {
        // kind values 0 to 2 pick specific helpers, and any other value falls through to
        // ProvideViewModel. A receiver of the wrong type throws ClassCastException here.
        when (kind) {
            0 -> NavGraphBuilders.rememberNavControllerBinding(
                receiver as NavGraph, argument as NavController, p1, updateChangedFlags(flags or 1)
            )
            1 -> ComposeLogUtils.ContentBox(
                receiver as ContentBoxState, argument as (Composer, Int) -> Unit, p1, updateChangedFlags(flags or 1)
            )
            2 -> (receiver as NavListenerBinder).bindListener(
                argument as (Any?) -> Unit, p1, updateChangedFlags(flags or 1)
            )
            else -> ComposeScreenHelpers.ProvideViewModel(
                receiver as ScreenModel, argument as ScreenArguments, p1, updateChangedFlags(flags or 1)
            )
        }
    }
}
