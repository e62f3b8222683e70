package app.flow4

import app.collectors.FilterCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects the wrapped [flow] into a [FilterCollector] around the given collector. */
class FlowCollectLambda(private val flow: Flow<Any?>) : suspend (FlowCollector<Any?>) -> Unit {

    /**
     * Each collection wraps the caller's collector in a new FilterCollector and suspends until
     * flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        flow.collect(FilterCollector(collector, 16))
    }
}
