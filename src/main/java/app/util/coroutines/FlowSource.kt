package app.util.coroutines

import kotlinx.coroutines.flow.MutableSharedFlow

/** A hot stream of values without replay. */
class FlowSource : MutableSharedFlow<Any> by MutableSharedFlow()
