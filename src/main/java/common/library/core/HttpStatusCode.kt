/*
 * Wraps an integer HTTP status code with an optional description and classifies it by its hundreds
 * digit. Each companion constant is created through define, which registers it in Predefined. The
 * of function looks a code up there first and otherwise builds an undescribed instance. The debug
 * string shows the code, followed by the description when one is present.
 */
package common.library.core

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.value.wrapped.WrappedCompatValue

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

/**
 * The constructor is private, so instances come only from define or of. The Int value is held and
 * unwrapped by WrappedCompatValue.
 */
public class HttpStatusCode private constructor(
    value: Int, public val description: String? = null
): WrappedCompatValue<Int, HttpStatusCode>(value) {

    /**
     * Integer division yields the class digit, e.g. 404 / 100 = 4 and 199 / 100 = 1. Codes outside
     * 100..599 pass none of these checks.
     */
    public fun isInfo(): Boolean = (value / 100) == 1

    public fun isSuccess(): Boolean = (value / 100) == 2

    public fun isRedirection(): Boolean = (value / 100) == 3

    public fun isClientError(): Boolean = (value / 100) == 4

    public fun isServerError(): Boolean = (value / 100) == 5

    /**
     * True for any 4xx or 5xx code, including undescribed codes returned by of.
     */
    public fun isError(): Boolean = isClientError() || isServerError()

    /**
     * Gives, for example, "404 Not Found" for a predefined code and just "299" for of(299).
     */
    override fun internalToString(): String {
        return formatDebugSingle(
            DebugRepresentation.Compact,
            if (description != null) "$value $description" else value.toString()
        )
    }

    /**
     * The constants initialize in declaration order, and each define call appends to Predefined,
     * so the registry is complete once the companion has initialized.
     */
    public companion object {

        // Информационные (значения ниже 200)
        public val continue100: HttpStatusCode = define(100, "Continue")
        public val switchingProtocols101: HttpStatusCode = define(101, "Switching Protocols")
        public val processing102: HttpStatusCode = define(102, "Processing")
        public val earlyHints103: HttpStatusCode = define(103, "Early Hints")

        // Успешные запросы (200 <= <...> < 300)
        public val ok200: HttpStatusCode = define(200, "OK")
        public val created201: HttpStatusCode = define(201, "Created")
        public val accepted202: HttpStatusCode = define(202, "Accepted")
        public val nonAuthoritativeInformation203: HttpStatusCode = define(203, "Non-Authoritative Information")
        public val noContent204: HttpStatusCode = define(204, "No Content")
        public val resetContent205: HttpStatusCode = define(205, "Reset Content")
        public val partialContent206: HttpStatusCode = define(206, "Partial Content")

        // Перенаправления (300 <= <...> < 400)
        public val multipleChoices300: HttpStatusCode = define(300, "Multiple Choices")
        public val movedPermanently301: HttpStatusCode = define(301, "Moved Permanently")
        public val found302: HttpStatusCode = define(302, "Found")
        public val seeOther303: HttpStatusCode = define(303, "See Other")
        public val notModified304: HttpStatusCode = define(304, "Not Modified")
        public val useProxy305: HttpStatusCode = define(305, "Use Proxy")
        public val switchProxy306: HttpStatusCode = define(306, "Switch Proxy")
        public val temporaryRedirect307: HttpStatusCode = define(307, "Temporary Redirect")
        public val permanentRedirect308: HttpStatusCode = define(308, "Permanent Redirect")

        // Клиентские ошибки (400 <= <...> < 500)
        public val badRequest400: HttpStatusCode = define(400, "Bad Request")
        public val unauthorized401: HttpStatusCode = define(401, "Unauthorized")
        public val paymentRequired402: HttpStatusCode = define(402, "Payment Required")
        public val forbidden403: HttpStatusCode = define(403, "Forbidden")
        public val notFound404: HttpStatusCode = define(404, "Not Found")
        public val methodNotAllowed405: HttpStatusCode = define(405, "Method Not Allowed")
        public val notAcceptable406: HttpStatusCode = define(406, "Not Acceptable")
        public val proxyAuthenticationRequired407: HttpStatusCode = define(407, "Proxy Authentication Required")
        public val clientTimeout408: HttpStatusCode = define(408, "Request Timeout")
        public val conflict409: HttpStatusCode = define(409, "Conflict")
        public val gone410: HttpStatusCode = define(410, "Gone")
        public val lengthRequired411: HttpStatusCode = define(411, "Length Required")
        public val preconditionFailed412: HttpStatusCode = define(412, "Precondition Failed")
        public val payloadTooLarge413: HttpStatusCode = define(413, "Payload Too Large")
        public val uriTooLong414: HttpStatusCode = define(414, "URI Too Long")
        public val unsupportedMediaType415: HttpStatusCode = define(415, "Unsupported Media Type")

        public val unprocessableEntity422: HttpStatusCode = define(422, "Unprocessable Entity")

        // Серверные ошибки (500 <= <...> < 600)
        public val internalServerError500: HttpStatusCode = define(500, "Internal Server Error")
        public val notImplemented501: HttpStatusCode = define(501, "Not Implemented")
        public val badGateway502: HttpStatusCode = define(502, "Bad Gateway")
        public val serviceUnavailable503: HttpStatusCode = define(503, "Service Unavailable")
        public val gatewayTimeout504: HttpStatusCode = define(504, "Gateway Timeout")
        public val httpVersionNotSupported505: HttpStatusCode = define(505, "HTTP Version Not Supported")

        // Кастомные коды ошибок
        public val custom523: HttpStatusCode = define(523, "Some error occurred")
        public val custom410: HttpStatusCode = define(410, "Account Disabled")

        /**
         * Every named constant passes through here, while codes built by of are never registered.
         */
        private fun define(code: Int, description: String): HttpStatusCode {
            return HttpStatusCode(code, description).also(Predefined::add)
        }

        /**
         * Calling of first initializes the companion, so every constant is registered before the
         * lookup. An unknown code gets a new instance with a null description on each call, so
         * of(299) called twice returns two separate objects.
         */
        public fun of(code: Int): HttpStatusCode = Predefined[code] ?: HttpStatusCode(code)

    }

    private object Predefined {

        /**
         * On each add this is replaced by the new set that add returns; the previous set is left
         * unchanged.
         */
        var collection: PersistentSet<HttpStatusCode> = persistentSetOf()

        /**
         * Scans linearly and compares the unwrapped Int. Returns the first match in the set's
         * iteration order, or null.
         */
        operator fun get(code: Int): HttpStatusCode? {
            return collection.firstOrNull { it.unwrap() == code }
        }

        fun add(value: HttpStatusCode) {
            collection = collection.add(value)
        }

    }

}
