package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** Passes every value on to [downstream]; [code] tells the call sites apart (3, 22). */
class ForwardingCollector(private val downstream: FlowCollector<Any?>, val code: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(value)
    }
}
