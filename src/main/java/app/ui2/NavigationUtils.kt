package app.ui2

import Z5.v2
import android.os.Parcelable
import java.io.Serializable
import java.util.concurrent.ExecutionException

object NavigationUtils {

    /**
     * Reads a future that must already be done and discards its value. An interrupt during the
     * read causes a retry, and the thread's interrupt flag is set again before returning or
     * rethrowing.
     */
    @Throws(ExecutionException::class)
    fun getUninterruptibly(future: Q6.b_2<*>) {
        // A pending future makes this throw rather than block.
        if (!future.isDone) {
            throw IllegalStateException(v2.b("Future was expected to be done: %s", future))
        }
        var interrupted = false
        while (true) {
            try {
                future.get()
            } catch (e: InterruptedException) {
                // The interrupt is remembered and the read retried, so the flag is not lost.
                interrupted = true
                continue
            } catch (e: Throwable) {
                if (interrupted) {
                    // The flag is restored before the failure propagates.
                    Thread.currentThread().interrupt()
                }
                throw e
            }
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            return
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun buildNavArgument(
        Function1: Ij.l,
        argumentValue: String
    ): k3.e_2 {
        val navArgumentBuilder = k3.h()
        Function1.invoke(navArgumentBuilder)
        val builder = navArgumentBuilder.a
        // An explicit type set by the builder block takes precedence over inference.
        var type = builder.c as k3.O_2?
        if (type == null) {
            // The type is inferred from the default value
            val defaultValue = builder.d
            // Order matters here. String arrays are matched before the generic array branches, and
            // Parcelable and Enum before Serializable, which enums also implement. A null default
            // maps to the String type, so later branches never see null.
            type = when {
                defaultValue is Int -> k3.O_2.b
                defaultValue is IntArray -> k3.O_2.c
                defaultValue is Long -> k3.O_2.d
                defaultValue is LongArray -> k3.O_2.e
                defaultValue is Float -> k3.O_2.f
                defaultValue is FloatArray -> k3.O_2.g
                defaultValue is Boolean -> k3.O_2.h
                defaultValue is BooleanArray -> k3.O_2.i
                defaultValue is String || defaultValue == null -> k3.O_2.j
                defaultValue is Array<*> && defaultValue.isArrayOf<String>() -> k3.O_2.k
                defaultValue.javaClass.isArray &&
                    Parcelable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!) ->
                    k3.K_2(defaultValue.javaClass.componentType as Class<Parcelable>)
                defaultValue.javaClass.isArray &&
                    Serializable::class.java.isAssignableFrom(defaultValue.javaClass.componentType!!) ->
                    k3.M_2(defaultValue.javaClass.componentType as Class<Serializable>)
                defaultValue is Parcelable -> k3.L_2(defaultValue.javaClass as Class<Parcelable>)
                defaultValue is Enum<*> -> k3.J_2(defaultValue.javaClass as Class<Enum<*>>)
                defaultValue is Serializable -> k3.N_2(defaultValue.javaClass as Class<Serializable>)
                else -> throw IllegalArgumentException(
                    "Object of type " + defaultValue.javaClass.name + " is not supported for navigation arguments."
                )
            }
        }
        val navArgument = k3.g_2(type, builder.a, builder.d, builder.b)
        return k3.e_2(argumentValue, navArgument)
    }
}
