package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules of the posts and organizer areas of the backend replacement that the screens rely on. */
class PostsAndOrganizerServerTest {

    private val client = HttpClient.newHttpClient()

    private fun send(server: BackendServer, method: String, path: String, token: String, body: String? = null): HttpResponse<String> =
        client.send(
            HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port}/$path"))
                .method(method, body?.let(HttpRequest.BodyPublishers::ofString) ?: HttpRequest.BodyPublishers.noBody())
                .header("Authorization", "Bearer $token")
                .header("Content-Type", "application/json")
                .build(),
            HttpResponse.BodyHandlers.ofString()
        )

    private fun BackendState.signedIn(email: String): Pair<User, String> {
        val user = User(nextId(), email, "secret12", Instant.now()).also { users += it }
        return user to issueTokens(user).get("access_token").asString
    }

    private fun titles(page: HttpResponse<String>): List<String> =
        JsonParser.parseString(page.body()).asJsonObject.getAsJsonArray("data").map { it.asJsonObject.get("description").asString }

    @Test
    fun aNewPostWaitsForModerationBeforeOthersSeeItInTheFeed() {
        val state = BackendState()
        val (author, authorToken) = state.signedIn("author@example.org")
        val (_, readerToken) = state.signedIn("reader@example.org")
        val image = state.nextId().also { id -> state.records("images") += Record(JsonObject().apply { addProperty("id", id); addProperty("url", "http://img/$id") }, author.id) }
        BackendServer(state).start().use { server ->
            val type = state.postTypeIds().first()
            val tooShort = """{"volunteer":${author.id},"type":$type,"recycle":[],"description":"Мало","photo":"$image"}"""
            assertEquals(400, send(server, "POST", "api/v2/post/create", authorToken, tooShort).statusCode())

            val body = """{"volunteer":${author.id},"type":$type,"recycle":[],"description":"Убрали берег реки","photo":"$image"}"""
            val created = JsonParser.parseString(send(server, "POST", "api/v2/post/create", authorToken, body).body()).asJsonObject
            assertEquals(listOf("Убрали берег реки"), titles(send(server, "GET", "api/v2/volunteers/${author.id}/posts", authorToken)))
            assertEquals(emptyList<String>(), titles(send(server, "GET", "api/v2/posts/newsline?page=1", readerToken)))

            state.approvePost(created.get("id").asLong)
            assertEquals(listOf("Убрали берег реки"), titles(send(server, "GET", "api/v2/posts/newsline?page=1", readerToken)))
            // Only the author may change a post.
            assertEquals(403, send(server, "PUT", "api/v2/posts/${created.get("id").asLong}/update", readerToken, body).statusCode())
        }
    }

    @Test
    fun anEditedOrganizationIsWhatItsDashboardAndDetailsAnswer() {
        val state = BackendState()
        val (owner, ownerToken) = state.signedIn("owner@example.org")
        val (_, otherToken) = state.signedIn("other@example.org")
        BackendServer(state).start().use { server ->
            val draft = send(server, "POST", "api/v2/organizations", ownerToken, """{"name":"Добрые соседи","email":"n@example.org","type":"1","receiveNewsletters":false}""")
            val id = JsonParser.parseString(draft.body()).asJsonObject.get("id").asLong
            val edit = """{"name":"Добрые соседи Казани","shortDescription":"Помогаем","description":"Помогаем пожилым","email":"n@example.org","telephone":"+79000000000","socialMedia":{"site":"","vk":"","ok":"","telegram":""},"categories":["1"]}"""
            assertEquals(403, send(server, "PUT", "api/v2/organizations/$id", otherToken, edit).statusCode())
            assertEquals(200, send(server, "PUT", "api/v2/organizations/$id", ownerToken, edit).statusCode())

            val details = JsonParser.parseString(send(server, "GET", "api/v2/organizations/$id", ownerToken).body()).asJsonObject
            assertEquals("Добрые соседи Казани", details.get("name").asString)
            val dashboard = JsonParser.parseString(send(server, "GET", "api/v2/organizers/$id/dashboard", ownerToken).body()).asJsonObject
            assertEquals(id, dashboard.getAsJsonObject("organizer").get("remoteId").asLong)
            assertEquals(true, dashboard.get("canEdit").asBoolean)
            // The draft is the owner's account entry, to be filled in ("info").
            val menu = state.read { owner.toJson(this) }.getAsJsonObject("user").getAsJsonArray("menuItems")
            assertEquals("http://dobro.example/organizations/$id/info", menu.last().asJsonObject.get("url").asString)
        }
    }
}
