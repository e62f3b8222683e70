package app.coroutine3

import Sj.C_2
import Sj.y_2
import app.coroutines.context.h

class ContextScope(val coroutineContext: h) : AutoCloseable, y_2 {
    override fun close() {
        C_2.g(coroutineContext, null)
    }

    /**
     * The context handed out here is the same one close passes on.
     */
    override fun t(): h {
        return coroutineContext
    }
}
