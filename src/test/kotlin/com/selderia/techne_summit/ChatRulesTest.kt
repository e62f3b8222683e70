package com.selderia.techne_summit

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.chat.ThreadInitiator
import app.chat.UsersChatSource
import app.chat.model.Category
import app.error.ThreadNotFoundException
import app.favorites.MessageService
import app.favourites.work.ChatUsersRepository
import app.favourites.work.MessagesRepository
import app.messages.api.MessagesApi
import com.google.firebase.database.FirebaseDatabase
import com.selderia.techne_summit.modules.messages.data.retrofit.response.InitiateThreadResponse
import android.os.Looper
import java.time.Duration
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the chat jobs rest on, on the Realtime Database stand-in's tree: which threads a user sees, unread, search, message order. */
@RunWith(AndroidJUnit4::class)
class ChatRulesTest {
    private val tree = FirebaseDatabase.getInstance().reference.child("production")
    /**
     * The tests never start a chat, so initiateChat returns an empty response.
     */
    private val api = object : MessagesApi {
        override suspend fun initiateChat(userId: Int) = InitiateThreadResponse(null)
    }
    private val repository = MessagesRepository(
        ThreadInitiator(tree.child("messages"), tree.child("threads"), api),
        ChatUsersRepository(UsersChatSource(tree.child("users"))),
    )

    @Before
    fun setUp() {
        // Removes the whole subtree so threads and messages from an earlier test do not show.
        tree.setValue(null)
        listOf(1L to "Ada", 2L to "Grace", 3L to "Alan").forEach { (id, name) ->
            tree.child("users").child(id.toString()).setValue(mapOf("id" to id, "name" to name, "type" to "USER"))
        }
    }

    private fun thread(id: String, participants: List<Long>, unSeen: List<Long>, last: String, time: Long) =
        tree.child("threads").child(id).setValue(mapOf("id" to id, "participants" to participants, "un_seen" to unSeen,
            "last_message" to last, "last_message_time" to time))

    /** The flow's first value: the database tells its listeners on the main thread, which runs while this waits. */
    private fun <T> firstOf(flow: Flow<T>): T {
        // Blocking on the main thread would stall the listeners, so collection runs on a pool
        // thread and the loop idles the looper in 10 ms steps; get rethrows a failure wrapped in
        // ExecutionException.
        val value = CompletableFuture.supplyAsync { runBlocking { flow.first() } }
        while (!value.isDone) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return value.get()
    }

    @Test
    fun aUserSeesTheThreadsWithAMessageThatTheyTakePartInNewestFirstUnreadWhileInUnSeen() {
        // For user 1: c lacks 1 and d has no message, so only b (time 20) then a (10) remain; a
        // lists 1 in un_seen, so it alone is unread.
        thread("a", listOf(1, 2), listOf(1), "old", 10)
        thread("b", listOf(3, 1), listOf(3), "new", 20)
        thread("c", listOf(2, 3), listOf(2), "not Ada's", 30)
        thread("d", listOf(1, 3), emptyList(), "", 40) // started, no message yet
        val threads = firstOf(repository.observeThreads(1)).getOrThrow()
        assertEquals(listOf(Triple("b", "Alan", false), Triple("a", "Grace", true)), threads.map { Triple(it.id, it.pairUser.name, it.unSeen) })
        // The search keeps the threads whose pair user's name holds the text, in any case.
        assertEquals(listOf("a"), firstOf(MessageService(repository).observeThreads("gRa", 1)).getOrThrow().map { it.id })
    }

    @Test
    fun noThreadsAtAllIsAThreadNotFoundFailure() {
        // The failure is compared by identity with the shared INSTANCE.
        assertSame(ThreadNotFoundException.INSTANCE, firstOf(repository.observeThreads(1)).exceptionOrNull())
    }

    @Test
    fun aThreadsMessagesComeOldestFirstEachOwnedByItsSender() = runBlocking {
        // Written newest first, so the oldest-first result cannot come from insertion order.
        listOf(Triple("m2", 2L, 200L), Triple("m1", 1L, 100L)).forEach { (id, sender, time) ->
            tree.child("messages").child("a").child(id).setValue(mapOf("id" to id, "sender_id" to sender, "time" to time, "content" to id, "type" to "text"))
        }
        val snapshot = tree.child("messages").child("a").get().result
        // The viewer is user 1, so m1 (sender 1) is MY_SELF and m2 is OTHERS.
        val messages = repository.loadMessages(snapshot, "a", 1).first()
        assertEquals(listOf("m1" to Category.MY_SELF, "m2" to Category.OTHERS), messages.map { it.id to it.party })
    }
}
