// The chat side of the backend stand-in (see StubServer.kt), and stand-ins for two outside services the
// chat calls, served by the same local server: FCM's v1 send endpoint (records each push it is sent) and
// an S3 bucket (stores each upload on this machine and serves it back). The chat's threads and users live
// in the Realtime Database stand-in's tree (com.google.firebase.database), which the backend writes as the
// real one does: a started chat's thread node and each chat user's node (name, image, locale, type, devices).
package stubs.server

import com.google.firebase.database.FirebaseDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ChatStore(private val server: StubServer) {
    private val adapter = Moshi.Builder().build()
        .adapter<Map<String, Any?>>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val tree get() = FirebaseDatabase.getInstance().reference.child("production")

    /** The OAuth access tokens handed out for FCM (GET firebase/oauth_token); FCM takes only these. */
    val accessTokens: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Every push FCM was sent, as the "message" object of the request (notification, data, token). */
    val pushes: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    /** The S3 stand-in's objects by key ("bucket/path"), and the AWS keys it accepts (GET aws/credentials). */
    val uploads = ConcurrentHashMap<String, ByteArray>()
    val awsKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Where the app is to send pushes (the "techne.fcm.send_url" setting) and its S3 endpoint. */
    val fcmSendUrl get() = "${server.origin}/fcm/v1/projects/techne-summit/messages:send"
    val s3Endpoint get() = server.origin

    fun attach(http: HttpServer) {
        http.createContext("/fcm/") { exchange -> fcm(exchange) }
        http.createContext("/") { exchange -> s3(exchange) }
    }

    /**
     * Writes the user of [token] (from addUser) to the chat's users node, as the backend does for each
     * member: [devices] are the FCM tokens of the user's devices, by device id.
     */
    fun publishUser(token: String, locale: String = "en", image: String = "", devices: Map<String, String> = emptyMap()): Long {
        val user = server.users.getValue(server.tokens.getValue(token))
        val id = (user["id"] as Int).toLong()
        tree.child("users").child(id.toString()).setValue(mapOf("id" to id, "name" to user["name"], "image" to image,
            "locale" to locale, "type" to "USER", "devices" to devices))
        return id
    }

    internal fun route(method: String, path: String, userId: Int?): StubServer.Reply? {
        if (method == "GET" && path == "firebase/oauth_token") {
            // A short-lived token FCM's stand-in accepts.
            userId ?: return StubServer.Reply(401, mapOf("message" to "Unauthenticated."))
            val token = "ya29." + UUID.randomUUID()
            accessTokens += token
            return StubServer.Reply(200, mapOf("access_token" to token))
        }
        if (method == "GET" && path == "aws/credentials") {
            userId ?: return StubServer.Reply(401, mapOf("message" to "Unauthenticated."))
            val key = "AKIA" + UUID.randomUUID().toString().replace("-", "").take(16).uppercase()
            awsKeys += key
            return StubServer.Reply(200, mapOf("result" to mapOf("access_key" to key, "secret_access_key" to UUID.randomUUID().toString())))
        }
        val match = Regex("users/(\\d+)/initiate_chat").matchEntire(path)?.takeIf { method == "GET" } ?: return null
        // The thread of the signed-in user and the member: the one they share, else a new one (no message yet).
        userId ?: return StubServer.Reply(401, mapOf("message" to "Unauthenticated."))
        val other = match.groupValues[1].toLong()
        if (server.users[other.toInt()] == null) return StubServer.Reply(404, mapOf("message" to "User not found"))
        val pair = setOf(userId.toLong(), other)
        val threads = tree.child("threads").get().result.children
        val existing = threads.firstOrNull { (it.value as? Map<*, *>)?.get("participants").let { p -> p is List<*> && p.toSet() == pair } }
        val id = existing?.key ?: tree.child("threads").push().key!!.also { id ->
            tree.child("threads").child(id).setValue(mapOf("id" to id, "participants" to listOf(userId.toLong(), other),
                "un_seen" to emptyList<Long>(), "last_message" to "", "last_message_time" to 0L))
        }
        return StubServer.Reply(200, mapOf("thread_id" to id))
    }

    /** FCM v1 send: a known access token is required; the message is recorded and named. */
    private fun fcm(exchange: HttpExchange) {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val body = adapter.fromJson(exchange.requestBody.readBytes().decodeToString()) ?: emptyMap()
        val message = body["message"] as? Map<String, Any?>
        val (code, reply) = when {
            token !in accessTokens -> 401 to mapOf("error" to mapOf("code" to 401, "status" to "UNAUTHENTICATED"))
            message?.get("token") !is String || (message["token"] as String).isEmpty() ->
                400 to mapOf("error" to mapOf("code" to 400, "status" to "INVALID_ARGUMENT"))
            else -> {
                pushes += message
                200 to mapOf("name" to "projects/techne-summit/messages/${pushes.size}")
            }
        }
        val bytes = adapter.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * S3 (path-style, "/bucket/key"): PUT stores an object (signed with a known access key; a streamed,
     * chunk-signed body is read as its chunks), GET serves it back.
     */
    private fun s3(exchange: HttpExchange) {
        val key = exchange.requestURI.path.removePrefix("/")
        val credential = exchange.requestHeaders.getFirst("Authorization")?.substringAfter("Credential=", "")?.substringBefore('/')
        val (code, bytes) = when (exchange.requestMethod) {
            "PUT" -> if (credential in awsKeys) {
                val body = exchange.requestBody.readBytes()
                val chunked = exchange.requestHeaders.getFirst("x-amz-content-sha256")?.startsWith("STREAMING-") == true
                uploads[key] = if (chunked) unchunk(body) else body
                200 to ByteArray(0)
            } else 403 to "<Error><Code>InvalidAccessKeyId</Code></Error>".toByteArray()
            "GET" -> uploads[key]?.let { 200 to it } ?: (404 to "<Error><Code>NoSuchKey</Code></Error>".toByteArray())
            else -> 405 to ByteArray(0)
        }
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The data of an aws-chunked body: "<hex size>;chunk-signature=...\r\n<data>\r\n", up to a chunk of size 0. */
    private fun unchunk(body: ByteArray): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        var at = 0
        while (at < body.size) {
            val lineEnd = (at until body.size - 1).first { body[it] == '\r'.code.toByte() && body[it + 1] == '\n'.code.toByte() }
            val size = String(body, at, lineEnd - at).substringBefore(';').trim().toInt(16)
            if (size == 0) break
            out.write(body, lineEnd + 2, size)
            at = lineEnd + 2 + size + 2
        }
        return out.toByteArray()
    }
}
