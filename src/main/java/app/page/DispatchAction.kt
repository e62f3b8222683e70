/*
 * Turns a numeric kind into one page action. Kinds 0–5 and 8 dispatch screen actions, kind 7 posts
 * a text message, and kind 6 either sends a dialog command or launches AcceptCoroutine. Every
 * other kind picks ResetCoroutine or RemoveCoroutine from the current content status. Each
 * launched job needs a non-null selectedId; without one the click does nothing.
 */
package app.page

import common.postMessage
import dialogs.DialogCommand
import items.Connected
import items.Disconnected
import kotlin.coroutines.EmptyCoroutineContext
import messages.ShowMessage
import messages.TextResource
import screen.Close
import screen.OpenBack
import screen.OpenDetails
import screen.OpenEdit
import screen.OpenMore
import screen.OpenShare
import screen.Refresh

/**
 * Click callback; [kind] selects the action it performs on [host].
 */
class DispatchAction(val host: TicketViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> host.dispatch(OpenDetails)
            1 -> host.dispatch(OpenShare)
            2 -> host.dispatch(OpenEdit)
            3 -> host.dispatch(OpenBack)
            4 -> host.dispatch(Refresh)
            5 -> host.dispatch(Close)
            6 -> {
                // Any null link in the chain makes statusKey null, so the accept path is taken.
                val statusKey = host.uiState()?.content?.value?.status?.key
                // Only the exact key "pending_by_me" routes to the dialog; any other key, or null,
                // tries to accept.
                if (statusKey == "pending_by_me") {
                    host.sendCommand(DialogCommand(13))
                } else {
                    val id = host.selectedId()
                    if (id != null) {
                        host.launchJob(EmptyCoroutineContext, AcceptCoroutine(host, id))
                    }
                }
            }
            7 -> postMessage(host.messages, ShowMessage(TextResource(2131820792, null, null)))
            8 -> host.dispatch(OpenMore)
            else -> when (host.uiState()?.content?.value?.status) {
                Disconnected -> {
                    val id = host.selectedId()
                    if (id != null) {
                        host.launchJob(EmptyCoroutineContext, ResetCoroutine(host, id))
                    }
                }
                Connected -> {
                    val id = host.selectedId()
                    if (id != null) {
                        host.launchJob(EmptyCoroutineContext, RemoveCoroutine(host, id))
                    }
                }
                // With no status, removal runs only when requiresApproval is true and isApproved
                // is exactly false; a null isApproved does nothing.
                null -> {
                    if (host.uiState()?.content?.value?.requiresApproval == true &&
                        host.uiState()?.content?.value?.isApproved == false
                    ) {
                        val id = host.selectedId()
                        if (id != null) {
                            host.launchJob(EmptyCoroutineContext, RemoveCoroutine(host, id))
                        }
                    }
                }
                else -> Unit
            }
        }
    }
}
