package com.selderia.techne_summit

import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Assert.assertTrue

/** The chat journeys' set-up: the stub server, sign-in from the splash, and the Realtime Database stand-in's tree with its members and threads. */
abstract class ChatJourneyBase : Journey() {

    @After
    fun tearDown() {
        listOf("techne.fcm.send_url", "techne.s3.endpoint").forEach { System.clearProperty(it) }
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

    protected fun messagesOf(reference: String): ScreenDriver = signInByTicket(reference).apply {
        assertTrue(shows("Messages"))
        click("Messages")
    }
}
