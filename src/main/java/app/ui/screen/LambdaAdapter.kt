/*
 * Several unrelated no-argument callbacks share this class: the four stored values are cast
 * differently for each kind. Kind 0 launches ResetThenDelay. Kind 1 updates an infinite-transition
 * animation when its start or end value changes. Kind 2 sends a session tap to an error action, a
 * payment callback or a URL. Any other kind reports whether work is pending or the selection
 * differs from the current value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.screen

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.Option
import app.session.SessionUIModel
import app.ui.state.ProgressState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.platform.UriHandler

class LambdaAdapter(
    val receiver: Any?,
    val listener: Any?,
    val action: Any?,
    val target: Any?,
    // Selects which of the merged lambda bodies runs.
    val kind: Int
) : () -> Any? {

    /**
     * p3 is stored as listener and p2 as action, so the field order differs from the parameter
     * order; kind is fixed at 2.
     */
    constructor(receiver: SessionUIModel, p2: () -> Any?, p3: (Any?) -> Any?, p4: UriHandler) :
        this(receiver, p3, p2, p4, 2)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The Job returned by launch becomes the result of invoke for kind 0.
                val scope = receiver as CoroutineScope
                val showLoading = listener as MutableState<Boolean>
                val action1 = action as () -> Any?
                val action2 = target as () -> Any?
                scope.launch { ResetThenDelay(showLoading, action1, action2) }
            }
            1 -> {
                val width = receiver as Number
                val g = listener as InfiniteTransition.TransitionAnimationState<Any?, AnimationVector>
                val height = action as Number
                val f = target as AnimationSpec<Any?>
                // Fields are rewritten only when width or height changes, so repeat calls with the
                // same size do nothing. updateValues stores both values and the spec, rebuilds the
                // target-based animation and restarts it on the next frame.
                if (width != g.initialValue || height != g.targetValue) {
                    g.updateValues(width, height, f)
                }

                Unit
            }
            2 -> {
                val model = receiver as SessionUIModel
                val errorAction = action as () -> Any?
                val onPaymentRequired = listener as (Any?) -> Any?
                val urlSink = target as UriHandler
                // A restricted model always takes the error path, even when it has a url.
                if (model.isRestricted) {
                    errorAction.invoke()
                } else {
                    val url = model.url
                    if (url == null) {
                        // The payment callback gets the model's id only when there is no url to
                        // open.
                        onPaymentRequired.invoke(model.id)
                    } else {
                        urlSink.openUri(url)
                    }
                }

                Unit
            }
            else -> {
                val first = receiver as ProgressState
                val second = listener as ProgressState
                val current = action as State<*>
                val selection = target as State<*>
                val changed: Boolean
                // The result is true whenever first is in progress or second is pending. Otherwise
                // the current value is compared with the selected key, so "a" against key "a"
                // gives false, and a null selection compares against null.
                if (!(first.inProgress.value as Boolean) && !(second.isPending.value as Boolean)) {
                    val value = current.value
                    val option = selection.value as Option?
                    changed = value != option?.key
                } else {
                    changed = true
                }
                changed
            }
        }
    }
}
