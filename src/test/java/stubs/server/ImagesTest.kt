package stubs.server

import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

class ImagesTest {

    private val client = HttpClient.newHttpClient()

    private fun send(server: BackendServer, method: String, path: String, token: String, type: String, body: String): HttpResponse<String> =
        client.send(
            HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port}/$path"))
                .method(method, HttpRequest.BodyPublishers.ofString(body))
                .header("Authorization", "Bearer $token")
                .header("Content-Type", type)
                .build(),
            HttpResponse.BodyHandlers.ofString()
        )

    @Test
    fun uploadedPhotoBecomesTheAvatarTheProfileSaves() {
        val state = BackendState()
        val user = User(state.nextId(), "a@example.org", "secret12", Instant.now()).also { state.users += it }
        val token = state.issueTokens(user).get("access_token").asString
        BackendServer(state).start().use { server ->
            val multipart = "--b1\r\nContent-Disposition: form-data; name=\"file\"; filename=\"avatar.jpg\"\r\n" +
                "Content-Type: image/*\r\n\r\nJPEGDATA\r\n--b1--\r\n"
            val upload = send(server, "POST", "api/v2/images", token, "multipart/form-data; boundary=b1", multipart)
            assertEquals(201, upload.statusCode())
            val image = JsonParser.parseString(upload.body()).asJsonObject
            assertEquals("avatar.jpg", image.get("name").asString)
            assertEquals(8, image.get("size").asInt)

            val empty = "--b1\r\nContent-Disposition: form-data; name=\"file\"; filename=\"x.jpg\"\r\n\r\n\r\n--b1--\r\n"
            assertEquals(400, send(server, "POST", "api/v2/images", token, "multipart/form-data; boundary=b1", empty).statusCode())

            val saved = send(server, "PATCH", "api/v2/volunteers/${user.id}", token, "application/merge-patch+json",
                "{\"iconFile\": ${image.get("id").asLong}}")
            assertEquals(200, saved.statusCode())
            assertEquals(image, JsonParser.parseString(saved.body()).asJsonObject.get("avatar"))
        }
    }
}
