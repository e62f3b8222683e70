/*
 * Looks up one camera by the id from cameraInfo, builds an adapter for it, writes the session
 * config's effects and frame-rate range into it, then adds the requested use cases to those it
 * already holds and applies them. Each write and the final step run synchronized on one shared
 * object.
 */
package app.ui

import android.util.Range

/**
 * Moved verbatim out of HomeScreenHelpers.kt: CameraX's use-case simulation (a copy of the library's
 * internals under R8 names); nothing in the app calls it.
 */
object CameraUseCaseSimulation {

    @JvmField
    var cameraUseCaseAdapterProvider: W7.t_2? = null

    @Throws(L.e_2::class)
    fun simulateCameraUseCases(cameraInfo: H.C_2, sessionConfig: B.j0_2, featureGroup: D.c_2) {
        // Fails at once when the provider field was never set.
        val adapter = cameraUseCaseAdapterProvider
            ?: throw IllegalStateException("mCameraUseCaseAdapterProvider must be initialized first!")

        val cameraId: String = cameraInfo.e()
        val camera = (adapter.c as H.K_2).b(cameraId)
        val cameraConfig = H.d_2(camera.s(), H.z_2.a)
        val compositionSettings = B.C_2.Z
        val useCaseAdapter = L.g_2(
            camera,
            null,
            cameraConfig,
            null,
            compositionSettings,
            compositionSettings,
            adapter.X as z.a_2,
            adapter.Z as K6.l,
            adapter.Y as H.X0_2
        )

        synchronized(useCaseAdapter.p0) {}
        // Effects and frame-rate range are written before any use case is added, so the final step
        // sees them.
        val effects = sessionConfig.X as List<*>
        synchronized(useCaseAdapter.p0) {
            useCaseAdapter.m0 = effects
        }
        synchronized(useCaseAdapter.p0) {}
        val frameRateRange = sessionConfig.j0 as Range<*>
        synchronized(useCaseAdapter.p0) {
            useCaseAdapter.n0 = frameRateRange
        }
        val appUseCasesToAdd = sessionConfig.Z as List<*>

        ComposeLogUtils.logDebug(
            "CameraUseCaseAdapter",
            "simulateAddUseCases: appUseCasesToAdd = $appUseCasesToAdd, featureGroup = $featureGroup"
        )

        synchronized(useCaseAdapter.p0) {
            val cameraInternal = useCaseAdapter.c
            val cameraConfigToApply = useCaseAdapter.o0
            cameraInternal.l(cameraConfigToApply)
            useCaseAdapter.X?.l(cameraConfigToApply)
            // The copy is an insertion-ordered set: the requested use cases follow the existing
            // ones and duplicates are dropped.
            val useCases = LinkedHashSet(useCaseAdapter.j0)
            useCases.addAll(appUseCasesToAdd)
            val featureGroupState = L.g_2.f(useCases, featureGroup)
            // An IllegalArgumentException is rethrown as the declared exception type; the finally
            // step gets the state built just before, whether the call succeeds or throws.
            try {
                useCaseAdapter.k(useCases, useCaseAdapter.X != null)
            } catch (e: IllegalArgumentException) {
                throw L.e_2(e)
            } finally {
                L.g_2.D(featureGroupState)
            }
        }
    }

}
