/*
 * Backend replacement server, https side: a proxy port for the JVM's https.proxyHost/https.proxyPort. It takes
 * the CONNECT of an https request (the app's absolute https URLs, e.g. the address suggestions), ends the TLS
 * with a certificate of its own (made once per JVM with the JDK's keytool) and passes the plain HTTP on to the
 * server, which routes it on its Host header. The app's JVM trusts that certificate through
 * javax.net.ssl.trustStore = trustStore (see BackendServer.jvmProperties).
 */
package stubs.server

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.nio.file.Path
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

class HttpsProxy(private val plainPort: Int) : AutoCloseable {

    private val listener = ServerSocket(0, 50, InetAddress.getLoopbackAddress())

    val port: Int get() = listener.localPort

    val trustStore: Path get() = keys.trustStore

    init {
        thread(isDaemon = true, name = "backend-https-proxy") {
            while (!listener.isClosed) {
                val client = runCatching { listener.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { tunnel(client) }; client.close() }
            }
        }
    }

    override fun close() = listener.close()

    private fun tunnel(client: Socket) {
        val head = readHead(client.getInputStream())
        val target = head.substringBefore("\r\n").split(' ').takeIf { it.size >= 2 && it[0] == "CONNECT" }?.get(1)
        if (target == null) {
            client.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".toByteArray())
            return
        }
        client.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        val (host, targetPort) = target.substringBefore(':') to (target.substringAfter(':').toIntOrNull() ?: 443)
        val tls = keys.context.socketFactory.createSocket(client, host, targetPort, true) as SSLSocket
        tls.useClientMode = false
        tls.startHandshake()
        Socket(InetAddress.getLoopbackAddress(), plainPort).use { server ->
            val back = thread(isDaemon = true) { pump(server.getInputStream(), tls.getOutputStream()) { tls.close() } }
            pump(tls.getInputStream(), server.getOutputStream()) { server.shutdownOutput() }
            back.join()
        }
    }

    /** The CONNECT request up to its blank line, read byte by byte so the TLS that follows stays unread. */
    private fun readHead(input: InputStream): String {
        val head = ByteArrayOutputStream()
        while (!head.toString(Charsets.ISO_8859_1).endsWith("\r\n\r\n")) {
            val next = input.read()
            if (next < 0 || head.size() > 16_384) break
            head.write(next)
        }
        return head.toString(Charsets.ISO_8859_1)
    }

    private fun pump(from: InputStream, to: OutputStream, done: () -> Unit) {
        runCatching { from.transferTo(to); to.flush() }
        runCatching(done)
    }

    /** The proxy's key, its certificate as a trust store, and the TLS context serving it. */
    private class Keys {
        val dir: Path = Files.createTempDirectory("backend-https")
        val trustStore: Path = dir.resolve("trust.p12")
        val context: SSLContext

        init {
            val keyStorePath = dir.resolve("key.p12")
            listOf(dir, keyStorePath, trustStore).forEach { it.toFile().deleteOnExit() }
            val keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString()
            val exit = ProcessBuilder(
                keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=Backend replacement", "-ext", "SAN=dns:${HOSTS.joinToString(",dns:")}",
                "-keystore", keyStorePath.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD,
            ).redirectErrorStream(true).start().also { it.inputStream.readAllBytes() }.waitFor()
            check(exit == 0) { "keytool failed ($exit)" }
            val keyStore = KeyStore.getInstance("PKCS12").apply { Files.newInputStream(keyStorePath).use { load(it, PASSWORD.toCharArray()) } }
            KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setCertificateEntry("backend", keyStore.getCertificate("backend"))
                Files.newOutputStream(trustStore).use { store(it, PASSWORD.toCharArray()) }
            }
            // The JVM's first TLS provider: the JDK's, or Conscrypt where Robolectric puts it first (the JDK's
            // then fails to start).
            context = SSLContext.getInstance("TLS")
            val keyManagers = KeyManagerFactory.getInstance("PKIX", context.provider).apply { init(keyStore, PASSWORD.toCharArray()) }.keyManagers
            context.init(keyManagers, null, null)
        }
    }

    companion object {
        const val PASSWORD = "backend"

        /** The https hosts the app calls by absolute URL. */
        val HOSTS = listOf("suggestions.dadata.ru", "volunteers.example")

        private val keys by lazy { Keys() }
    }
}
