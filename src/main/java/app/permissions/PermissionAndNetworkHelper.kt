/*
 * Connects camera permission requests, network checks and a settings error dialog for activities.
 * requestCameraPermission asks Dexter for the camera permission and hands the outcome to
 * PermissionListener, which calls back into showErrorDialog when the denial is permanent.
 * runIfConnected finds the hosting activity and runs an action only when isNetworkAvailable
 * reports a usable transport.
 */
package app.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.Settings
import com.karumi.dexter.Dexter
import com.selderia.techne_summit.R
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import app.base.BaseActivity
import app.favourites.BaseMviActivity
import app.ui4.ErrorMessages
import app.ui4.StringWrapper
import app.ui.showAlertDialog
import kotlin.jvm.internal.Ref

object PermissionAndNetworkHelper {

    fun requestCameraPermission(
        activity: BaseMviActivity,
        onAllGranted: () -> Unit
    ) {
        // Each request gets its own flag, shared with the listener so that a rationale and the
        // result of the same request can see each other.
        val rationaleState = Ref.BooleanRef()

        Dexter.withContext(activity)
            .withPermissions(android.Manifest.permission.CAMERA)
            .withListener(PermissionListener(onAllGranted, rationaleState, activity))
            .withErrorListener { it.let { } }
            .check()
    }

    fun runIfConnected(context: Context, action: () -> Unit) {
        var ctx = context
        // Walks down the ContextWrapper chain until it reaches a BaseMviActivity, and returns
        // without running the action if the chain ends at a plain Context.
        while (ctx !is BaseMviActivity) {
            if (ctx is ContextWrapper) {
                ctx = ctx.baseContext
            } else {
                return
            }
        }
        val activity = ctx

        if (isNetworkAvailable(activity)) {
            action()
        } else if (activity is HomeActivity) {
            // When offline, only HomeActivity shows the retry prompt, and any other activity drops
            // the action silently.
            activity.handleState(ErrorMessages.retryPrompt)
        }
    }

    /**
     * Returns true only if the active network reports Wi-Fi, cellular or Ethernet transport; no
     * active network gives null capabilities and so false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        return capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } ?: false
    }

    /**
     * The dialog offers OK to dismiss and a settings button that opens this app's system details
     * page, where a permanently denied permission can be granted by hand.
     */
    fun showErrorDialog(activity: BaseActivity, message: StringWrapper) {
        val msgResolved = message.asString(activity)
        val titleResolved = activity.getString(R.string.title_error)
        val cancelResolved = activity.getString(R.string.global_ok)
        val settingsResolved = activity.getString(R.string.settings)

        showAlertDialog(
            activity = activity,
            message = msgResolved,
            title = titleResolved,
            cancelBtnText = cancelResolved,
            confirmBtnText = settingsResolved,
            confirmCallback = {
                // opens the app's system settings page
                activity.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.packageName, null)
                    ).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                )
            },
            cancelCallback = { },
            cancelable = true
        )
    }
}
