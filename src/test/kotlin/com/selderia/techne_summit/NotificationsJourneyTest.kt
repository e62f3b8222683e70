package com.selderia.techne_summit

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.test.platform.app.InstrumentationRegistry
import app.foreground.ForegroundNotificationManager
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
import com.google.firebase.messaging.RemoteMessage
import com.selderia.techne_summit.modules.home.presentation.HomeActivity
import com.selderia.techne_summit.modules.notification.presentation.service.TechneMessagingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.user.UserSessionViewModel
import app.paging.PageItem
import app.paging4.PagingController
import notifications2.NotificationUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppTask

/** The notification jobs from the app's start: a received push, its deep links in the running home, the notifications list. */
@RunWith(AndroidJUnit4::class)
class NotificationsJourneyTest : Journey() {

    /** A ticket user signs in by the booking reference from the welcome form; the home opens. */
    private fun homeOf(userToken: String): ScreenDriver {
        server.addTicket("REF-1", userToken = userToken)
        return signInByTicket("REF-1")
    }

    private fun aTicketUser() = server.addUser("new@example.com", "New", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), null)

    private fun ScreenDriver.route(): String? = remembered(NavHostController::class.java)?.currentDestination?.route

    /**
     * Whether the home's navigation reaches [route]: checked with the main looper's work run but no frame drawn,
     * then back to the home's own screen, so that the screens of other jobs (their view models, their data) stay
     * undrawn.
     */
    private fun ScreenDriver.reaches(route: String): Boolean {
        val nav = remembered(NavHostController::class.java)!!
        val deadline = System.currentTimeMillis() + 10_000
        var reached = false
        while (!reached && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            reached = nav.currentDestination?.route?.startsWith(route) == true
        }
        nav.popBackStack("user_home_screen", false)
        idle()
        return reached
    }

    /** The system hands the home a notification's tap: its extras as the push carried them. */
    private fun ScreenDriver.open(clickAction: String, actionId: String? = null) {
        val intent = Intent(app, HomeActivity::class.java).putExtra("click_action", clickAction)
        actionId?.let { intent.putExtra("action_id", it) }
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
    }

    private fun push(clickAction: String, actionId: String) = RemoteMessage.Builder("device@fcm.googleapis.com")
        .addData("gcm.notification.title", "New message")
        .addData("gcm.notification.body", "Ada: see you at 10")
        .addData("click_action", clickAction)
        .addData("action_id", actionId)
        .build()

    /** A push in the running app is shown on its channel; it is forwarded to the home, and its tap opens the home with its extras. */
    @Test
    fun aPushShowsItsNotificationAndItsTapOpensHome() {
        val driver = homeOf(aTicketUser())
        assertTrue(driver.shows("Networks"))
        // The system's task list holds the home's task.
        val task = ShadowAppTask.newInstance()
        Shadow.extract<ShadowAppTask>(task).setTaskInfo(ActivityManager.RecentTaskInfo().apply { baseActivity = ComponentName(app, HomeActivity::class.java) })
        shadowOf(app.getSystemService(ActivityManager::class.java)).setAppTasks(listOf(task))
        val service = Robolectric.buildService(TechneMessagingService::class.java).create().get()
        while (shadowOf(app).nextStartedActivity != null) Unit

        service.onMessageReceived(push("open_chat", "thread-1"))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification("open_chat_thread-1", "thread-1".hashCode())
        assertEquals("in_app_update", notification.channelId)
        assertEquals("New message", shadowOf(notification).contentTitle)
        assertEquals("Ada: see you at 10", shadowOf(notification).contentText)
        val forwarded = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, forwarded.component!!.className)
        assertTrue(forwarded.getBooleanExtra("foreground_notifications_key", false))

        notification.contentIntent.send()
        val tapped = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, tapped.component!!.className)
        assertEquals("open_chat", tapped.getStringExtra("click_action"))
        assertEquals("thread-1", tapped.getStringExtra("action_id"))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(driver.activity, tapped)
        assertTrue(driver.reaches("chat_details_screen"))
    }

    /** Each click_action's tap in the running home reaches its screen (on the home tab; away from it the handler's other branch). */
    @Test
    fun eachDeepLinkReachesItsScreenInTheRunningHome() {
        val driver = homeOf(aTicketUser())
        assertTrue(driver.shows("Networks"))
        listOf(
            Triple("open_meeting", "5", "meeting_details_screen"),
            Triple("open_meeting_request", "6", "request_details_screen"),
            Triple("open_my_agenda", "7", "agenda_details_screen"),
            Triple("open_another_profile", "8", "network_member_profile_screen"),
            Triple("open_chat", "t-9", "chat_details_screen"),
            Triple("open_profile", null, "user_profile_screen"),
            Triple("list_events", null, "choose_event_screen_main"),
        ).forEach { (action, id, route) ->
            driver.open(action, id)
            assertTrue("$action -> $route", driver.reaches(route))
        }
        // Home, agenda and profile updates open nothing on the home tab.
        listOf("open_home", "update_agenda", "update_profile").forEach {
            driver.open(it)
            driver.idle()
            assertEquals("user_home_screen", driver.route())
        }
        // Away from the home tab an open by id other than the agenda's does nothing; the events list still opens.
        driver.click("Agenda")
        driver.open("open_meeting", "5")
        driver.idle()
        assertEquals("agenda_screen", driver.route())
        // There a profile action saves the user again, marked as having a notification.
        val home = (driver.activity as HomeActivity).viewModel as UserSessionViewModel
        assertEquals(0, runBlocking { home.getUserUseCase.execute().notificationsCount })
        driver.open("open_profile")
        assertTrue(driver.waitFor { runBlocking { home.getUserUseCase.execute().notificationsCount } == 1 })
        assertEquals("agenda_screen", driver.route())
        driver.open("list_events")
        assertTrue(driver.reaches("choose_event_screen_main"))
    }

    /** The list from the home; an unseen row is marked seen on its tap and routes by its click_action, a seen one is not marked again. */
    @Test
    fun theNotificationsListMarksAnUnseenRowSeenAndRoutes() {
        val token = aTicketUser()
        val seen = server.addNotification(token, "Agenda", "Your agenda changed", "open_home")
        val unseen = server.addNotification(token, "Meeting", "Ada accepted", "open_meeting", "5")
        server.notifications.values.single().first { it["id"] == seen }["seen"] = true
        val driver = homeOf(token)
        driver.click("Notifications")
        assertTrue(driver.shows("\"Meeting\" Ada accepted"))
        assertTrue(driver.shows("\"Agenda\" Your agenda changed"))
        assertTrue(server.requests.any { it.startsWith("GET notifications") })

        driver.click("\"Meeting\" Ada accepted")
        assertTrue(driver.waitFor { server.requests.contains("PATCH notifications/$unseen") })
        assertEquals(true, server.notifications.values.single().first { it["id"] == unseen }["seen"])
        assertTrue(driver.waitFor { driver.route()?.startsWith("meeting_details_screen") == true })

        driver.remembered(NavHostController::class.java)!!.popBackStack()
        // Its row is the one the mark answered with: seen now.
        assertTrue(driver.waitFor { driver.remembered(PagingController::class.java) != null })
        val rows = driver.remembered(PagingController::class.java)!!.pagingData.state.value.items
        assertEquals(true, rows.map { (it as PageItem).content.data as NotificationUIModel }.single { it.id == unseen }.seen)
        driver.click("\"Agenda\" Your agenda changed")
        assertTrue(driver.waitFor { driver.route() == "user_home_screen" })
        assertFalse(server.requests.contains("PATCH notifications/$seen"))
    }

    @Test
    fun anEmptyNotificationsListShowsItsEmptyState() {
        val driver = homeOf(aTicketUser())
        driver.click("Notifications")
        assertTrue(driver.shows("No notifications yet"))
    }

    /** The click_action mapping's branches: each action's model, ids that must be numbers, the unknown ones. */
    @Test
    fun handleIntentMapsEachClickAction() {
        val manager = ForegroundNotificationManager(CoroutineScope(Dispatchers.Unconfined), app.getSystemService(NotificationManager::class.java))
        fun map(action: String?, id: String?, background: Boolean = true): BaseModel? {
            manager.events.resetReplayCache()
            val intent = Intent().putExtra("click_action", action)
            id?.let { intent.putExtra("action_id", it) }
            manager.handleIntent(intent, background)
            return manager.events.replayCache.singleOrNull()
        }
        assertEquals(OpenEvent("open_my_agenda", 7, true), map("open_my_agenda", "7"))
        assertEquals(OpenThread("open_chat", "t-1", false), map("open_chat", "t-1", background = false))
        assertTrue(map("update_profile", null) is UpdateUser)
        assertTrue(map("update_agenda", null) is UpdateAgenda)
        assertTrue(map("open_home", null) is OpenHome)
        assertTrue(map("open_profile", null) is OpenProfile)
        assertTrue(map("list_events", null) is OpenSelectEvent)
        assertEquals(OpenMeeting("open_meeting", 5, true), map("open_meeting", "5"))
        assertEquals(OpenMeetingRequest("open_meeting_request", 6, true), map("open_meeting_request", "6"))
        assertEquals(OpenAnotherProfile("open_another_profile", 8, true), map("open_another_profile", "8"))
        // The background flag is what the home's handler takes (isEnabled); a foreground one is not.
        assertFalse(map("open_profile", null, background = false)!!.isEnabled())
        // Ids that are no number, or missing, drop the action; so do unknown actions and intents without extras.
        assertNull(map("open_meeting", "abc"))
        assertNull(map("open_my_agenda", null))
        assertNull(map("open_chat", null))
        assertNull(map("session", "12"))
        manager.handleIntent(Intent(), true)
        manager.handleIntent(null, true)
        assertTrue(manager.events.replayCache.isEmpty())
    }
}
