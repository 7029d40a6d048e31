/*
 * Backend replacement server: a small working stand-in for the app's REST backend (ru.melrero.api), for the
 * tests and the start command. It keeps its state in memory (BackendState) and computes each answer from the
 * requests. The app reaches it through its settings: a cleartext Real environment, and the JVM's
 * http.proxyHost=127.0.0.1 / http.proxyPort=<port>, so requests arrive in proxy form
 * ("GET http://staging.example/api/v2/auth/me") and are routed on host and path (Routes).
 * Each area adds its routes in its own file; list a new area in the routes below.
 */
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class BackendServer(val state: BackendState = BackendState(), port: Int = 0) : AutoCloseable {

    private val routes = Routes().apply {
        accounts(state)
        overview(state)
        notifications(state)
        features(state)
    }

    /** Gets one line per request ("GET staging.example/api/v2/auth/me -> 200") when set. */
    var log: ((String) -> Unit)? = null

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { serve(it) }
    }

    val port: Int get() = http.address.port

    fun start(): BackendServer = apply { http.start() }

    fun stop() = http.stop(0)

    override fun close() = stop()

    private fun serve(exchange: HttpExchange) {
        exchange.use {
            val call = callOf(exchange)
            val reply = try {
                synchronized(state) { routes.handle(call) }
            } catch (failure: Failure) {
                failure.reply()
            } catch (e: Exception) {
                Failure(500, "Ошибка сервера: $e").reply()
            }
            log?.invoke("${call.method} ${call.host}/${call.path} -> ${reply.status}")
            val bytes = reply.body?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            if (reply.body != null) exchange.responseHeaders.add("Content-Type", reply.contentType)
            exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
        }
    }

    private fun callOf(exchange: HttpExchange): Call {
        val uri = exchange.requestURI
        // Proxy form carries the host in the request line; origin form only in the Host header.
        val host = (uri.host ?: exchange.requestHeaders.getFirst("Host").orEmpty().substringBefore(':')).lowercase()
        return Call(
            method = exchange.requestMethod.uppercase(),
            host = host,
            path = uri.path.orEmpty().removePrefix("/"),
            query = parseQuery(uri.rawQuery),
            headers = exchange.requestHeaders,
            body = exchange.requestBody.readAllBytes(),
        )
    }
}

/** Starts the server on the port given (or a free one) and runs until the process is stopped. */
fun main(args: Array<String>) {
    val server = BackendServer(port = args.firstOrNull()?.toInt() ?: 0)
    server.log = { System.err.println(it) }
    server.start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("Backend replacement server on 127.0.0.1:${server.port} (app JVM: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=${server.port})")
    Thread.currentThread().join()
}
