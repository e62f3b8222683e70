// Stand-in for the backend's home feed (part of stubs/server): recommended sessions, partners, sponsors,
// investors and recommended exhibitors, each a list on its own in-memory store that the tests fill, answered in pages as the app asks.
package stubs.server

import java.util.Collections

class HomeStore {
    /** Each list in the order added, the way the server keeps them. */
    val recommendedSessions: MutableList<Json> = Collections.synchronizedList(mutableListOf())
    val partners: MutableList<Json> = Collections.synchronizedList(mutableListOf())
    val sponsors: MutableList<Json> = Collections.synchronizedList(mutableListOf())
    val investors: MutableList<Json> = Collections.synchronizedList(mutableListOf())
    val exhibitors: MutableList<Json> = Collections.synchronizedList(mutableListOf())

    /** The directory filter whose list the investors' "see more" opens. */
    var investorsFilter: Json? = null

    fun addSession(id: Int, name: String, fields: Map<String, Any?> = emptyMap()) =
        recommendedSessions.add(mutableMapOf<String, Any?>("id" to id, "name" to name, "is_in_my_agenda" to false).apply { putAll(fields) })

    fun addPartner(id: Int, title: String, rank: Int, website: String? = null) =
        partners.add(mutableMapOf("id" to id, "title" to title, "rank" to rank, "website" to website, "logo" to null))

    fun addSponsor(id: Int, title: String, rank: Int, website: String? = null) =
        sponsors.add(mutableMapOf("id" to id, "title" to title, "rank" to rank, "website" to website, "logo" to null))

    fun addInvestor(id: Int, name: String, fields: Map<String, Any?> = emptyMap()) =
        investors.add(mutableMapOf<String, Any?>("id" to id, "name" to name).apply { putAll(fields) })

    fun addExhibitor(id: Int, companyName: String) =
        exhibitors.add(mutableMapOf("id" to id, "company_name" to companyName))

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
        val body: Map<String, Any?> = when (path) {
            "event_sessions/recommendations" -> mapOf("event_sessions" to page(recommendedSessions, query))
            "partners" -> mapOf("partners" to page(partners, query))
            "sponsors" -> mapOf("sponsors" to page(sponsors, query))
            "bravano/recommendations" -> mapOf("bravano" to page(exhibitors, query))
            // The users list is the directory's; only its investors' page is the home's.
            "users" -> if (query["is_investor"] == "true") mapOf("users" to page(investors, query), "filter_option" to investorsFilter) else return null
            else -> return null
        }
        if (userId == null) return StubServer.Reply(401, mapOf("message" to "Unauthenticated."))
        return StubServer.Reply(200, body)
    }
}
