/*
 * Backend replacement server, images: the photo upload of the image picker (OverviewApi.uploadImage,
 * multipart "file") and the avatar a saved profile points at by its id (ProfileApi.UserSaveBody "iconFile").
 * Each upload is kept as a record of kind "images" in its wire form (ru.melrero.api.global.FileBody:
 * id, url, name; and its size) with the uploader as owner, and its bytes (Base64) under "image_contents",
 * which its url (api/v2/images/{id}/content) serves. Every other picture address this server hands out is on
 * the images host (http://images.example/…: banners, events, organizations' photos, …), and every path there is a
 * plain placeholder: one grey square, of an icon's size under icons/ (the account menu's, post and recycle types',
 * categories', …).
 */
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import java.net.URLConnection
import java.util.Base64

fun Routes.images(state: BackendState) {
    post("api/v2/images") { call ->
        val user = state.requireUser(call)
        val part = multipartParts(call).firstOrNull { it.name == "file" }
            ?: throw invalid("file", "Файл не передан")
        if (part.bytes.isEmpty()) throw invalid("file", "Файл пуст")
        val id = state.nextId()
        val json = JsonObject().apply {
            addProperty("id", id)
            addProperty("url", "${call.origin()}/api/v2/images/$id/content")
            addProperty("name", part.filename ?: "image$id")
            addProperty("size", part.bytes.size)
        }
        state.records("images") += Record(json, user.id)
        state.keepImage(id, json.get("name").asString, part.bytes, user.id)
        created(json)
    }
    get("api/v2/images/{id}/content") { call -> state.imageContent(call.pathLong("id")) }
    get("icons/*", HostRole.Images) { Reply(200, contentType = "image/png", bytes = iconPng) }
    get("*", HostRole.Images) { Reply(200, contentType = "image/png", bytes = placeholderPng) }
}

private val placeholderPng: ByteArray = greySquare(80)

private val iconPng: ByteArray = greySquare(24)

private fun greySquare(size: Int): ByteArray = java.io.ByteArrayOutputStream().also {
    val image = java.awt.image.BufferedImage(size, size, java.awt.image.BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = java.awt.Color.GRAY; fillRect(0, 0, size, size); dispose() }
    javax.imageio.ImageIO.write(image, "png", it)
}.toByteArray()

/** Keeps an upload's bytes under "image_contents", which imageContent serves by its id. */
fun BackendState.keepImage(id: Long, name: String, bytes: ByteArray, ownerId: Long) {
    records("image_contents") += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("type", URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream")
        addProperty("bytes", Base64.getEncoder().encodeToString(bytes))
    }, ownerId)
}

fun BackendState.imageContent(id: Long): Reply {
    val content = records("image_contents").firstOrNull { it.json.get("id").asLong == id }?.json
        ?: throw Failure(404, "Изображение $id не найдено")
    return Reply(200, contentType = content.get("type").asString, bytes = Base64.getDecoder().decode(content.get("bytes").asString))
}

/** The uploaded image with this id in its wire form, for a profile's "avatar"; null clears it. */
fun BackendState.imageOf(id: JsonElement?): JsonElement {
    if (id == null || id.isJsonNull) return JsonNull.INSTANCE
    val value = if (id.isJsonObject) id.asJsonObject.entrySet().firstOrNull()?.value else id
    val imageId = value?.takeIf { it.isJsonPrimitive }?.asLong ?: return JsonNull.INSTANCE
    return records("images").firstOrNull { it.json.get("id").asLong == imageId }?.json?.deepCopy()
        ?: throw invalid("iconFile", "Изображение $imageId не найдено")
}

class Part(val name: String, val filename: String?, val bytes: ByteArray)

/** The parts of a multipart/form-data body, split on the boundary its Content-Type names. */
fun multipartParts(call: Call): List<Part> {
    val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        ?.takeIf { it.isNotEmpty() } ?: throw Failure(400, "Ожидается multipart/form-data")
    val body = call.body
    val delimiter = "--$boundary".toByteArray(Charsets.ISO_8859_1)
    val parts = mutableListOf<Part>()
    var start = indexOf(body, delimiter, 0)
    while (start >= 0) {
        val headersStart = start + delimiter.size + 2
        if (headersStart > body.size || (body[start + delimiter.size] == '-'.code.toByte())) break
        val next = indexOf(body, delimiter, headersStart)
        if (next < 0) break
        val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headersStart)
        if (headerEnd in 0 until next) {
            val headers = String(body, headersStart, headerEnd - headersStart, Charsets.UTF_8)
            val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) }.orEmpty()
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1).orEmpty()
            val filename = Regex("""\bfilename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            // The part's content ends before the CRLF that precedes the next delimiter.
            parts += Part(name, filename, body.copyOfRange(headerEnd + 4, (next - 2).coerceAtLeast(headerEnd + 4)))
        }
        start = next
    }
    return parts
}

private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
    outer@ for (i in from..data.size - pattern.size) {
        for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
        return i
    }
    return -1
}
