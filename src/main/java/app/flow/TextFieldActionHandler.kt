package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A debounced text handler: each call cancels the pending one (its job is kept in [job]) and hands
 * the text to [action] once no other call came for [DEBOUNCE_MILLIS] on [scope]. [kind] 3 is the
 * chat list's search.
 */
class TextFieldActionHandler(
    private val job: Ref.ObjectRef<Any?>,
    private val scope: CoroutineScope,
    private val action: (String) -> Unit,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(text: String) {
        (job.element as Job?)?.cancel()
        job.element = scope.launch {
            delay(DEBOUNCE_MILLIS)
            action(text)
        }
    }

    companion object {
        const val DEBOUNCE_MILLIS = 300L
    }
}
