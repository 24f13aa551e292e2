// Stand-in for the routes server (https://routes-api.example), which can't be had here. On 127.0.0.1 and a free
// port, GET /real?app=<package>&uuid=<token> answers that app's routes from the table it is given, as JSON
// {"status", "home", "track"}, and {"status": false} for an app it doesn't know. It keeps each query it saw.
package stubs.routes

import com.fensavia.caffeinekick.entity.RoutesData
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class RoutesServer(private val routes: Map<String, RoutesData>) : AutoCloseable {
    val queries = mutableListOf<Map<String, String>>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url: String
        get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/real") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            synchronized(queries) { queries.add(query) }
            val body = Gson().toJson(routes[query["app"]] ?: mapOf("status" to false)).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
