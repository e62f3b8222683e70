package com.selderia.techne_summit

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.notification.presentation.service.TechneMessagingService
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppTask

/** The open conversation and its tray notification, in a class (so a JVM) of its own: the chat journeys share the Firebase stand-in's tree. */
@RunWith(AndroidJUnit4::class)
class ChatTrayJourneyTest : ChatJourneyBase() {
    /** A push for the conversation that is open is shown, handed on to the home, and the open conversation takes it out of the tray. */
    @Test
    fun aPushForTheOpenConversationLeavesTheTray() {
        members()
        thread("t1", listOf(adaId, graceId), emptyList(), Triple(graceId, 1_700_000_000L, "Hello Ada"))
        val driver = messagesOf("REF-1")
        driver.click("Grace Hopper")
        assertTrue(driver.waitFor(30) { driver.texts().contains("Hello Ada") })
        // The system's task list holds the home's task, so the service hands the push on to it.
        val task = ShadowAppTask.newInstance()
        Shadow.extract<ShadowAppTask>(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { baseActivity = ComponentName(app, HomeActivity::class.java) })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        while (shadowOf(app).nextStartedActivity != null) Unit
        Robolectric.buildService(TechneMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("device@fcm.googleapis.com").addData("gcm.notification.title", "Grace Hopper")
                .addData("gcm.notification.body", "Are you there?").addData("click_action", "open_chat").addData("action_id", "t1").build())
        val tray = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNotNull(tray.getNotification("open_chat_t1", "t1".hashCode()))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(driver.activity, shadowOf(app).nextStartedActivity)
        assertTrue(driver.waitFor { tray.getNotification("open_chat_t1", "t1".hashCode()) == null })
    }
}
