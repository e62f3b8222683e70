package app.ui.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.model.Option
import app.session.SessionUIModel
import app.ui.state.ProgressState
import app.animation.F_2
import app.animation.G_2
import app.animation.e0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.X_2

/**
 * kind chooses the body and decides how each of the four untyped fields is cast.
 */
class LambdaAdapter(
    val receiver: Any?,
    val listener: Any?,
    val action: Any?,
    val target: Any?,
    // Selects which of the merged lambda bodies runs.
    val kind: Int
) : () -> Any? {

    /**
     * p3 goes to listener and p2 to action, which is the order the casts in kind 2 expect.
     */
    constructor(receiver: SessionUIModel, p2: () -> Any?, p3: (Any?) -> Any?, p4: X_2) :
        this(receiver, p3, p2, p4, 2)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val scope = receiver as CoroutineScope
                val showLoading = listener as MutableState<Boolean>
                val action1 = action as () -> Any?
                val action2 = target as () -> Any?
                scope.launch { ResetThenDelay(showLoading, action1, action2) }
            }
            1 -> {
                val width = receiver as Number
                val g = listener as G_2
                val height = action as Number
                val f = target as F_2
                // Fields are rewritten only when width or height changes, so repeat calls with the
                // same size do nothing.
                if (width != g.c || height != g.X) {
                    g.c = width
                    g.X = height
                    g.j0 = e0_2(f, g.Y, width, height, null)
                    g.n0.b.setValue(true)
                    g.k0 = false
                    g.l0 = true
                }

                Unit
            }
            2 -> {
                val model = receiver as SessionUIModel
                val errorAction = action as () -> Any?
                val onPaymentRequired = listener as (Any?) -> Any?
                val urlSink = target as X_2
                // The restricted check runs before the URL is read. A null url sends the model id
                // to onPaymentRequired instead.
                if (model.isRestricted) {
                    errorAction.invoke()
                } else {
                    val url = model.url
                    if (url == null) {
                        onPaymentRequired.invoke(model.id)
                    } else {
                        urlSink.a(url)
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
                // True while either state is busy. Otherwise true only when the current value
                // differs from the selected key; a null selection compares against null.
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
