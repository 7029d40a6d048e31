/*
 * Backend replacement server: a small working stand-in for the app's REST backend (ru.melrero.api), for the
 * tests and the start command. It keeps its state in memory (BackendState) and computes each answer from the
 * requests. The app reaches it through its settings: a cleartext Real environment, and the JVM's
 * http.proxyHost=127.0.0.1 / http.proxyPort=<port>, so requests arrive in proxy form
 * ("GET http://staging.example/api/v2/auth/me") and are routed on host and path (Routes). The few absolute
 * https URLs go through HttpsProxy (https.proxyHost/https.proxyPort and a trust store; jvmProperties()).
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
        addresses(state)
        overview(state)
        notifications(state)
        features(state)
        targetedHelp(state)
        centers(state)
        knowledgeBase(state)
        organizations(state)
        organizerProfile(state)
        posts(state)
        search(state)
        crm(state)
        events(state)
        images(state)
        requests(state)
        vacancies(state)
        profile(state)
        profileEdit(state)
    }

    /** Gets one line per request ("GET staging.example/api/v2/auth/me -> 200") when set. */
    var log: ((String) -> Unit)? = null

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        createContext("/") { serve(it) }
    }

    val port: Int get() = http.address.port

    private val httpsLazy = lazy { HttpsProxy(this.port) }

    /** The https proxy, started on first use. */
    val https: HttpsProxy by httpsLazy

    fun start(): BackendServer = apply { http.start() }

    fun stop() {
        if (httpsLazy.isInitialized()) https.close()
        http.stop(0)
    }

    /** The JVM settings that send the app's http and https requests here (System.setProperty each, or -D). */
    fun jvmProperties(): Map<String, String> = mapOf(
        "http.proxyHost" to "127.0.0.1",
        "http.proxyPort" to port.toString(),
        "https.proxyHost" to "127.0.0.1",
        "https.proxyPort" to https.port.toString(),
        "javax.net.ssl.trustStore" to https.trustStore.toString(),
        "javax.net.ssl.trustStorePassword" to HttpsProxy.PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12",
    )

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
            val bytes = reply.bytes ?: reply.body?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
            reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
            if (reply.body != null || reply.bytes != null) exchange.responseHeaders.add("Content-Type", reply.contentType)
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
    println("Backend replacement server on 127.0.0.1:${server.port}; app JVM settings:")
    println(server.jvmProperties().entries.joinToString(" ") { "-D${it.key}=${it.value}" })
    Thread.currentThread().join()
}
