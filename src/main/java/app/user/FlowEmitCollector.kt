/*
 * Collects the given flow into a ForwardingCollector built with argument 3 around the downstream
 * collector, so emissions reach the downstream collector only through that wrapper.
 */
package app.user

import app.flow.ForwardingCollector

class FlowEmitCollector(
    val flow: kotlinx.coroutines.flow.Flow<*>,
) : suspend (kotlinx.coroutines.flow.FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        val emitter = ForwardingCollector(collector, 3)
        flow.collect(emitter)
    }
}
