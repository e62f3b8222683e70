/*
 * Builds the messaging service under Robolectric, hands it a data push carrying a title, body,
 * click_action and action_id, then reads the posted notification back from the shadow notification
 * manager. The lookup key is expected to be built from the push: the tag joins click_action and
 * action_id with an underscore ("session" and "12" give "session_12"), and the id is the hash of
 * action_id.
 */
package com.selderia.techne_summit

import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.messaging.RemoteMessage
import com.selderia.techne_summit.modules.notification.presentation.service.TechneMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push received in the foreground is shown as a notification, tagged by its action and id. */
@RunWith(AndroidJUnit4::class)
class MessagingServiceTest {

    @Test
    fun messageShowsNotification() {
        // ANDROID_ID is set before the service is created, so any read of it while creating or
        // handling finds "device-1".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        val service = Robolectric.buildService(TechneMessagingService::class.java).create().get()
        val message = RemoteMessage.Builder("device@fcm.googleapis.com")
            .addData("gcm.notification.title", "Session moved")
            .addData("gcm.notification.body", "Hall B at 10:00")
            .addData("click_action", "session")
            .addData("action_id", "12")
            .build()
        // Called straight on the service; the lookup below expects the notification to be posted
        // by the time this returns.
        service.onMessageReceived(message)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification("session_12", "12".hashCode())
        // Title and text are expected to match the gcm.notification.title and
        // gcm.notification.body data keys.
        assertEquals("Session moved", shadowOf(notification).contentTitle)
        assertEquals("Hall B at 10:00", shadowOf(notification).contentText)
    }
}
