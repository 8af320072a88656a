// Stand-in for the FCM legacy send endpoint (POST /fcm/send, a push service that can't be had here): it
// takes the sends the app's MessagePusher posts, on 127.0.0.1, checks the server key header and keeps
// each message it receives; it delivers nothing to devices (see README).
package school.push

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class PushServer(port: Int = 0) {

    /** The messages received, in order: {"to": "/topics/..", "data": {..}}. */
    val received = ArrayList<JsonObject>()
    private var nextId = 1L
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    fun start(): PushServer {
        http.createContext("/fcm/send") { exchange ->
            val key = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("key=")
            val (code, answer) = if (key.isNullOrEmpty() || key == "null") {
                401 to "Unauthorized"
            } else {
                val message = JsonParser.parseString(exchange.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                synchronized(received) {
                    received.add(message)
                    200 to "{\"message_id\":${nextId++}}"
                }
            }
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    /** The messages received so far for a topic. */
    fun sentTo(topic: String): List<JsonObject> = synchronized(received) { received.filter { it.get("to")?.asString == "/topics/$topic" } }
}
