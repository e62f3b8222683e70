package com.selderia.techne_summit

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.database.FirebaseDatabase
import com.selderia.techne_summit.modules.splash.presentation.SplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.StubServer

/** The chat journeys' set-up: the stub server, sign-in from the splash, and the Realtime Database stand-in's tree with its members and threads. */
abstract class ChatJourneyBase {
    protected val server = StubServer()
    protected val app get() = RuntimeEnvironment.getApplication()
    protected val drivers = mutableListOf<ScreenDriver>()

    @Before
    fun setUp() {
        clearAppDatabase()
        server.start()
        System.setProperty("techne.api.base_url", server.baseUrl)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun tearDown() {
        drivers.forEach { it.close() }
        server.stop()
        listOf("techne.fcm.send_url", "techne.s3.endpoint").forEach { System.clearProperty(it) }
    }

    protected fun startApp(): Pair<ScreenDriver, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<LottieAnimationView>(R.id.splashAnimation).drawable.setVisible(true, false)
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(splash).nextStartedActivity?.let { return ScreenDriver().also { drivers += it } to it }
            Thread.sleep(10)
        }
        throw AssertionError("the splash started no screen")
    }

    /** Signs in the ticket [reference]'s user (who has set no password) and opens home. */
    protected fun home(reference: String): ScreenDriver {
        val (welcome, next) = startApp()
        welcome.start(next)
        welcome.click("Skip")
        welcome.type(0, reference)
        welcome.click("Enter")
        val home = welcome.nextActivity() ?: error("the welcome form opened no home")
        welcome.close()
        return ScreenDriver().also { drivers += it }.start(home)
    }

    protected val tree get() = FirebaseDatabase.getInstance().reference.child("production")

    /** Ada (signed in by her ticket) and the members she chats with, each in the chat's users node. */
    protected lateinit var ada: String
    protected var adaId = 0L
    protected var graceId = 0L
    protected var alanId = 0L

    protected fun members() {
        tree.setValue(null)
        ada = server.addUser("ada@example.com", "Ada Lovelace", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), null)
        server.addTicket("REF-1", userToken = ada)
        adaId = server.chat.publishUser(ada)
        graceId = server.chat.publishUser(server.addUser("grace@example.com", "Grace Hopper"), devices = mapOf("phone" to "grace-phone"))
        alanId = server.chat.publishUser(server.addUser("alan@example.com", "Alan Turing"))
    }

    /** A thread node as the app writes it, with its messages (sender, epoch seconds, text). */
    protected fun thread(id: String, participants: List<Long>, unSeen: List<Long>, vararg messages: Triple<Long, Long, String>) {
        messages.forEachIndexed { index, (sender, time, text) ->
            tree.child("messages").child(id).child("m$index").setValue(mapOf("id" to "m$index", "sender_id" to sender, "time" to time, "content" to text, "type" to "text"))
        }
        val last = messages.lastOrNull()
        tree.child("threads").child(id).setValue(mapOf("id" to id, "participants" to participants, "un_seen" to unSeen,
            "last_message" to last?.third.orEmpty(), "last_message_time" to (last?.second ?: 0L)))
    }

    protected fun messagesOf(reference: String): ScreenDriver = home(reference).apply {
        assertTrue(shows("Messages"))
        click("Messages")
    }
}
