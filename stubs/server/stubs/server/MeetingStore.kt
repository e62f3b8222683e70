// Stand-in for the backend's meetings (part of the stub server, see StubServer.kt): the event's meeting
// slots, meetings between two users (issuer and receiver) in one of the slots, their states (pending,
// accepted, rejected with a reason, cancelled) and the reasons a request can be rejected with.
package stubs.server

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Collections
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

class MeetingStore(private val users: Map<Int, Json>) {
    private val nextId = AtomicInteger(1)

    /** The event's meeting slots by id (id, slot_start, slot_end: server date-times), in the order added. */
    val slots: MutableMap<Int, Json> = Collections.synchronizedMap(LinkedHashMap())

    /** Meetings by id: id, slot id, issuer id, receiver id, status, rejection reason id. */
    val meetings: MutableMap<Int, Json> = Collections.synchronizedMap(LinkedHashMap())

    /** The reasons a request can be rejected with: id and body. */
    val reasons: MutableList<Json> = Collections.synchronizedList(mutableListOf())

    /** Requests ("GET meetings/3") answered with a server error. */
    val failing: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** The store's clock: a meeting has started once its slot's start is past, ended once its end is. */
    var now: () -> OffsetDateTime = { OffsetDateTime.now() }

    private fun past(meeting: Json, key: String): Boolean =
        slots[meeting["slot_id"]]?.let { !OffsetDateTime.parse(it[key] as String).isAfter(now()) } ?: false

    /** Adds a slot from [start] to [end] (yyyy-MM-dd'T'HH:mm:ss.SSSXXX); returns its id. */
    fun addSlot(start: String, end: String): Int {
        val id = nextId.getAndIncrement()
        slots[id] = mutableMapOf("id" to id, "slot_start" to start, "slot_end" to end)
        return id
    }

    fun addReason(id: Int, body: String) {
        reasons.add(mutableMapOf("id" to id, "body" to body))
    }

    /** Adds a meeting the user [issuerId] asked [receiverId] for in [slotId]; returns its id. */
    fun addMeeting(issuerId: Int, receiverId: Int, slotId: Int, status: String = "pending"): Int {
        val id = nextId.getAndIncrement()
        meetings[id] = mutableMapOf("id" to id, "slot_id" to slotId, "issuer_id" to issuerId, "receiver_id" to receiverId,
            "status" to status, "reason_id" to null)
        return id
    }

    /** The meetings a user is part of, as agenda items of accepted meetings (what the user's agenda lists). */
    fun agendaItems(userId: Int): List<Json> = live(userId).filter { it["status"] == "accepted" }.map { meeting ->
        val mate = users[if (meeting["issuer_id"] == userId) meeting["receiver_id"] else meeting["issuer_id"]]
        mutableMapOf("id" to meeting["id"], "agendable_id" to meeting["id"], "agendable_type" to "Meeting",
            "event_start" to slots[meeting["slot_id"]]?.get("slot_start"), "name" to mate?.get("name"),
            "has_started" to past(meeting, "slot_start"), "has_ended" to past(meeting, "slot_end"))
    }

    /** The meetings [userId] is part of that hold their slot (pending or accepted). */
    private fun live(userId: Int): List<Json> = synchronized(meetings) { meetings.values.toList() }
        .filter { (it["issuer_id"] == userId || it["receiver_id"] == userId) && it["status"] in setOf("pending", "accepted") }

    /** A slot's day as the dates list names it ("Wednesday 15,May 2024"). */
    private fun dayOf(slot: Json): String =
        OffsetDateTime.parse(slot["slot_start"] as String).format(DateTimeFormatter.ofPattern("EEEE dd,MMM yyyy", Locale.US))

    /** The slots neither user holds a live meeting in (the meeting [except], being moved, gives its slot back). */
    fun freeSlots(userId: Int, mateId: Int?, except: Int? = null): List<Json> {
        val taken = (live(userId) + mateId?.let { live(it) }.orEmpty()).filter { it["id"] != except }.map { it["slot_id"] }.toSet()
        return synchronized(slots) { slots.values.toList() }.filter { it["id"] !in taken }
    }

    private fun member(id: Any?): Json? = users[id]?.let { user ->
        mutableMapOf("id" to user["id"], "name" to user["name"], "title" to user["job_title"], "image" to user["image"])
    }

    /** A meeting as [userId] (one of its two users) sees it. */
    private fun view(meeting: Json, userId: Int): Json = mutableMapOf(
        "id" to meeting["id"],
        "event_meeting_slot" to slots[meeting["slot_id"]],
        "meeting_issuer" to member(meeting["issuer_id"]),
        "meeting_receiver" to member(meeting["receiver_id"]),
        "meeting_room" to null,
        "status" to meeting["status"],
        "current_user_is_receiver" to (meeting["receiver_id"] == userId),
        // The issuer may move a meeting that still holds its slot.
        "current_user_can_edit" to (meeting["issuer_id"] == userId && meeting["status"] in setOf("pending", "accepted")),
        "has_started" to past(meeting, "slot_start"),
        "has_ended" to past(meeting, "slot_end"),
    )

    /** A meeting of [userId]'s by id; null when there is none. */
    private fun find(id: Int, userId: Int): Json? =
        meetings[id]?.takeIf { it["issuer_id"] == userId || it["receiver_id"] == userId }

