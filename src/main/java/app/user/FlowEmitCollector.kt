package app.user

import app.flow.ForwardingCollector

class FlowEmitCollector(
    val flow: Vj.i_2,
) : suspend (Vj.j_2) -> Unit {
    override suspend fun invoke(collector: Vj.j_2) {
        // Every value from flow passes through a ForwardingCollector with code 3 before reaching
        // collector.
        val emitter = ForwardingCollector(collector, 3)
        flow.c(emitter)
    }
}
