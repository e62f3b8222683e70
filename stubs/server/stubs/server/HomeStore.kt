// Stand-in for the backend's home feed (part of stubs/server): recommended sessions, partners and sponsors,
// each a list on its own in-memory store that the tests fill, answered in pages as the app asks (the home's
// speakers, investors and recommended exhibitors are the agenda's and the networking part's).
package stubs.server

import java.util.Collections

class HomeStore {
    /** Each list in the order added, the way the server keeps them. */
    val recommendedSessions: MutableList<Json> = Collections.synchronizedList(mutableListOf())
    val partners: MutableList<Json> = Collections.synchronizedList(mutableListOf())
    val sponsors: MutableList<Json> = Collections.synchronizedList(mutableListOf())

    /** Requests ("GET path") the server fails (a server error, 500), as the agenda's store does. */
    val failing: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    fun addSession(id: Int, name: String, fields: Map<String, Any?> = emptyMap()) =
        recommendedSessions.add(mutableMapOf<String, Any?>("id" to id, "name" to name, "is_in_my_agenda" to false).apply { putAll(fields) })

    fun addPartner(id: Int, title: String, rank: Int, website: String? = null) =
        partners.add(mutableMapOf("id" to id, "title" to title, "rank" to rank, "website" to website, "logo" to null))

    fun addSponsor(id: Int, title: String, rank: Int, website: String? = null) =
        sponsors.add(mutableMapOf("id" to id, "title" to title, "rank" to rank, "website" to website, "logo" to null))

    /** A page of [list]: [page] counts from 1 with [items] a page; page -1 (or none) is the whole list. */
    private fun page(list: MutableList<Json>, query: Map<String, String>): List<Json> {
        val all = synchronized(list) { list.toList() }
        val page = query["page"]?.toIntOrNull() ?: -1
        if (page < 1) return all
        val items = query["items"]?.toIntOrNull() ?: 20
        return all.drop((page - 1) * items).take(items)
    }

    /** The home's endpoints; null for a request that is none of them. All need a signed-in user. */
    internal fun route(method: String, path: String, userId: Int?, query: Map<String, String>): StubServer.Reply? {
        if (method != "GET") return null
        if ("$method $path" in failing) return StubServer.Reply(500, mapOf("message" to "Server error"))
        val body: Map<String, Any?> = when (path) {
            "event_sessions/recommendations" -> mapOf("event_sessions" to page(recommendedSessions, query))
            "partners" -> mapOf("partners" to page(partners, query))
            "sponsors" -> mapOf("sponsors" to page(sponsors, query))
            else -> return null
        }
        if (userId == null) return StubServer.Reply(401, mapOf("message" to "Unauthenticated."))
        return StubServer.Reply(200, body)
    }
}
