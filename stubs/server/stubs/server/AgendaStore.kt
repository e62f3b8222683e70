// Stand-in for the backend's agenda part (the real server can't be had here): the event's days, its
// sessions with their speakers, each user's agenda (added sessions and meetings) and favourite
// speakers, kept in memory and answered by StubServer through route().
package stubs.server

import java.time.OffsetDateTime
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class AgendaStore(private val acceptedMeetings: (Int) -> List<Map<String, Any?>> = { emptyList() }) {
    /** The event's days (id, displayed_date, date), in order. */
    val days: MutableList<Json> = Collections.synchronizedList(mutableListOf())

    /** Sessions by id, in the order added (snake_case fields as the server sends them). */
    val sessions: MutableMap<Int, Json> = Collections.synchronizedMap(LinkedHashMap())

    /** Session speakers by id, in the order added. */
    val speakers: MutableMap<Int, Json> = Collections.synchronizedMap(LinkedHashMap())

    /** Each user's scheduled session ids and meetings (agenda items), by user id. */
    val scheduled = ConcurrentHashMap<Int, MutableSet<Int>>()
    val meetings = ConcurrentHashMap<Int, MutableList<Json>>()

    /** Each user's favourite speaker ids, by user id. */
    val favoriteSpeakers = ConcurrentHashMap<Int, MutableSet<Int>>()

    /** The store's clock: an agenda item has started once its start is past. */
    var now: () -> OffsetDateTime = { OffsetDateTime.now() }

    private fun started(eventStart: Any?): Boolean =
        (eventStart as String?)?.let { !OffsetDateTime.parse(it).isAfter(now()) } ?: false

    /** "METHOD path" entries answered with a server error (500) while listed. */
    val failing: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    fun addDay(id: Int, displayedDate: String, date: String) {
        days.add(mutableMapOf("id" to id, "displayed_date" to displayedDate, "date" to date))
    }

    /**
     * Adds a session starting at [eventStart] ("2024-05-01T09:30:00.000+03:00"); [speakerIds] name
     * speakers added with addSpeaker; the other fields are snake_case as the server sends them.
     */
    fun addSession(id: Int, name: String, eventStart: String, speakerIds: List<Int> = emptyList(), fields: Map<String, Any?> = emptyMap()) {
        sessions[id] = mutableMapOf<String, Any?>("id" to id, "name" to name, "event_start" to eventStart,
            "is_restricted" to false, "has_ended" to false, "speaker_ids" to speakerIds).apply { putAll(fields) }
    }

    fun addSpeaker(id: Int, name: String, fields: Map<String, Any?> = emptyMap()) {
        speakers[id] = mutableMapOf<String, Any?>("id" to id, "name" to name).apply { putAll(fields) }
    }

    /** Adds a meeting to the agenda of the user [userId]. */
    fun addMeeting(userId: Int, id: Int, title: String, eventStart: String, venue: String? = null) {
        meetings.getOrPut(userId) { Collections.synchronizedList(mutableListOf()) }.add(mutableMapOf(
            "id" to id, "agendable_id" to id, "agendable_type" to "Meeting", "event_start" to eventStart,
            "has_ended" to false, "title" to title, "name" to title, "venue" to venue))
    }

    private fun scheduleOf(userId: Int) = scheduled.getOrPut(userId) { Collections.synchronizedSet(mutableSetOf()) }

    /** A session as the user [userId] sees it (its agenda flag), without or with its speakers. */
    private fun sessionFor(session: Json, userId: Int, withSpeakers: Boolean = false): Map<String, Any?> =
        (session - "speaker_ids").toMutableMap().apply {
            put("is_in_my_agenda", (session["id"] as Int) in scheduleOf(userId))
            speakerImages(session).let { put("speakers_images", it) }
            if (withSpeakers) put("session_speakers", speakerIdsOf(session).mapNotNull { speakers[it]?.let { s -> speakerFor(s, userId) } })
        }

    @Suppress("UNCHECKED_CAST")
    private fun speakerIdsOf(session: Json) = session["speaker_ids"] as List<Int>

    private fun speakerImages(session: Json) = speakerIdsOf(session).mapNotNull { speakers[it]?.get("profile_picture") as String? }

    private fun speakerFor(speaker: Json, userId: Int): Map<String, Any?> =
        speaker + ("is_favored" to ((speaker["id"] as Int) in favoriteSpeakers[userId].orEmpty()))

    /** The user's agenda items: the scheduled sessions and the meetings, by start. */
    private fun agendaOf(userId: Int): List<Map<String, Any?>> {
        val sessionItems = synchronized(sessions) { sessions.values.toList() }.filter { (it["id"] as Int) in scheduleOf(userId) }.map {
            mapOf("id" to it["id"], "agendable_id" to it["id"], "agendable_type" to "EventSession", "event_start" to it["event_start"],
                "has_ended" to it["has_ended"], "has_started" to started(it["event_start"]), "name" to it["name"], "title" to it["name"],
                "venue" to it["venue"], "event_subtype" to it["event_subtype"], "event_subtype_id" to it["event_subtype_id"],
                "profile_pictures" to speakerImages(it))
        }
        return (sessionItems + meetings[userId].orEmpty().map { it + ("has_started" to started(it["event_start"])) } + acceptedMeetings(userId)).sortedBy { it["event_start"] as String? }
    }

    internal fun route(method: String, path: String, userId: Int?, query: Map<String, String>): StubServer.Reply? {
        val known = path == "major_events/dates" || path == "user_agendas" || path.startsWith("event_sessions") ||
            path.startsWith("session_speakers")
        if (!known) return null
        if ("$method $path" in failing) return StubServer.Reply(500, mapOf("message" to "Server error"))
        val user = userId ?: return StubServer.Reply(401, mapOf("message" to "Unauthenticated."))
        val sessionPath = Regex("event_sessions/(\\d+)(/toggle_event_session)?").matchEntire(path)
        val speakerPath = Regex("session_speakers/(\\d+)(/toggle_favorite)?").matchEntire(path)
        return when {
            method == "GET" && path == "major_events/dates" -> StubServer.Reply(200, mapOf("dates" to days.toList()))
            method == "GET" && path == "event_sessions" ->
                StubServer.Reply(200, mapOf("event_sessions" to synchronized(sessions) { sessions.values.toList() }.map { sessionFor(it, user) }))
            method == "GET" && path == "user_agendas" -> StubServer.Reply(200, mapOf("user_agenda_items" to agendaOf(user)))
            sessionPath != null -> {
                val id = sessionPath.groupValues[1].toInt()
                val session = sessions[id] ?: return StubServer.Reply(404, mapOf("message" to "Session not found"))
                when {
                    method == "GET" && sessionPath.groupValues[2].isEmpty() ->
                        StubServer.Reply(200, mapOf("event_session" to sessionFor(session, user, withSpeakers = true), "success" to true))
                    method == "POST" && sessionPath.groupValues[2].isNotEmpty() -> {
                        val schedule = scheduleOf(user)
                        if (!schedule.remove(id)) schedule.add(id)
                        StubServer.Reply(200, mapOf("event_session" to sessionFor(session, user)))
                    }
                    else -> null
                }
            }
            method == "GET" && path == "session_speakers" -> {
                val name = query["name"].orEmpty()
                val all = synchronized(speakers) { speakers.values.toList() }
                    .filter { name.isEmpty() || (it["name"] as String).contains(name, ignoreCase = true) }
                val page = query["page"]?.toIntOrNull() ?: 1
                val items = query["items"]?.toIntOrNull() ?: all.size
                val shown = if (page < 1 || items < 1) all else all.drop((page - 1) * items).take(items)
                StubServer.Reply(200, mapOf("session_speakers" to shown.map { speakerFor(it, user) }))
            }
            method == "GET" && path == "session_speakers/favorites" -> StubServer.Reply(200, mapOf("session_speakers" to
                favoriteSpeakers[user].orEmpty().mapNotNull { speakers[it] }.map { speakerFor(it, user) }))
            speakerPath != null -> {
                val id = speakerPath.groupValues[1].toInt()
                val speaker = speakers[id] ?: return StubServer.Reply(404, mapOf("message" to "Speaker not found"))
                when {
                    method == "GET" && speakerPath.groupValues[2].isEmpty() -> StubServer.Reply(200, mapOf("session_speaker" to speakerFor(speaker, user)))
                    method == "POST" && speakerPath.groupValues[2].isNotEmpty() -> {
                        val favorites = favoriteSpeakers.getOrPut(user) { Collections.synchronizedSet(mutableSetOf()) }
                        if (!favorites.remove(id)) favorites.add(id)
                        StubServer.Reply(200, mapOf("session_speaker" to speakerFor(speaker, user)))
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
}
