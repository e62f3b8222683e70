/*
 * Turns notification intents into BaseModel events and publishes them on a shared flow for
 * collectors. handleIntent reads the click_action extra to choose the event type and, for some
 * types, parses action_id. launchAction then emits the event from a coroutine in the given scope.
 */
package app.foreground

import android.content.Intent
import app.model2.BaseModel
import app.model2.OpenAnotherProfile
import app.model2.OpenEvent
import app.model2.OpenHome
import app.model2.OpenMeeting
import app.model2.OpenMeetingRequest
import app.model2.OpenProfile
import app.model2.OpenSelectEvent
import app.model2.OpenThread
import app.model2.UpdateAgenda
import app.model2.UpdateUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import android.util.Log
import android.app.NotificationManager

class ForegroundNotificationManager(
    val scope: CoroutineScope,
    val notificationManager: NotificationManager
) {

    /**
     * With replay = 1, collectors that subscribe after an emission still receive the latest event;
     * when a slow collector has not taken the buffered value, emit suspends instead of dropping
     * it.
     */
    val events: MutableSharedFlow<BaseModel> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * A null intent or one without extras does nothing; isBackground is copied into every event
     * built here.
     */
    fun handleIntent(intent: Intent?, isBackground: Boolean) {
        intent?.extras?.let { extras ->
            val actionId = extras.getString("action_id")

            Log.d("ForegroundNotificationManager", ": actionId = ${actionId}")
            Log.d("ForegroundNotificationManager", ": CLICK_ACTION = ${extras.getString("click_action")}")

            // An unknown or missing click_action matches no branch and emits nothing.
            when (extras.getString("click_action")) {
                "open_my_agenda" -> {
                    // Example: action_id "42" emits OpenEvent with 42, while "abc" or a missing id
                    // makes toIntOrNull yield null and nothing is emitted.
                    actionId?.toIntOrNull()?.let { launchAction(OpenEvent("open_my_agenda", it, isBackground)) }
                }
                "open_chat" -> actionId?.let { launchAction(OpenThread("open_chat", it, isBackground)) }
                "update_profile" -> { launchAction(UpdateUser("update_profile", isBackground)) }
                "update_agenda" -> { launchAction(UpdateAgenda("update_agenda", isBackground)) }
                "open_home" -> { launchAction(OpenHome("open_home", isBackground)) }
                "open_profile" -> { launchAction(OpenProfile("open_profile", isBackground)) }
                "list_events" -> { launchAction(OpenSelectEvent("list_events", isBackground)) }
                "list_events" -> { launchAction(OpenSelectEvent("list_events", isBackground)) }
                "open_meeting" -> { actionId?.toIntOrNull()?.let { launchAction(OpenMeeting("open_meeting", it, isBackground)) } }
                "open_meeting_request" -> { actionId?.toIntOrNull()?.let { launchAction(OpenMeetingRequest("open_meeting_request", it, isBackground)) } }
                "open_another_profile" -> { actionId?.toIntOrNull()?.let { launchAction(OpenAnotherProfile("open_another_profile", it, isBackground)) } }
            }
        }
    }

    /**
     * Returns at once; the emit runs in a coroutine launched in scope and will not run if that
     * scope is cancelled.
     */
    fun launchAction(action: BaseModel) {
        scope.launch {
            events.emit(action)
        }
    }
}
