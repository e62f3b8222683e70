/*
 * Routes a two-argument composable call to one of four content renderers chosen by switchIndex,
 * passing the four captured values and the callback with the casts that branch needs. Index 0
 * calls crossfade, 1 calls crossfadeState, 2 calls SkeletonComponents.render, and any other value
 * calls ThemeHolder.render. Every branch casts the first argument to Composer, reads the second as
 * a Number without using it, and returns Unit.
 */
package animation

import app.functions.Callback1
import app.functions.Callback2
import app.functions.Callback3
import composable.ComposableLambda
import destinations.Destination
import kotlin.jvm.internal.Lambda
import layouts.LayoutScope
import navigation.NavBackStackEntry
import navigation.NavController
import runtime.Composer
import runtime.ComposerUtils
import transition.TransitionSpec
import transition.TransitionState
import ui.Modifier2
import app.ui.CrossfadeKt
import app.ui.SkeletonComponents
import app.ui.ThemeHolder

// Shared body for several lambdas; switchIndex selects which one runs.
class SwitchContentLambda(
    val subject: Any,
    val target: Any,
    val spec: Any,
    val extra: Any,
    val callback: Callback3,
    val changedFlags: Int,
    val switchIndex: Int,
) : Lambda<Any>(2), Callback2 {
    override fun invoke(p1: Any, p2: Any): Any {
        when (switchIndex) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Each branch ORs 1 into changedFlags before updateChangedFlags, so bit 0 is
                // always set in the flags passed on.
                val i = changedFlags or 1
                CrossfadeKt.crossfade(
                    subject, target as Modifier2, spec as TransitionSpec,
                    extra as String, callback as ComposableLambda,
                    composer, ComposerUtils.updateChangedFlags(i),
                )
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val c2 = ComposerUtils.updateChangedFlags(changedFlags or 1)
                val capturedB = target as Modifier2
                val capturedD = extra as Callback1
                val fn = callback as ComposableLambda
                CrossfadeKt.crossfadeState(subject as TransitionState, capturedB, spec as TransitionSpec, capturedD, fn, composer, c2)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Here subject, target, spec and extra must hold a LayoutScope, Destination,
                // NavController and NavBackStackEntry, or the casts throw ClassCastException.
                val capturedA = subject as LayoutScope
                val capturedB = target as Destination
                val capturedC = spec as NavController
                val capturedD = extra as NavBackStackEntry
                val c3 = ComposerUtils.updateChangedFlags(changedFlags or 1)
                val fn3 = callback
                SkeletonComponents.render(capturedA, capturedB, capturedC, capturedD, fn3, composer, c3)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Same as branch 2, except that subject must be a TransitionScope and the call
                // goes to ThemeHolder.render; negative indices and indices above 2 also land here.
                val capturedA = subject as TransitionScope
                val capturedB = target as Destination
                val capturedC = spec as NavController
                val capturedD = extra as NavBackStackEntry
                val c4 = ComposerUtils.updateChangedFlags(changedFlags or 1)
                val fn4 = callback
                ThemeHolder.render(capturedA, capturedB, capturedC, capturedD, fn4, composer, c4)
                return Unit
            }
        }
    }
}
