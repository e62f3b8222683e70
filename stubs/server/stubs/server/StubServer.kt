// Stand-in for the app's backend (the real server can't be had here): a small HTTP server on this
// machine that answers the endpoints the app calls, from its own in-memory store. Started by the
// tests and the launcher; the app reaches it through the "techne.api.base_url" setting.
package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

typealias Json = MutableMap<String, Any?>

class StubServer {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val adapter = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val nextId = AtomicInteger(1)

    /** Users by id, which user each auth token belongs to, and each user's password. */
    val users = ConcurrentHashMap<Int, Json>()
    val tokens = ConcurrentHashMap<String, Int>()
    val passwords = ConcurrentHashMap<Int, String>()

    /** The emails a password-reset link was sent to, in order. */
    val passwordResets: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Every request seen, as "METHOD path", for checks. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val baseUrl get() = "http://127.0.0.1:${server.address.port}/api/user_app/v1/"
    val origin get() = "http://127.0.0.1:${server.address.port}"

    /** Chat: started threads, FCM and S3 stand-ins (ChatStore.kt). */
    val chat = ChatStore(this)

    fun start(): StubServer {
        server.createContext("/api/user_app/v1/") { exchange -> handle(exchange) }
        chat.attach(server)
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    /** Adds a user to the store and returns the auth token that logs it in; a user without [password] has not set one yet. */
    fun addUser(email: String, name: String = "", fields: Map<String, Any?> = emptyMap(), password: String? = "password"): String {
        val id = nextId.getAndIncrement()
        password?.let { passwords[id] = it }
        // A user who has set a password has completed the registration.
        users[id] = mutableMapOf<String, Any?>("id" to id, "name" to name, "email" to email,
            "is_registration_completed" to (password != null)).apply { putAll(fields) }
        val token = UUID.randomUUID().toString()
        tokens[token] = id
        users[id]!!["auth_token"] = token
        return token
    }

    /** Tickets by booking reference (or scanned URL): the user each signs in, and the link to complete it. */
    val tickets = ConcurrentHashMap<String, Json>()

    /**
     * Adds a ticket. [userToken] (from addUser) is the user the ticket signs in; [link] is where a
     * ticket without a user is completed.
     */
    fun addTicket(reference: String, email: String? = null, userToken: String? = null, link: String? = null, registrationCompleted: Boolean = false) {
        tickets[reference] = mutableMapOf("email" to email, "user_id" to userToken?.let { tokens[it] }, "link" to link,
            "is_registration_completed" to registrationCompleted)
    }

    /** Events (major events) by id, in the order added, and for each the ids of the users who may enter it. */
    val events: MutableMap<Int, Json> = java.util.Collections.synchronizedMap(LinkedHashMap())
    val eventAccess = ConcurrentHashMap<Int, MutableSet<Int>>()

    /**
     * Adds an event with its fields (snake_case, as the server sends them) and the users
     * ([allowedTokens], from addUser) who may enter it.
     */
    fun addEvent(id: Int, name: String, fields: Map<String, Any?> = emptyMap(), allowedTokens: List<String> = emptyList()) {
        events[id] = mutableMapOf<String, Any?>("id" to id, "name" to name).apply { putAll(fields) }
        eventAccess[id] = allowedTokens.mapNotNull { tokens[it] }.toMutableSet()
    }

    /** Each user's notifications by user id, newest first (the order the server lists them in). */
    val notifications = ConcurrentHashMap<Int, MutableList<Json>>()

    /**
     * Adds a notification for the user of [userToken] (from addUser), listed first; [clickAction]
     * and [actionId] say what it opens. Returns its id.
     */
    fun addNotification(userToken: String, title: String, body: String, clickAction: String, actionId: String? = null,
                        createdAt: String = "2024-05-01T14:30:00.000+03:00"): Int {
        val id = nextId.getAndIncrement()
        val list = notifications.getOrPut(tokens.getValue(userToken)) { java.util.Collections.synchronizedList(mutableListOf()) }
        list.add(0, mutableMapOf("id" to id, "title" to title, "body" to body, "click_action" to clickAction,
            "action_id" to actionId, "created_at" to createdAt, "seen" to false, "type" to null, "token" to null))
        return id
    }

    /** The agenda filter's options: tracks (event types), session types (event subtypes), venues; id and name each. */
    val eventTypes: MutableList<Json> = java.util.Collections.synchronizedList(mutableListOf())
    val eventSubTypes: MutableList<Json> = java.util.Collections.synchronizedList(mutableListOf())
    val venues: MutableList<Json> = java.util.Collections.synchronizedList(mutableListOf())

    /** Adds an option to one of the lists above. */
    fun addFilterOption(list: MutableList<Json>, id: Int, name: String?) {
        list.add(mutableMapOf("id" to id, "name" to name))
    }

    internal class Reply(val code: Int, val body: Map<String, Any?>)

    /** The meetings, their slots and the rejection reasons (MeetingStore.kt). */
    val meetingStore = MeetingStore(users)

    /** The agenda's days, sessions, speakers and each user's agenda and favourites. */
    val agenda = AgendaStore(meetingStore::agendaItems)

    /** The home feed's lists (HomeStore.kt). */
    val home = HomeStore()

    /** The networking part: filter options, exhibitors, speakers, favourites, interests and matches (NetworkStore.kt). */
    val network = NetworkStore(users)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/user_app/v1/")
        requests += "${exchange.requestMethod} $path"
        val body = exchange.requestBody.readBytes().decodeToString()
        val json = if (body.isBlank()) emptyMap() else adapter.fromJson(body) ?: emptyMap()
        val userId = exchange.requestHeaders.getFirst("Authorization")
            ?.removePrefix("Bearer ")?.let { tokens[it] }
        val reply = try {
            route(exchange.requestMethod, path, json, userId, query(exchange.requestURI.rawQuery))
        } catch (e: IllegalArgumentException) {
            Reply(422, mapOf("message" to e.message))
        }
        val bytes = adapter.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** A request's query parameters ("page=1&items=20"). */
    private fun query(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { '=' in it }.associate {
            java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun route(method: String, path: String, json: Map<String, Any?>, userId: Int?, query: Map<String, String> = emptyMap()): Reply {
        fun authorized(block: (Json) -> Reply): Reply {
            val user = userId?.let { users[it] } ?: return Reply(401, mapOf("message" to "Unauthenticated."))
            return block(user)
        }
        return when ("$method $path") {
            // Update the signed-in user: only the fields sent change.
            "PATCH users" -> authorized { user ->
                json.forEach { (key, value) -> if (value != null) user[key] = value }
                Reply(200, mapOf("message" to "User updated", "user" to user))
            }
            // Log in with email and password: the user with its auth token (fcm_token and
            // device_id sent are kept on the user).
            "POST sessions" -> {
                val user = users.values.firstOrNull { it["email"] == json["email"] }
                require(user != null && passwords[user["id"] as Int] == json["password"]) { "Invalid email or password" }
                listOf("fcm_token", "device_id").forEach { key -> json[key]?.let { user[key] = it } }
                Reply(200, mapOf("message" to "Logged in", "user" to user))
            }
            // Change the signed-in user's password: the old one must match; answers with the user.
            "PATCH users/change_password" -> authorized { user ->
                // A user who has no password yet creates one: there is no current password to check.
                passwords[user["id"] as Int]?.let { require(it == json["old_password"]) { "The current password is incorrect" } }
                passwords[user["id"] as Int] = requireNotNull(json["password"] as? String) { "The password is required" }
                Reply(200, mapOf("message" to "Password changed", "user" to user))
            }
            // Delete the signed-in user's account: the user, its password and its tokens go.
            "DELETE users" -> authorized { user ->
                val id = user["id"] as Int
                users.remove(id); passwords.remove(id); tokens.values.removeAll { it == id }
                Reply(200, mapOf("success" to true, "message" to "Account deleted"))
            }
            // Forgot password: a reset link goes to a known email; an unknown one is refused.
            "POST users/forgot_password" -> {
                val email = json["email"] as? String
                require(users.values.any { it["email"] == email }) { "The selected email is invalid." }
                passwordResets += email!!
                Reply(200, mapOf("success" to true, "message" to "Reset password link sent to your email"))
            }
            // Scan a ticket by booking reference or scanned URL: its user (fcm_token and device_id
            // sent are kept on the user) or the link to complete it; an empty reference is refused.
            "POST tickets/scan" -> {
                val key = listOf(json["booking_reference"], json["scan_url"]).firstOrNull { it is String && it.isNotEmpty() } as String?
                require(key != null) { "The booking reference field is required." }
                val ticket = tickets[key] ?: return Reply(404, mapOf("message" to "Ticket not found"))
                val user = (ticket["user_id"] as Int?)?.let { users[it] }
                user?.let { listOf("fcm_token", "device_id").forEach { k -> json[k]?.let { user[k] = it } } }
                Reply(200, mapOf("message" to "Ticket scanned", "email" to (ticket["email"] ?: user?.get("email")), "link" to ticket["link"],
                    "is_registration_completed" to ticket["is_registration_completed"], "user" to user))
            }
            // The events, in the order they were added (one page holds them all).
            "GET major_events" -> Reply(200, mapOf("major_events" to synchronized(events) { events.values.toList() }))
            // The agenda filter's options, in the order added.
            "GET event_types" -> Reply(200, mapOf("event_types" to synchronized(eventTypes) { eventTypes.toList() }))
            "GET event_subtypes" -> Reply(200, mapOf("event_subtypes" to synchronized(eventSubTypes) { eventSubTypes.toList() }))
            "GET venues" -> Reply(200, mapOf("venues" to synchronized(venues) { venues.toList() }))
            // Log out: the device id sent stops getting pushes and the auth token ends.
            "DELETE sessions" -> authorized { user ->
                if (json["device_id"] == user["device_id"]) user["device_id"] = null
                tokens.values.removeAll { it == user["id"] }
                Reply(200, mapOf("success" to true, "message" to "Logged out"))
            }
            // The signed-in user's notifications, a page of [items] (page numbers start at 1).
            "GET notifications" -> authorized { user ->
                val page = query["page"]?.toIntOrNull() ?: 1
                val items = query["items"]?.toIntOrNull() ?: 20
                val all = notifications[user["id"] as Int]?.let { synchronized(it) { it.toList() } }.orEmpty()
                Reply(200, mapOf("notifications" to all.drop((page - 1) * items).take(items)))
            }
            else -> Regex("notifications/(\\d+)").matchEntire(path)?.takeIf { method == "PATCH" }?.let { match ->
                // Mark one of the signed-in user's notifications seen; answers with it.
                authorized { user ->
                    val id = match.groupValues[1].toInt()
                    val notification = notifications[user["id"] as Int]?.firstOrNull { it["id"] == id }
                        ?: return@authorized Reply(404, mapOf("message" to "Notification not found"))
                    notification["seen"] = true
                    Reply(200, mapOf("message" to "Notification updated", "notification" to notification))
                }
            } ?: Regex("major_events/(\\d+)/access").matchEntire(path)?.takeIf { method == "GET" }?.let { match ->
                // Whether the signed-in user may enter the event; an unknown event is not found.
                authorized { user ->
                    val allowed = eventAccess[match.groupValues[1].toInt()] ?: return@authorized Reply(404, mapOf("message" to "Event not found"))
                    val canAccess = user["id"] in allowed
                    Reply(200, mapOf("can_access" to canAccess, "message" to if (canAccess) null else "You are not registered for this event"))
                }
            } ?: meetingStore.route(method, path, json, userId, query)
                ?: agenda.route(method, path, userId, query)
                ?: home.route(method, path, userId, query)
                ?: chat.route(method, path, userId)
                ?: network.route(method, path, json, userId, query)
                ?: Reply(404, mapOf("message" to "No route for $method $path"))
        }
    }
}
