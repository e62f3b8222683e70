// Stand-in for Amazon S3 (the real service can't be had here): a small HTTPS server on this machine
// that keeps the objects put into it in memory, by bucket and key, and serves them back. One runs per
// JVM, started on first use. The app's S3 client reaches it through the AWS SDK's own regions-file
// override (the system property com.amazonaws.regions.RegionUtils.fileOverride, read once when the
// SDK first looks a region up): the file written here names this server as the s3 endpoint of the
// regions. Its certificate is self-signed (made with the JDK's keytool) and trusted by this JVM's
// default HTTPS connections, as a device would trust an installed one.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.KeyStore
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

object S3StandIn {
    private const val PASSWORD = "stand-in"
    private val REGIONS = listOf("us-east-1", "us-east-2", "us-west-1", "us-west-2", "eu-west-1", "eu-central-1")

    /** The objects stored, by "bucket/key". */
    val objects = ConcurrentHashMap<String, ByteArray>()

    private val server: HttpsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Where the objects are served: https://127.0.0.1:<port>. */
    val endpoint: String

    init {
        val store = File(Files.createTempDirectory("s3-stand-in").toFile(), "key.p12")
        ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "s3",
            "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
            "-storetype", "PKCS12", "-keystore", store.path, "-storepass", PASSWORD, "-keypass", PASSWORD)
            .redirectErrorStream(true).start().apply { inputStream.readBytes() }.waitFor()
        val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val tls = SSLContext.getInstance("TLS")
        tls.init(
            KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, PASSWORD.toCharArray()) }.keyManagers,
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }.trustManagers,
            null,
        )
        server.httpsConfigurator = HttpsConfigurator(tls)
        server.createContext("/") { handle(it) }
        server.start()
        endpoint = "https://127.0.0.1:${server.address.port}"
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        val regions = File(store.parentFile, "regions.xml")
        regions.writeText(
            "<XmlFile><Regions>" + REGIONS.joinToString("") { region ->
                "<Region><Name>$region</Name><Endpoint><ServiceName>s3</ServiceName><Http>false</Http>" +
                    "<Https>true</Https><Hostname>127.0.0.1:${server.address.port}</Hostname></Endpoint></Region>"
            } + "</Regions></XmlFile>"
        )
        System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", regions.path)
    }

    /** Path-style addressing (the endpoint is an IP address): /<bucket>/<key>. */
    private fun handle(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/")
        val body = exchange.requestBody.readBytes()
        val (code, reply) = when (exchange.requestMethod) {
            "PUT" -> {
                objects[name] = body
                // S3 answers a put with the object's MD5 as its ETag, which the client checks.
                val md5 = MessageDigest.getInstance("MD5").digest(body).joinToString("") { "%02x".format(it) }
                exchange.responseHeaders.add("ETag", "\"$md5\"")
                200 to ByteArray(0)
            }
            "GET" -> objects[name]?.let { 200 to it } ?: (404 to ByteArray(0))
            "HEAD" -> (if (objects.containsKey(name)) 200 else 404) to ByteArray(0)
            else -> 405 to ByteArray(0)
        }
        exchange.sendResponseHeaders(code, if (reply.isEmpty()) -1 else reply.size.toLong())
        if (reply.isNotEmpty()) exchange.responseBody.use { it.write(reply) } else exchange.close()
    }
}
