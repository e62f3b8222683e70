package com.selderia.techne_summit

import androidx.activity.ComponentActivity
import androidx.navigation.NavHostController
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Starting a chat from the app's start, in a class (so a JVM) of its own: the chat journeys share the Firebase stand-in's tree. */
@RunWith(AndroidJUnit4::class)
class ChatStartJourneyTest : ChatJourneyBase() {
    /** A member's chat icon in the directory starts a chat (GET users/{id}/initiate_chat) and opens its conversation; the row keeps its chat icon. */
    @Test
    fun aMembersChatIconInTheDirectoryOpensTheirConversation() {
        tree.setValue(null)
        ada = server.addUser("ada@example.com", "Ada Lovelace", mapOf("default_event" to mapOf("id" to 7, "name" to "Cairo")), null)
        server.addTicket("REF-1", userToken = ada)
        adaId = server.chat.publishUser(ada)
        graceId = server.chat.publishUser(server.addUser("grace@example.com", "Grace Hopper", mapOf("can_chat" to true)))
        server.network.addFilter(1, "Members", "users")
        val driver = signInByTicket("REF-1")
        driver.click("Networks")
        assertTrue(driver.shows("Grace Hopper"))
        driver.clickBlank(0) // the row's arrow opens its action row
        driver.clickBlank(2) // the chat icon, after the heart
        val nav = { driver.remembered(NavHostController::class.java)?.currentBackStackEntry }
        assertTrue(driver.waitFor { nav()?.destination?.route == "chat_details_screen/{threadId}" })
        assertTrue(server.requests.contains("GET users/$graceId/initiate_chat"))
        val thread = tree.child("threads").child(nav()?.arguments?.getString("threadId")!!).get().result.value as Map<*, *>
        assertEquals(setOf(adaId, graceId), (thread["participants"] as List<*>).toSet())
        assertTrue(driver.shows("Grace Hopper"))
        // Back shows the directory, which stays: its "open" is handled once.
        (driver.activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertFalse(driver.waitFor(3) { nav()?.destination?.route != "directory_screen?filterId={filterId}" })
        driver.clickBlank(0) // the row, closed by its chat icon, opens again with its heart and chat icon
        driver.clickBlank(2)
        assertTrue(driver.waitFor { nav()?.destination?.route == "chat_details_screen/{threadId}" })
    }
}
