package app.back

import android.app.Activity
import android.hardware.camera2.CameraCharacteristics
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.RequiresApi
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import androidx.camera.camera2.internal.compat.params.DynamicRangeConversions
import androidx.camera.core.DynamicRange

/** API 33 helpers for back dispatch, bundles, camera characteristics and accessibility nodes. */
object BackInvokedUtils {
    /**
     * Wrapper for Activity.getOnBackInvokedDispatcher. Should only be called on T+ devices.
     *
     * @param activity The Activity to get the dispatcher from.
     * @return The OnBackInvokedDispatcher.
     */
    @JvmStatic
    @RequiresApi(33)
    fun getBackDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    /** Reads the parcelable stored under [s] in [bundle]. */
    @JvmStatic
    @RequiresApi(33)
    fun getParcelableFromBundle(s: String, bundle: Bundle): Any? {
        // Typed lookup against g.a_2; gives null when nothing is stored under [s].
        return bundle.getParcelable(s, g.a_2::class.java)
    }

    /**
     * Looks up the range for CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE.
     *
     * @param characteristics The characteristics to get the value from.
     * @return The matching DynamicRange, or null when the profile is not set.
     */
    @JvmStatic
    @RequiresApi(33)
    fun findDynamicRangeProfile(characteristics: CameraCharacteristicsCompat): DynamicRange? {
        // Casting to Long? lets a missing entry come back as null instead of throwing.
        val profile = characteristics.get(
            CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE,
        ) as Long?
        if (profile != null) {
            // An unmapped profile value also yields null, same as an unset one.
            return DynamicRangeConversions.profileToDynamicRange(profile)
        }
        return null
    }

    /**
     * Wrapper for AccessibilityNodeInfo.getUniqueId.
     *
     * @param info The AccessibilityNodeInfo to get the value from.
     * @return The Accessibility unique node id.
     */
    @JvmStatic
    @RequiresApi(33)
    fun getNodeUniqueId(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    /**
     * Wrapper for AccessibilityNodeInfo.isTextSelectable; API 33 only.
     */
    @JvmStatic
    @RequiresApi(33)
    fun isNodeTextSelectable(accessibilityNodeInfo: AccessibilityNodeInfo): Boolean {
        return accessibilityNodeInfo.isTextSelectable
    }

    /**
     * Method to compat register back callback. Only call this on T+ devices.
     *
     * @param owner The object used to find the dispatcher.
     * @param onBackInvokedCallback The callback to register.
     */
    @JvmStatic
    @RequiresApi(33)
    fun registerBackCallback(
        owner: View,
        onBackInvokedCallback: OnBackInvokedCallback?,
    ) {
        // A null callback is a no-op and the dispatcher is never looked up.
        onBackInvokedCallback?.let {
            val dispatcher = owner.findOnBackInvokedDispatcher()
            // PRIORITY_OVERLAY runs this callback ahead of default-priority ones. If the owner has
            // no dispatcher, registration is silently skipped.
            dispatcher?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                it,
            )
        }
    }

    /**
     * Method to compat unregister back callback. Only call this on T+ devices.
     *
     * @param owner The object used to find the dispatcher.
     * @param onBackInvokedCallback The callback to unregister.
     */
    @JvmStatic
    @RequiresApi(33)
    fun unregisterBackCallback(
        owner: View,
        onBackInvokedCallback: OnBackInvokedCallback?,
    ) {
        // A null callback or a missing dispatcher leaves nothing to unregister.
        onBackInvokedCallback?.let {
            val dispatcher = owner.findOnBackInvokedDispatcher()
            dispatcher?.unregisterOnBackInvokedCallback(it)
        }
    }

    /**
     * Registers a back invoked callback on the dispatcher.
     *
     * @param dispatcher The dispatcher instance.
     * @param callback The callback instance to register.
     */
    @JvmStatic
    @RequiresApi(33)
    fun registerBackCallbackOn(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).run {
            // Uses PRIORITY_DEFAULT, unlike registerBackCallback. Both casts throw
            // ClassCastException if the arguments are not the platform types.
            registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                callback as OnBackInvokedCallback,
            )
        }
    }

    /**
     * Unregisters a back invoked callback on the dispatcher.
     *
     * @param dispatcher The dispatcher instance.
     * @param callback The callback instance to unregister.
     */
    @JvmStatic
    @RequiresApi(33)
    fun unregisterBackCallbackOn(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback
        )
    }
}
