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

/** The organizer's decisions on a request and the hours rules, on the backend replacement. */
class CrmServerTest {

    private val client = HttpClient.newHttpClient()

    private fun send(server: BackendServer, method: String, path: String, token: String, body: String = ""): HttpResponse<String> =
        client.send(
            HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port}/$path"))
                .method(method, HttpRequest.BodyPublishers.ofString(body))
                .header("Authorization", "Bearer $token")
                .header("Content-Type", "application/json")
                .build(),
            HttpResponse.BodyHandlers.ofString()
        )

    @Test
    fun hoursOverTheVacancyPeriodAreRefusedAndSetHoursFreezeTheStatus() {
        val state = BackendState()
        val organizer = User(state.nextId(), "org@example.org", "secret12", Instant.now()).also { state.users += it }
        organizer.organizer = JsonObject().apply { addProperty("id", 77); addProperty("name", "Фонд") }
        val volunteer = User(state.nextId(), "vol@example.org", "secret12", Instant.now()).also { state.users += it }
        volunteer.profile.add("fio", JsonObject().apply { addProperty("first_name", "Анна"); addProperty("last_name", "Петрова") })
        val token = state.issueTokens(organizer).get("access_token").asString
        val volunteerToken = state.issueTokens(volunteer).get("access_token").asString
        BackendServer(state).start().use { server ->
            val period = "{\"startDate\": \"2026-01-10T10:00:00Z\", \"endDate\": \"2026-01-10T14:00:00Z\"}"
            val event = send(server, "POST", "api/v2/events/create", token,
                "{\"status\": 300, \"name\": \"Субботник\", \"eventPeriod\": $period, \"online\": true}")
            val eventId = JsonParser.parseString(event.body()).asJsonObject.get("id").asLong
            assertEquals(204, send(server, "POST", "api/v2/vacancy/create", token,
                "{\"type\": \"Уборка\", \"event\": \"$eventId\", \"vacancyPeriod\": $period, \"volunteerCount\": 3}").statusCode())
            val vacancyId = state.records("vacancies").single().json.get("id").asLong
            val requestId = state.addVacancyRequest(volunteer.id, vacancyId)

            assertEquals(204, send(server, "POST", "api/v2/vacancy_request/$requestId/accept", token).statusCode())
            val mine = send(server, "GET", "api/v2/vacancy_requests/actual?volunteer=${volunteer.id}", volunteerToken)
            assertEquals(200, JsonParser.parseString(mine.body()).asJsonArray.single().asJsonObject.get("status").asInt)

            // The period lasts 4 hours: 5 come back as not set, 3 are set.
            val tooMany = send(server, "POST", "api/v2/vacancy/$vacancyId/crm/hours/mass", token,
                "{\"ids\": [$requestId], \"allIds\": false, \"excludedIds\": [], \"rating\": 5, \"hours\": 5, \"comment\": \"\"}")
            assertEquals(requestId, JsonParser.parseString(tooMany.body()).asJsonArray.single().asJsonObject.get("id").asLong)
            assertEquals(204, send(server, "PUT", "api/v2/vacancy_request/$requestId/review/volunteer/create", token,
                "{\"rating\": 5, \"comment\": \"\", \"hours\": 3}").statusCode())

            assertEquals(409, send(server, "POST", "api/v2/vacancy_request/$requestId/reject", token, "{\"reason\": \"Нет\"}").statusCode())
            assertEquals(403, send(server, "POST", "api/v2/vacancy_request/$requestId/accept", volunteerToken).statusCode())
            val listed = send(server, "GET", "api/v2/vacancies/$vacancyId/crm/requests?status[]=200", token)
            assertEquals(3.0, JsonParser.parseString(listed.body()).asJsonObject.getAsJsonArray("data").single().asJsonObject.get("hours").asDouble, 0.0)
        }
    }
}
