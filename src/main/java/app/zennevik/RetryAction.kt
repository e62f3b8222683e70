/*
 * Restarts the app through the splash activity when the device reports a connected network, and
 * otherwise queues a retry prompt on the activity's global state for the screen to show.
 */
package app.zennevik

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import app.ui.addNonNullItem
import app.ui4.ErrorMessages
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import com.selderia.techne_summit.modules.zennevik.presentation.ZenneVikActivity

/** The no-connection screen's retry: back through the splash start when there is a connection. */
class RetryAction(val activity: ZenneVikActivity) : () -> Any? {
    override fun invoke(): Any? {
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both a non-null active network and a true isConnected are needed; a null network takes
        // the prompt branch.
        if (connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo?.isConnected == true) {
            val intent = Intent(activity, SplashActivity::class.java)
            // Clearing the task removes this activity, so the splash becomes the root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } else {
            activity.globalState.addNonNullItem(ErrorMessages.retryPrompt)
        }
        // The function type returns Any?, so Unit is returned explicitly.
        return Unit
    }
}
