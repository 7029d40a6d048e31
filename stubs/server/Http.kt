/*
 * Backend replacement server (stand-in for the app's REST backend): one request and its reply as the
 * route handlers see them, and the error shape the app parses (common.library.api.response.HintErrorResponse:
 * "hint", "violations" with "propertyPath" and "message").
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

class Call(
    val method: String,
    /** Lower-case host the request was meant for, without the port. */
    val host: String,
    /** Decoded path without the leading slash, e.g. "api/v2/auth/me". */
    val path: String,
    val query: Map<String, List<String>>,
    private val headers: Map<String, List<String>>,
    val body: ByteArray,
) {
    /** The {name} parts of the route pattern this call matched. */
    var pathParams: Map<String, String> = emptyMap()
        internal set

    fun header(name: String): String? =
        headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    /** The token of an "Authorization: Bearer …" header, or null. */
    fun bearer(): String? =
        header("Authorization")?.trim()?.split(Regex("\\s+"))?.lastOrNull()?.takeIf { it.isNotEmpty() && it != "null" }

    fun path(name: String): String = pathParams.getValue(name)

    fun pathLong(name: String): Long =
        path(name).toLongOrNull() ?: throw Failure(404, "Не найдено")

    /** Every value of a query parameter, sent as name or name[]. */
    fun params(name: String): List<String> = query[name].orEmpty() + query["$name[]"].orEmpty()

    fun param(name: String): String? = params(name).firstOrNull()

    fun intParam(name: String): Int? = param(name)?.toIntOrNull()

    fun flag(name: String): Boolean? = when (param(name)?.lowercase()) {
        null -> null
        "1", "true" -> true
        else -> false
    }

    fun text(): String = String(body, StandardCharsets.UTF_8)

    fun json(): JsonObject =
        text().takeIf { it.isNotBlank() }
            ?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
            ?.takeIf { it.isJsonObject }
            ?.asJsonObject
            ?: throw Failure(400, "Некорректный запрос")

    fun form(): Map<String, String> = parseQuery(text()).mapValues { it.value.first() }

    /** "http://staging.example" for links that point back at this server under the host the app used. */
    fun origin(): String = "http://$host"
}

class Reply(
    val status: Int,
    val body: String? = null,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
    /** A binary body (an image, a document), sent instead of body. */
    val bytes: ByteArray? = null,
)

fun ok(body: Any?): Reply = Reply(200, gson.toJson(body))

fun created(body: Any?): Reply = Reply(201, gson.toJson(body))

fun noContent(): Reply = Reply(204)

fun html(body: String): Reply = Reply(200, "<!DOCTYPE html><html><body>$body</body></html>", "text/html; charset=utf-8")

fun redirect(location: String): Reply = Reply(302, "", "text/plain", mapOf("Location" to location))

/**
 * Thrown by a handler to answer with an error. violations are (propertyPath, message) pairs; extra
 * fields go into the body next to them.
 */
class Failure(
    val status: Int,
    override val message: String,
    val violations: List<Pair<String, String>> = emptyList(),
    val extra: JsonObject = JsonObject(),
) : RuntimeException(message) {

    fun reply(): Reply {
        val body = extra.deepCopy()
        body.addProperty("hint", message)
        if (violations.isNotEmpty()) {
            body.add("violations", JsonArray().apply {
                violations.forEach { (path, text) ->
                    add(JsonObject().apply {
                        addProperty("propertyPath", path)
                        addProperty("message", text)
                    })
                }
            })
        }
        return Reply(status, gson.toJson(body))
    }
}

/** One (propertyPath, message) violation as a 400. */
fun invalid(propertyPath: String, message: String): Failure = Failure(400, message, listOf(propertyPath to message))

fun parseQuery(raw: String?): Map<String, List<String>> =
    raw.orEmpty().split('&').filter { it.isNotEmpty() }.map { pair ->
        val name = pair.substringBefore('=')
        val value = if ('=' in pair) pair.substringAfter('=') else ""
        decode(name) to decode(value)
    }.groupBy({ it.first }, { it.second })

private fun decode(text: String): String = URLDecoder.decode(text, StandardCharsets.UTF_8)

fun JsonObject.string(name: String): String? =
    get(name)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject

fun jsonArrayOf(items: Iterable<JsonElement>): JsonArray = JsonArray().apply { items.forEach { add(it) } }

/**
 * One page of a list as ru.melrero.api.global.ResponseMetaData ("data", "meta" with "totalItems" and
 * "lastPage"), by the call's page (from 1) and limit; limit=0 gives only the totals.
 */
fun paged(items: List<JsonElement>, call: Call, defaultLimit: Int = 10): JsonObject {
    val limit = call.intParam("limit") ?: defaultLimit
    val page = (call.intParam("page") ?: 1).coerceAtLeast(1)
    val pageItems = if (limit <= 0) emptyList() else items.drop((page - 1) * limit).take(limit)
    return JsonObject().apply {
        add("data", jsonArrayOf(pageItems))
        add("meta", JsonObject().apply {
            addProperty("totalItems", items.size)
            addProperty("lastPage", if (limit <= 0) 1 else maxOf(1, (items.size + limit - 1) / limit))
        })
    }
}
