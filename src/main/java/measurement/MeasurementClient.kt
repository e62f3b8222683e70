/*
 * Adapts MeasurementService calls to ResultFuture-returning methods. Each supported method starts
 * the service call with CoroutineLauncher.async on a scope built from AppDispatchers.Default, then
 * converts the result with asResultFuture. The web, deletion-request and source-request entry
 * points throw a NullPointerException instead of reaching the service.
 */
package measurement

import android.net.Uri
import android.view.InputEvent
import app.ui2.asResultFuture
import coroutine.start.AppDispatchers
import coroutine.start.CoroutineLauncher
import future.ResultFuture
import measurementapi.MeasurementService
import measurementapi.RegistrationDeletionRequest
import measurementapi.SourceRequest
import measurementapi.WebSourceRequest
import measurementapi.WebTriggerRequest

class MeasurementClient(val measurementManager: MeasurementService) {
    // Unsupported: always throws.
    fun registerWebTrigger(request: WebTriggerRequest): ResultFuture {
        throw NullPointerException()
    }

    // Unsupported: always throws.
    fun deleteRequests(deletionRequest: RegistrationDeletionRequest): ResultFuture {
        throw NullPointerException()
    }

    fun deleteAll(): ResultFuture {
        return CoroutineLauncher.async(CoroutineLauncher.scopeOf(AppDispatchers.Default)) {
            measurementManager.requestStatus()
        }.asResultFuture()
    }

    fun registerSource(
        attributionSource: Uri,
        event: InputEvent?
    ): ResultFuture {
        // Each call builds a scope from AppDispatchers.Default, and the caller receives the
        // service outcome through the ResultFuture rather than from this method directly.
        return CoroutineLauncher.async(CoroutineLauncher.scopeOf(AppDispatchers.Default)) {
            // The InputEvent may be null and is passed through unchanged.
            measurementManager.registerSource(
                attributionSource,
                event
            )
        }.asResultFuture()
    }

    // Unsupported: always throws.
    fun registerWebSource(
        request: WebSourceRequest
    ): ResultFuture {
        throw NullPointerException()
    }

    fun registerTrigger(trigger: Uri): ResultFuture {
        return CoroutineLauncher.async(CoroutineLauncher.scopeOf(AppDispatchers.Default)) {
            // Uses the same launch-and-wrap pattern as registerSource, passing only the trigger
            // Uri.
            measurementManager.registerTrigger(trigger)
        }.asResultFuture()
    }

    // Unsupported: always throws.
    fun registerSourceRequest(request: SourceRequest): ResultFuture {
        throw NullPointerException()
    }
}
