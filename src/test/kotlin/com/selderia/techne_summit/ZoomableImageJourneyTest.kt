package com.selderia.techne_summit

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The zoomable image from the app's start (a chat message's image), in a class (so a JVM) of its own. */
@RunWith(AndroidJUnit4::class)
class ZoomableImageJourneyTest : ChatJourneyBase() {
    /** A message's image opens full screen (the zoomable image route, with the image's address) and zooms with a pinch; its close button goes back. */
    @Test
    fun aMessagesImageOpensFullScreenAndClosesBack() {
        members()
        val image = server.chat.s3Endpoint + "/example-uploads/messages/photo.jpeg"
        tree.child("messages").child("t5").child("m0").setValue(mapOf("id" to "m0", "sender_id" to graceId, "time" to 1_700_000_000L, "content" to image, "type" to "image"))
        tree.child("threads").child("t5").setValue(mapOf("id" to "t5", "participants" to listOf(adaId, graceId), "un_seen" to emptyList<Long>(),
            "last_message" to "Sent an image", "last_message_time" to 1_700_000_000L))
        val driver = messagesOf("REF-1")
        driver.click("Grace Hopper")
        val nav = { driver.remembered(NavHostController::class.java)?.currentBackStackEntry }
        assertTrue(driver.waitFor { nav()?.destination?.route == "chat_details_screen/{threadId}" })
        driver.clickBlank(1) // the image (after the top bar's back button)
        assertTrue(driver.waitFor { nav()?.destination?.route == "zoomable_image/{image}" })
        assertEquals(image, nav()?.arguments?.getString("image"))
        // Two fingers moving apart zoom it in (the image's scale, kept by the screen).
        val zoomed = { driver.remembered(MutableState::class.java) { (it.value as? Float ?: 0f) > 1.5f } != null }
        assertFalse(zoomed())
        driver.pinch(2f)
        assertTrue(driver.waitFor { zoomed() })
        driver.clickBlank(0) // the close button
        assertTrue(driver.waitFor { nav()?.destination?.route == "chat_details_screen/{threadId}" })
    }
}
