package app.util.coroutines

import kotlinx.coroutines.flow.Flow

/** A read-only view of a [FlowSource]. */
class SharedFlowAdapter(private val source: FlowSource) : Flow<Any> by source
