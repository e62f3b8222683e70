/*
 * Looks up an Executor registered under one of four Firebase concurrency qualifiers in a
 * ComponentContainer and wraps it as a coroutine dispatcher. The container calls create, and the
 * integer fixed at construction decides which qualified Executor is fetched. The companion holds
 * one shared factory per qualifier.
 */
package app.matching

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * executorType selects the qualifier class used for the lookup. 0, 1 and 2 map to specific
 * branches, and any other value, including 3, falls through to the UiThread branch.
 */
class ExecutorComponentFactory(
    @JvmField val executorType: Int
) : ComponentFactory<Any> {
    /**
     * Each call wraps the executor in a new dispatcher rather than caching one, so separate create
     * calls return distinct dispatcher objects backed by the same container executor.
     */
    override fun create(componentContainer: ComponentContainer): Any {
        return when (executorType) {
            0 -> (componentContainer.get(Qualified.qualified(Background::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            1 -> (componentContainer.get(Qualified.qualified(Lightweight::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            2 -> (componentContainer.get(Qualified.qualified(Blocking::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
            else -> (componentContainer.get(Qualified.qualified(UiThread::class.java, Executor::class.java)) as Executor).asCoroutineDispatcher()
        }
    }

    companion object {
        /**
         * These instances are built once with the companion, so registrations can share them
         * instead of constructing a factory for each use.
         */
        @JvmField
        val BLOCKING: ExecutorComponentFactory = ExecutorComponentFactory(2)
        @JvmField
        val LIGHTWEIGHT: ExecutorComponentFactory = ExecutorComponentFactory(1)
        @JvmField
        val BACKGROUND: ExecutorComponentFactory = ExecutorComponentFactory(0)
        /**
         * Type 3 has no branch of its own and reaches the UiThread executor only through the else
         * case.
         */
        @JvmField
        val UI: ExecutorComponentFactory = ExecutorComponentFactory(3)
    }
}
