package com.selderia.techne_summit

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import app.chat.state.MessagesViewState
import app.thread.model.ThreadUIModel
import org.robolectric.Shadows.shadowOf

/** The chat jobs from the app's start, on the Realtime Database stand-in's tree. */
@RunWith(AndroidJUnit4::class)
class ChatJourneyTest : ChatJourneyBase() {
    /** The messages screen lists Ada's threads (not others'), newest first, unread marked; search narrows by name. */
    @Test
    fun theMessagesScreenListsTheUsersThreadsAndSearchNarrowsThem() {
        members()
        thread("t1", listOf(adaId, graceId), listOf(adaId), Triple(graceId, 1_700_000_000L, "See you at the keynote"))
        thread("t2", listOf(alanId, adaId), emptyList(), Triple(adaId, 1_690_000_000L, "Thanks!"))
        thread("t3", listOf(graceId, alanId), listOf(alanId), Triple(graceId, 1_710_000_000L, "Not for Ada"))
        val driver = messagesOf("REF-1")
        assertTrue(driver.shows("See you at the keynote"))
        assertTrue(driver.shows("Alan Turing"))
        assertTrue("Not for Ada" !in driver.texts())
        val rows = driver.remembered(MessagesViewState::class.java)!!.threadsList.map { it as ThreadUIModel }
        assertEquals(listOf("Grace Hopper" to true, "Alan Turing" to false), rows.map { it.pairUser.name to it.unSeen })
        driver.type(0, "gra")
        assertTrue(driver.waitFor { "Alan Turing" !in driver.texts() })
        assertTrue(driver.shows("Grace Hopper"))
        // Each search ends the one before (whose list would replace this one's): cleared after many, all threads show.
        repeat(14) { driver.type(0, if (it % 2 == 0) "gr" else "gra") }
        driver.type(0, "")
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("Grace Hopper", "Alan Turing")) })
    }

    /** A thread opens its messages under their dates and is marked read; a text sent is written to the thread and pushed to the pair user. */
    @Test
    fun aConversationShowsItsMessagesByDateAndSendsAText() {
        members()
        System.setProperty("techne.fcm.send_url", server.chat.fcmSendUrl)
        thread("t1", listOf(adaId, graceId), listOf(adaId), Triple(graceId, 1_700_000_000L, "Hello Ada"), Triple(adaId, 1_700_100_000L, "Hi Grace"))
        val driver = messagesOf("REF-1")
        driver.click("Grace Hopper")
        // The conversation: the pair user over the messages (its first load may take longer on a busy machine).
        assertTrue(driver.waitFor(30) { driver.texts().containsAll(listOf("Grace Hopper", "Hello Ada")) })
        assertTrue(driver.shows("Hi Grace"))
        // Opened, the thread is read: its unseen list is cleared.
        assertTrue(driver.waitFor { ((tree.child("threads").child("t1").get().result.value as Map<*, *>)["un_seen"] as List<*>?).isNullOrEmpty() })
        val day = java.text.SimpleDateFormat("dd MMM yyyy")
        assertTrue(driver.shows(day.format(java.util.Date(1_700_000_000_000L))))
        assertTrue(driver.shows(day.format(java.util.Date(1_700_100_000_000L))))
        driver.type(0, "Lunch at noon?")
        driver.clickBlank(1)
        assertTrue(driver.waitFor { server.chat.pushes.isNotEmpty() })
        val thread = tree.child("threads").child("t1").get().result.value as Map<*, *>
        assertEquals("Lunch at noon?", thread["last_message"])
        assertEquals(listOf(graceId), thread["un_seen"])
        val sent = (tree.child("messages").child("t1").get().result.value as Map<*, *>).values.map { it as Map<*, *> }
            .single { it["content"] == "Lunch at noon?" }
        assertEquals(listOf(adaId, "text"), listOf(sent["sender_id"], sent["type"]))
        val push = server.chat.pushes.single()
        assertEquals("grace-phone", push["token"])
        assertEquals(mapOf("title" to "Ada Lovelace", "body" to "Lunch at noon?"), push["notification"])
        assertEquals(mapOf("action_id" to "t1", "click_action" to "open_chat"), push["data"])
        assertTrue(driver.shows("Lunch at noon?"))
    }

    /** A picked image is uploaded to the S3 stand-in and sent as its URL; the push body is in the pair user's language. */
    @Test
    fun anImageMessageCarriesTheUploadsUrl() {
        members()
        val omar = server.addUser("omar@example.com", "Omar Khayyam")
        val omarId = server.chat.publishUser(omar, locale = "ar", devices = mapOf("tablet" to "omar-tablet"))
        System.setProperty("techne.fcm.send_url", server.chat.fcmSendUrl)
        System.setProperty("techne.s3.endpoint", server.chat.s3Endpoint)
        thread("t9", listOf(omarId, adaId), emptyList(), Triple(omarId, 1_700_000_000L, "Salam"))
        thread("t1", listOf(adaId, graceId), emptyList(), Triple(graceId, 1_690_000_000L, "See you"))
        val picked = java.io.File(app.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        val driver = messagesOf("REF-1")
        driver.click("Omar Khayyam")
        assertTrue(driver.waitFor(30) { driver.texts().containsAll(listOf("Omar Khayyam", "Salam")) })
        driver.clickBlank(2) // the attach button beside the empty field (itself a blank spot)
        val activity = shadowOf(driver.activity)
        val pick = generateSequence { activity.nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_GET_CONTENT }
            ?: error("no image picker started")
        activity.receiveResult(pick.intent, android.app.Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picked)))
        assertTrue(driver.waitFor(30) { server.chat.pushes.isNotEmpty() })
        val (key, bytes) = server.chat.uploads.entries.single()
        assertTrue(key, key.startsWith("example-uploads/messages/"))
        assertTrue(bytes.isNotEmpty())
        val sent = (tree.child("messages").child("t9").get().result.value as Map<*, *>).values.map { it as Map<*, *> }
            .single { it["type"] == "image" }
        assertEquals("${server.chat.s3Endpoint}/$key", sent["content"])
        assertEquals("Sent an image", (tree.child("threads").child("t9").get().result.value as Map<*, *>)["last_message"])
        val push = server.chat.pushes.single()
        assertEquals(listOf("omar-tablet", mapOf("title" to "Ada Lovelace", "body" to "تم إرسال صورة 📸")), listOf(push["token"], push["notification"]))
        // Back, every thread of Ada's is listed, the changed one with its new last message.
        (driver.activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(driver.waitFor { driver.texts().containsAll(listOf("Omar Khayyam", "Sent an image", "Grace Hopper", "See you")) })
    }

    /** A text whose push the server refuses is still written to the thread, and the screen says sending failed. */
    @Test
    fun aRefusedPushIsReported() {
        members()
        System.setProperty("techne.fcm.send_url", "${server.origin}/refused")
        thread("t1", listOf(adaId, graceId), emptyList(), Triple(graceId, 1_700_000_000L, "Hello Ada"))
        val driver = messagesOf("REF-1")
        driver.click("Grace Hopper")
        assertTrue(driver.waitFor(30) { driver.texts().contains("Hello Ada") })
        driver.type(0, "Lunch at noon?")
        driver.clickBlank(1)
        assertTrue(driver.waitFor { (tree.child("threads").child("t1").get().result.value as Map<*, *>)["last_message"] == "Lunch at noon?" })
        assertTrue(driver.texts().toString(), driver.waitFor { driver.texts().any { it.startsWith("Something went wrong") } })
    }
}
