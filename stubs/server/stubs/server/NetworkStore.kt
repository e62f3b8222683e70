// Stand-in for the networking part of the app's backend (part of the stub server, StubServer.kt): the
// directory's filter options, members (users, speakers, investors, exhibitors' people), exhibitors
// (bravano), each user's favourites (session speakers are the agenda's, AgendaStore.kt), and the interest requests, skips and matches
// between users. Answers from its own in-memory state; nothing is canned.
package stubs.server

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class NetworkStore(private val users: Map<Int, Json>) {
    private val nextId = AtomicInteger(1000)

    /** The directory's filter tabs, in order: id, title, filter_type ("users", "exhibitors", "speakers", "investors") and paths. */
    val filterOptions: MutableList<Json> = Collections.synchronizedList(mutableListOf())

    /** Exhibitors (bravano) by id. */
    val exhibitors = ConcurrentHashMap<Int, Json>()

    /** Each user's favourites by user id: "users/5", "bravano/3". */
    val favourites = ConcurrentHashMap<Int, MutableSet<String>>()

    /** Interest requests by id: issuer, receiver and status ("pending", "accepted", "ignored"). */
    val interests = ConcurrentHashMap<Int, Json>()

    /** Who skipped whom (issuer id to skipped ids), and the matched pairs (each as a two-id set). */
    val skipped = ConcurrentHashMap<Int, MutableSet<Int>>()
    val matches: MutableSet<Set<Int>> = Collections.synchronizedSet(mutableSetOf())

    /** Adds a directory filter tab; its members are the users its type picks (see [inFilter]). */
    fun addFilter(id: Int, title: String, type: String) {
        filterOptions += mutableMapOf("id" to id, "title" to title, "filter_type" to type,
            "list_path" to "users", "favorite_path" to "users/favorites", "show_path" to "users")
    }

    fun addExhibitor(companyName: String, fields: Map<String, Any?> = emptyMap()): Int {
        val id = nextId.getAndIncrement()
        exhibitors[id] = mutableMapOf<String, Any?>("id" to id, "exhibitor_id" to id, "company_name" to companyName).apply { putAll(fields) }
        return id
    }

    /** A pending interest request from [issuer] to [receiver] (user ids); returns its id. */
    fun addInterest(issuer: Int, receiver: Int): Int {
        val id = nextId.getAndIncrement()
        interests[id] = mutableMapOf("id" to id, "issuer" to issuer, "receiver" to receiver, "status" to "pending")
        return id
    }

    fun isFavourite(userId: Int, key: String) = favourites[userId]?.contains(key) == true

    fun isMatched(a: Int, b: Int) = setOf(a, b) in matches

    /** Whether a user belongs to a filter tab of this type. */
    private fun inFilter(type: Any?, user: Json) = when (type) {
        "investors" -> user["is_investor"] == true
        "speakers", "session_speakers" -> user["is_speaker"] == true
        "exhibitors" -> user["exhibitor_id"] != null
        else -> true
    }

    /** Another user as [me] sees it: no token or password, its favourite and match flags for [me]. */
    private fun seen(me: Int, user: Json): Json = user.toMutableMap().apply {
        remove("auth_token")
        val id = user["id"] as Int
        put("is_favored", isFavourite(me, "users/$id"))
        put("is_matched", isMatched(me, id))
        put("matchmaking_status", matchmakingStatus(me, id))
    }

    private fun matchmakingStatus(me: Int, other: Int): String? = when {
        isMatched(me, other) -> "matched"
        interests.values.any { it["issuer"] == me && it["receiver"] == other && it["status"] == "pending" } -> "pending_by_me"
        interests.values.any { it["issuer"] == other && it["receiver"] == me && it["status"] == "pending" } -> "pending_by_him"
        else -> null
    }

    private fun exhibitorSeen(me: Int, exhibitor: Json) = exhibitor.toMutableMap().apply {
        put("is_favored", isFavourite(me, "bravano/${exhibitor["id"]}"))
    }

    private fun member(user: Json?) = user?.let { mapOf("id" to it["id"], "name" to it["name"], "title" to it["title"], "image" to it["profile_picture"]) }

    private fun <T> List<T>.page(query: Map<String, String>): List<T> {
        val page = query["page"]?.toIntOrNull() ?: 1
        val items = query["items"]?.toIntOrNull() ?: 20
        return drop((page - 1) * items).take(items)
    }

    private fun Json.named(query: Map<String, String>, key: String = "name") =
        query["name"].isNullOrBlank() || (this[key] as? String).orEmpty().contains(query["name"]!!, ignoreCase = true)

    /** The other users [me] may meet in matchmaking: not skipped, not matched, not already asked. */
    private fun suggestions(me: Int) = users.values.sortedBy { it["id"] as Int }.filter { user ->
        val id = user["id"] as Int
        id != me && skipped[me]?.contains(id) != true && !isMatched(me, id) &&
            interests.values.none { it["issuer"] == me && it["receiver"] == id && it["status"] == "pending" }
    }

    internal fun route(method: String, path: String, json: Map<String, Any?>, userId: Int?, query: Map<String, String>): StubServer.Reply? {
        val me = userId?.takeIf { users.containsKey(it) }
        val handled = when ("$method $path") {
            "GET filter_options", "GET users", "GET users/favorites", "GET users/recommendations", "GET bravano",
            "GET bravano/favorites", "GET bravano/recommendations",
            "GET interest_requests", "PATCH interest_requests/respond", "POST interest_requests/create_or_accept",
            "POST skipped_users", "POST skipped_users/unskip_all_users" -> true
            else -> Regex("(users|bravano)/(\\d+)(/toggle_favorite)?").matches(path)
        }
        if (!handled) return null
        if (me == null) return StubServer.Reply(401, mapOf("message" to "Unauthenticated."))
        val others = { users.values.filter { it["id"] != me }.sortedBy { it["id"] as Int } }
        return when ("$method $path") {
            "GET filter_options" -> StubServer.Reply(200, mapOf("filter_options" to synchronized(filterOptions) { filterOptions.toList() }))
            // The directory's members of a filter tab, the matched users, or the investors; searched by name, paged.
            "GET users" -> {
                val filterType = query["filter_option_id"]?.toIntOrNull()?.let { id -> synchronized(filterOptions) { filterOptions.firstOrNull { it["id"] == id } } }?.get("filter_type")
                val list = others().filter { user ->
                    inFilter(filterType, user) && user.named(query) &&
                        (query["is_matched"] != "true" || isMatched(me, user["id"] as Int)) &&
                        (query["is_investor"] != "true" || user["is_investor"] == true)
                }
                val investors = synchronized(filterOptions) { filterOptions.firstOrNull { it["filter_type"] == "investors" } }
                StubServer.Reply(200, mapOf("users" to list.page(query).map { seen(me, it) }, "filter_option" to investors.takeIf { query["is_investor"] == "true" }))
            }
            "GET users/favorites" -> StubServer.Reply(200, mapOf("users" to others()
                .filter { isFavourite(me, "users/${it["id"]}") && it.named(query) }.page(query).map { seen(me, it) }))
            "GET users/recommendations" -> StubServer.Reply(200, mapOf("users" to suggestions(me).page(query).map { seen(me, it) }))
            "GET bravano", "GET bravano/recommendations" -> StubServer.Reply(200, mapOf("bravano" to exhibitors.values.sortedBy { it["id"] as Int }
                .filter { it.named(query, "company_name") }.page(query).map { exhibitorSeen(me, it) }))
            "GET bravano/favorites" -> StubServer.Reply(200, mapOf("bravano" to exhibitors.values.sortedBy { it["id"] as Int }
                .filter { isFavourite(me, "bravano/${it["id"]}") && it.named(query, "company_name") }.page(query).map { exhibitorSeen(me, it) }))
            // The interest requests sent to the user with a status, newest first.
            "GET interest_requests" -> StubServer.Reply(200, mapOf("interest_requests" to interests.values
                .filter { it["receiver"] == me && it["status"] == (query["status"] ?: "pending") }
                .sortedByDescending { it["id"] as Int }.page(query)
                .map { mapOf("id" to it["id"], "status" to it["status"], "issuer" to member(users[it["issuer"]]), "receiver" to member(users[me]), "current_user_can_meet" to true) }))
            // Accepting a request matches the two users; ignoring it moves it to the ignored ones.
            "PATCH interest_requests/respond" -> {
                val request = interests[(json["interest_request_id"] as? Number)?.toInt()]?.takeIf { it["receiver"] == me }
                    ?: return StubServer.Reply(404, mapOf("message" to "Interest request not found"))
                when (json["response_type"]) {
                    "accept" -> { request["status"] = "accepted"; matches += setOf(me, request["issuer"] as Int) }
                    "ignore" -> request["status"] = "ignored"
                    else -> return StubServer.Reply(422, mapOf("message" to "Unknown response type"))
                }
                StubServer.Reply(200, mapOf("message" to "Interest request updated"))
            }
            // Shows interest in a user; if that user already showed interest in this one, it is a match.
            "POST interest_requests/create_or_accept" -> {
                val other = (json["user_id"] as? Number)?.toInt()?.takeIf { users.containsKey(it) && it != me }
                    ?: return StubServer.Reply(404, mapOf("message" to "User not found"))
                val theirs = interests.values.firstOrNull { it["issuer"] == other && it["receiver"] == me && it["status"] == "pending" }
                val request = if (theirs != null) {
                    theirs["status"] = "accepted"
                    matches += setOf(me, other)
                    theirs
                } else interests.values.firstOrNull { it["issuer"] == me && it["receiver"] == other && it["status"] == "pending" }
                    ?: interests[addInterest(me, other)]!!
                StubServer.Reply(200, mapOf("interest_request" to mapOf("id" to request["id"], "status" to request["status"],
                    "issuer" to member(users[request["issuer"]]), "receiver" to member(users[request["receiver"]]), "current_user_can_meet" to true)))
            }
            "POST skipped_users" -> {
                val other = (json["user_id"] as? Number)?.toInt() ?: return StubServer.Reply(422, mapOf("message" to "user_id is required"))
                skipped.getOrPut(me) { Collections.synchronizedSet(mutableSetOf()) } += other
                StubServer.Reply(200, mapOf("message" to "User skipped"))
            }
            "POST skipped_users/unskip_all_users" -> { skipped.remove(me); StubServer.Reply(200, mapOf("message" to "Users unskipped")) }
            else -> {
                val match = Regex("(users|bravano)/(\\d+)(/toggle_favorite)?").matchEntire(path)!!
                val (kind, idText, toggle) = match.destructured
                val id = idText.toInt()
                val item = when (kind) { "users" -> users[id]; else -> exhibitors[id] }
                    ?: return StubServer.Reply(404, mapOf("message" to "Not found"))
                if (toggle.isNotEmpty() && method == "POST") {
                    val mine = favourites.getOrPut(me) { Collections.synchronizedSet(mutableSetOf()) }
                    if (!mine.remove("$kind/$id")) mine += "$kind/$id"
                } else if (toggle.isNotEmpty() || method != "GET") return StubServer.Reply(404, mapOf("message" to "No route for $method $path"))
                when (kind) {
                    "users" -> StubServer.Reply(200, mapOf("user" to seen(me, item)))
                    else -> StubServer.Reply(200, mapOf("exhibitor" to exhibitorSeen(me, item).apply {
                        put("users", users.values.filter { it["exhibitor_id"] == id }.map { seen(me, it) })
                    }))
                }
            }
        }
    }
}
