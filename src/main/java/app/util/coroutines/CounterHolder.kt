package app.util.coroutines

import java.util.concurrent.atomic.AtomicInteger

/** The count of a [SuspendCounter], safe to read and increment from any thread. */
class CounterHolder {
    val count = AtomicInteger()
}
