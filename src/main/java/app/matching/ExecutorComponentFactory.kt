package app.matching

import Sj.C_2
import X6.a_2
import X6.b_2
import X6.c_2
import X6.d_2
import a7.e_2
import a7.s_2
import u.Z_2
import java.util.concurrent.Executor

/**
 * executorType selects the qualifier class used for the lookup. 0, 1 and 2 map to specific
 * branches, and any other value, including 3, falls through to the d_2 branch.
 */
class ExecutorComponentFactory(
    @JvmField val executorType: Int
) : e_2 {
    override fun j(componentContainer: Z_2): Any {
        return when (executorType) {
            // The cast throws if the container returns something other than an Executor.
            0 -> C_2.m(componentContainer.e(s_2(a_2::class.java, Executor::class.java)) as Executor)
            1 -> C_2.m(componentContainer.e(s_2(c_2::class.java, Executor::class.java)) as Executor)
            2 -> C_2.m(componentContainer.e(s_2(b_2::class.java, Executor::class.java)) as Executor)
            else -> C_2.m(componentContainer.e(s_2(d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        @JvmField
        val BLOCKING: ExecutorComponentFactory = ExecutorComponentFactory(0)
        @JvmField
        val LIGHTWEIGHT: ExecutorComponentFactory = ExecutorComponentFactory(1)
        @JvmField
        val BACKGROUND: ExecutorComponentFactory = ExecutorComponentFactory(2)
        @JvmField
        val UI: ExecutorComponentFactory = ExecutorComponentFactory(3)
    }
}
