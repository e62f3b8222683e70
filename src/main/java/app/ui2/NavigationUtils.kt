package app.ui2

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

object NavigationUtils {

    /**
     * Reads a future that must already be done and discards its value. An interrupt during the
     * read causes a retry, and the thread's interrupt flag is set again before returning or
     * rethrowing.
     */
    @Throws(ExecutionException::class)
    fun getUninterruptibly(future: ListenableFuture<*>) {
        // A pending future makes this throw rather than block.
        if (!future.isDone) {
            throw IllegalStateException("Future was expected to be done: $future")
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

    fun buildNavArgument(
        Function1: (Any?) -> Any?,
        argumentValue: String
    ): NamedNavArgument {
        // NavArgumentBuilder.build() (run by navArgument) lets an explicit type set by the builder
        // block take precedence; otherwise the type is inferred from the default value. Order
        // matters there: String arrays are matched before the generic array branches, and
        // Parcelable and Enum before Serializable, which enums also implement. A null default maps
        // to the String type. (NavArgument's and NamedNavArgument's constructors are internal.)
        return navArgument(argumentValue) { Function1.invoke(this) }
    }
}
