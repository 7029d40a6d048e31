package stubs.server

import com.google.gson.JsonParser
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test

/** The events search answers from the request's text, dates and online status, on the backend replacement. */
class SearchServerTest {

    private fun names(server: BackendServer, query: String): List<String> {
        val response = HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port}/api/v2/events/search?$query")).build(),
            HttpResponse.BodyHandlers.ofString()
        )
        return JsonParser.parseString(response.body()).asJsonObject.getAsJsonArray("data").map { it.asJsonObject.get("name").asString }
    }

    @Test
    fun eventsSearchKeepsOnlyWhatMatchesTheQueryDatesAndFormat() {
        val state = BackendState()
        val now = state.now().atZone(ZoneOffset.UTC)
        state.addEvent("Уборка парка", start = now.plusDays(2))
        state.addEvent("Уборка пляжа", settlement = null, start = now.plusDays(2))
        state.addEvent("Уборка леса", start = now.plusDays(40))
        state.addEvent("Концерт", start = now.plusDays(2))
        BackendServer(state).start().use { server ->
            val today = now.toLocalDate()
            assertEquals(listOf("Уборка парка", "Уборка пляжа"), names(server, "query=%D1%83%D0%B1%D0%BE%D1%80%D0%BA%D0%B0&from_date=$today&to_date=${today.plusDays(7)}"))
            assertEquals(listOf("Уборка пляжа"), names(server, "query=%D1%83%D0%B1%D0%BE%D1%80%D0%BA%D0%B0&online=1"))
            assertEquals(emptyList<String>(), names(server, "query=zzz"))
        }
    }
}
