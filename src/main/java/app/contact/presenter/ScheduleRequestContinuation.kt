/*
 * Waits for the awaitable to become active only when it is already ready, then hands a TaskInvoker
 * of kind 4, with the NavController and listener, to runIfConnected.
 */
package app.contact.presenter

import android.content.Context
import androidx.navigation.NavController
import app.agenda.ui.Awaitable
import app.animation.TaskInvoker
import app.permissions.PermissionAndNetworkHelper
import app.profile.presentation.ProfileListener

suspend fun scheduleRequestContinuation(photoFlow: Awaitable, context: Context, width: NavController, navEvents: ProfileListener) {
    if (photoFlow.isReady()) {
        photoFlow.awaitActive()
    }
    
    PermissionAndNetworkHelper.runIfConnected(context, TaskInvoker(4, width, navEvents))
}
