/*
 * Packs several unrelated no-argument actions into one function object: caseIndex picks the
 * branch, and first and second are cast to that branch's argument types only when it is invoked.
 * The branches refresh a DeepLinkViewModel, pass a notification to a callback, open an event
 * screen, store a computed value in a shared reference, or launch a text classification's intent
 * through a PendingIntent.
 */
package app.selection

import app.event.events.ScreenOpened
import app.event.ui.EventNotRegisteredNavArgs
import app.event.viewmodel.EventNotRegisteredViewModel
import kotlin.jvm.internal.Ref
import notifications2.NotificationUIModel

public class WrappedAction (
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    /**
     * A caseIndex paired with the wrong first and second values only shows up here, as a
     * ClassCastException.
     */
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val applicationContext = first as android.content.Context
                val deepLinkViewModel = second as app.selection.DeepLinkViewModel
                // The RefreshRequested event is sent only from inside the callback handed to
                // runIfConnected.
                app.permissions.PermissionAndNetworkHelper.runIfConnected(applicationContext) { deepLinkViewModel.setEvent(app.selection.events.RefreshRequested) }
                return Unit
            }
            1 -> {
                (first as (NotificationUIModel) -> Unit).invoke(second as NotificationUIModel)
                return Unit
            }
            2 -> {
                (first as EventNotRegisteredViewModel).setEvent(ScreenOpened(second as EventNotRegisteredNavArgs))
                return Unit
            }
            3 -> {
                (first as Ref.ObjectRef<Any?>).element =
                    (second as () -> Any?)
                        .invoke()
                return Unit
            }
            else -> {
                // Covers every caseIndex other than 0 to 3 (4 and 5 are TextContextMenuActions).
                val context = first as android.content.Context
                val textClassification = second as android.view.textclassifier.TextClassification
                // The request code is the text's hash, or 0 when there is no text, so each text's
                // PendingIntent is keyed by that hash.
                val pendingIntent = android.app.PendingIntent.getActivity(context, textClassification.text?.hashCode() ?: 0, textClassification.intent, 67108864 or 134217728)
                // On API 34 and up, the send may start an activity from the background, and a
                // cancelled intent is only logged. Older versions send plainly and let
                // CanceledException propagate.
                if (android.os.Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(
                            android.app.ActivityOptions.makeBasic().apply {
                                setPendingIntentBackgroundActivityStartMode(android.app.ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                            }
                                    .toBundle()
                        )
                    } catch (e: android.app.PendingIntent.CanceledException) {
                        android.util.Log.e(
                            "TextClassification",
                            (((("error sending pendingIntent: " + pendingIntent) + " error: ") + e))
                        )
                    }
                } else {
                    pendingIntent.send()

                }
                return Unit
            }
        }
    }

}
