// The backend's AWS credentials endpoint, for the stub server: GET aws/credentials gives a signed-in
// user the keys the app's S3 uploads are signed with (the S3 stand-in, S3StandIn, takes any keys).
package stubs.server

internal class AwsStore {
    /** The users (ids) given credentials, in order. */
    val issued: MutableList<Int> = java.util.Collections.synchronizedList(mutableListOf())

    fun route(method: String, path: String, userId: Int?): StubServer.Reply? = when ("$method $path") {
        "GET aws/credentials" -> if (userId == null) StubServer.Reply(401, mapOf("message" to "Unauthenticated.")) else {
            issued += userId
            StubServer.Reply(200, mapOf("success" to true, "result" to mapOf("access_key" to "STANDIN$userId", "secret_access_key" to "stand-in-secret-$userId")))
        }
        else -> null
    }
}
