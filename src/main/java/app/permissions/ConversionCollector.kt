/*
 * Collects every value the selector flow emits and passes it to onResult, running in the given
 * scope once start is called.
 */
package app.permissions

import briridex.SelectorFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.EmptyCoroutineContext

class ConversionCollector(
    private val scope: CoroutineScope,
    private val selector: SelectorFlow,
    private val onResult: (Any?) -> Unit
) {
    /**
     * Each call launches another collector, so calling start twice delivers every value twice.
     */
    fun start() {
        selector
            .onEach(onResult)
            .flowOn(EmptyCoroutineContext)
            .launchIn(scope)
    }
}
