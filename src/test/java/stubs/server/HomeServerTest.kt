package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the home part's screens rest on, as the backend replacement keeps them. */
class HomeServerTest {

    private class Session(val server: BackendServer, val token: String) {
        fun send(method: String, path: String, body: String? = null): HttpResponse<String> = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port}/$path"))
                .header("Authorization", "Bearer $token")
                .header("Content-Type", "application/json")
                .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody())
                .build(),
            HttpResponse.BodyHandlers.ofString(),
        )

        fun json(path: String): JsonObject = JsonParser.parseString(send("GET", path).body()).asJsonObject
    }

    private fun signedIn(state: BackendState, server: BackendServer): Pair<Long, Session> {
        val user = User(state.nextId(), "anna@mail.ru", "secret123", state.now())
        state.users += user
        return user.id to Session(server, state.issueTokens(user).get("access_token").asString)
    }

    @Test
    fun aServiceRequestNeedsTheRequiredFieldsACenterOfferingItAndNoOpenRequest() {
        val state = BackendState()
        val center = state.addDobroCenter("Добро.Центр Москва", "Москва", 55.75, 37.61)
        val other = state.addDobroCenter("Добро.Центр Казань", "Казань", 55.79, 49.12)
        val service = state.addCenterService("Консультация", "Юристы", listOf(center), listOf(FormField("text", "Вопрос", required = true)))
        BackendServer(state).start().use { server ->
            val (userId, session) = signedIn(state, server)
            val field = state.records("custom_form_fields").single().json.get("id").asLong
            fun request(centerId: Long, answer: String) = session.send("POST", "api/v2/service_dobro_center_requests",
                """{"volunteer":$userId,"service":$service,"dobroCenter":$centerId,"formData":{"field_$field":"$answer"}}""").statusCode()

            assertEquals(400, request(center, " "))
            assertEquals(400, request(other, "Как оформить опеку?"))
            assertEquals(201, request(center, "Как оформить опеку?"))
            assertEquals(400, request(center, "Ещё вопрос"))
            assertEquals(false, session.json("api/v2/service_dobro_centers/$service").get("canCreateRequest").asBoolean)

            // A removed request frees the service again.
            val sent = state.centerRequestsOf(userId).single().get("id").asLong
            assertEquals(200, session.send("GET", "api/v2/volunteers/$userId/service/request/delete?serviceRequestId=$sent").statusCode())
            assertEquals(true, session.json("api/v2/service_dobro_centers/$service").get("canCreateRequest").asBoolean)
        }
    }

    @Test
    fun aLikeClickTogglesTheUsersLikeOfAnArticle() {
        val state = BackendState()
        val article = state.addKbArticle(state.addKbSection(state.addKbCategory("Волонтёрам"), "Как начать"), "Первые шаги", "", emptyList())
        BackendServer(state).start().use { server ->
            val (_, session) = signedIn(state, server)
            session.send("GET", "api/v2/kb_articles/$article/likes/click")
            assertEquals(true, session.json("api/v2/kb_articles/$article/likes/info").get("liked").asBoolean)
            session.send("GET", "api/v2/kb_articles/$article/likes/click")
            val info = session.json("api/v2/kb_articles/$article/likes/info")
            assertEquals(false to 0, info.get("liked").asBoolean to info.get("count").asInt)
        }
    }

    @Test
    fun theNotificationsListMarksWhatItShowedAsRead() {
        val state = BackendState()
        BackendServer(state).start().use { server ->
            val (userId, session) = signedIn(state, server)
            state.addNotification(userId, "Первое", null)
            state.addNotification(userId, "Второе", null)
            assertEquals(2, session.json("api/v2/notifications?user.volunteer=$userId&unread=true&limit=1").getAsJsonObject("meta").get("totalItems").asInt)
            session.json("api/v2/notifications?user.volunteer=$userId&read=true")
            assertEquals(0, session.json("api/v2/notifications?user.volunteer=$userId&unread=true").getAsJsonArray("data").size())
        }
    }
}