    /** Answers the meeting endpoints (null for a path that is not one of them); [userId] is the signed-in user. */
    internal fun route(method: String, path: String, json: Map<String, Any?>, userId: Int?, query: Map<String, String>): StubServer.Reply? {
        val known = path == "meetings" || path.startsWith("meetings/") || path.startsWith("event_meeting_slots") ||
            path == "meeting_rejection_reasons"
        if (!known) return null
        if ("$method $path" in failing) return StubServer.Reply(500, mapOf("message" to "Server error"))
        val user = userId?.takeIf { it in users } ?: return StubServer.Reply(401, mapOf("message" to "Unauthenticated."))
        val single = Regex("meetings/(\\d+)(/(accept|reject|cancel))?").matchEntire(path)
        return when {
            // The days that have slots; whether any slot is still free for the user.
            method == "GET" && path == "event_meeting_slots/dates" -> {
                val days = synchronized(slots) { slots.values.toList() }.map { dayOf(it) }.distinct()
                StubServer.Reply(200, mapOf("dates" to days.map { mapOf("date" to it) },
                    "available_slots_exist" to freeSlots(user, null).isNotEmpty()))
            }
            // The slots of a day free for both the user and the receiver.
            method == "GET" && path == "event_meeting_slots" -> {
                val receiver = requireNotNull(query["receiver_id"]?.toIntOrNull()) { "The receiver is required" }
                val free = freeSlots(user, receiver, query["update_meeting_id"]?.toIntOrNull()).filter { dayOf(it) == query["date"] }
                StubServer.Reply(200, mapOf("event_meeting_slots" to free, "success" to true))
            }
            method == "GET" && path == "meeting_rejection_reasons" ->
                StubServer.Reply(200, mapOf("meeting_rejection_reasons" to synchronized(reasons) { reasons.toList() }))
            // The user's meetings in a state (pending: the requests to and from the user), a page of [items].
            method == "GET" && path == "meetings" -> {
                val page = query["page"]?.toIntOrNull() ?: 1
                val items = query["items"]?.toIntOrNull() ?: 20
                val mine = synchronized(meetings) { meetings.values.toList() }
                    .filter { (it["issuer_id"] == user || it["receiver_id"] == user) && it["status"] == (query["status"] ?: it["status"]) }
                StubServer.Reply(200, mapOf("meetings" to mine.drop((page - 1) * items).take(items).map { view(it, user) }))
            }
            // Request a meeting in a slot free for both users.
            method == "POST" && path == "meetings" -> {
                val receiver = (json["receiver_id"] as? Number)?.toInt()
                val slot = (json["event_meeting_slot_id"] as? Number)?.toInt()
                require(receiver != null && receiver in users && receiver != user) { "The receiver is invalid" }
                require(freeSlots(user, receiver).any { it["id"] == slot }) { "This slot is no longer available" }
                val id = addMeeting(user, receiver, slot!!)
                StubServer.Reply(200, mapOf("meeting" to view(meetings.getValue(id), user)))
            }
            single == null -> StubServer.Reply(404, mapOf("message" to "No route for $method $path"))
            else -> {
                val meeting = find(single.groupValues[1].toInt(), user) ?: return StubServer.Reply(404, mapOf("message" to "Meeting not found"))
                when ("$method ${single.groupValues[3]}") {
                    "GET " -> StubServer.Reply(200, mapOf("meeting" to view(meeting, user)))
                    // Move the meeting to another slot free for both; the receiver is asked again.
                    "PATCH " -> {
                        require(meeting["issuer_id"] == user && meeting["status"] in setOf("pending", "accepted")) { "This meeting can't be edited" }
                        val slot = (json["event_meeting_slot_id"] as? Number)?.toInt()
                        val mate = meeting["receiver_id"] as Int
                        require(freeSlots(user, mate, meeting["id"] as Int).any { it["id"] == slot }) { "This slot is no longer available" }
                        meeting["slot_id"] = slot
                        meeting["status"] = "pending"
                        StubServer.Reply(200, mapOf("meeting" to view(meeting, user)))
                    }
                    // Only the receiver answers a pending request.
                    "POST accept" -> {
                        require(meeting["receiver_id"] == user && meeting["status"] == "pending") { "This request can't be accepted" }
                        meeting["status"] = "accepted"
                        StubServer.Reply(200, mapOf("success" to true, "message" to "Meeting accepted"))
                    }
                    "POST reject" -> {
                        require(meeting["receiver_id"] == user && meeting["status"] == "pending") { "This request can't be rejected" }
                        val reason = (json["meeting_rejection_reason_id"] as? Number)?.toInt()
                        require(reasons.any { it["id"] == reason }) { "The rejection reason is invalid" }
                        meeting["status"] = "rejected"
                        meeting["reason_id"] = reason
                        StubServer.Reply(200, mapOf("success" to true, "message" to "Meeting rejected"))
                    }
                    // Either user calls off a meeting that holds its slot.
                    "POST cancel" -> {
                        require(meeting["status"] in setOf("pending", "accepted")) { "This meeting can't be cancelled" }
                        meeting["status"] = "cancelled"
                        meeting["reason_id"] = (json["meeting_rejection_reason_id"] as? Number)?.toInt()
                        StubServer.Reply(200, mapOf("success" to true, "message" to "Meeting cancelled"))
                    }
                    else -> StubServer.Reply(404, mapOf("message" to "No route for $method $path"))
                }
            }
        }
    }
}
