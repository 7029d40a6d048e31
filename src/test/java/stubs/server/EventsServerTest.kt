package stubs.server

import com.google.gson.reflect.TypeToken
import common.library.serialization.core.SerializationProvider
import java.time.Instant
import kotlinx.collections.immutable.PersistentList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.melrero.api.appSerialization
import ru.melrero.api.global.ResponseItems
import ru.melrero.api.global.ResponseItemsFeatures
import ru.melrero.api.global.ResponseMetaData
import ru.melrero.domain.MapLocation
import ru.melrero.domain.events.Event
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.MapEvent

/**
 * The events area of the backend replacement answers in the shapes the app's own Gson reads: the near
 * list with its filters, the map items and map events, the details, and each volunteer's bookmarks.
 */
@RunWith(RobolectricTestRunner::class)
class EventsServerTest {

    private val serialization: SerializationProvider = appSerialization()

    private val state = BackendState()
    private val routes = Routes().apply { events(state) }
    private val anna = User(state.nextId(), "anna@mail.ru", "secret", Instant.now()).also { state.users += it }
    private val ivan = User(state.nextId(), "ivan@mail.ru", "secret", Instant.now()).also { state.users += it }

    private fun get(path: String, user: User = anna): String {
        val call = Call(
            method = "GET",
            host = "staging.example",
            path = path.substringBefore('?'),
            query = parseQuery(path.substringAfter('?', "")),
            headers = mapOf("Authorization" to listOf("Bearer ${state.issueTokens(user).get("access_token").asString}")),
            body = ByteArray(0),
        )
        return routes.handle(call).body!!
    }

    private inline fun <reified T> read(json: String): T =
        serialization.deserializer.deserialize(object : TypeToken<T>() {}.type, json) as T

    private fun near(query: String): List<String> =
        read<ResponseItems<List<Event>>>(get("api/v2/frontend/events/search?d_c=1&d_s=1&page=1&$query")).items.map { it.title }

    @Test
    fun nearEventsKeepTheRadiusTheFormatAndTheAgeRequirementAsked() {
        state.addEvent("Субботник", categoryIds = listOf(5))
        state.addEvent("Вебинар", categoryIds = listOf(5), settlement = null)
        state.addEvent("Казанский квест", settlement = "Казань", ageCondition = "18+")
        val adults = com.google.gson.JsonParser.parseString(get("api/v2/requirements?title=18%2B")).asJsonArray.single().asJsonObject.get("id").asLong

        // Around Moscow: Kazan is too far, an online event is everywhere.
        assertEquals(listOf("Субботник", "Вебинар"), near("location=55.75;37.61"))
        assertEquals(listOf("Вебинар"), near("categories[]=5&online=1"))
        assertEquals(listOf("Казанский квест"), near("requirements=$adults"))
    }

    @Test
    fun theMapPlacesOfflineEventsAndTheirIdsOpenThem() {
        val cleanup = state.addEvent("Субботник", settlement = "Казань", description = "Убираем листья")
        state.addEvent("Вебинар", settlement = null)

        val items = read<ResponseItemsFeatures<PersistentList<MapLocation>>>(get("api/v2/frontend/events/search/map/items?t=e&d_c=1&d_s=1"))
        val item = items.items.features.single()
        val event = read<MapEvent>(get("api/v2/events/${item.data.id.drop(2)}?with=image"))
        assertEquals("Субботник", event.title)
        assertEquals(55.7944, event.address!!.coordinates.latitude, 0.001)

        val details = read<EventDetails>(get("api/v2/events/$cleanup?with=category,image,tag,organizer,url,edit_info,docs"))
        assertEquals("Убираем листья", details.description)
        val several = read<ResponseMetaData<PersistentList<MapEvent>>>(get("api/v2/events?with=image&page=1&limit=16&pagination=1&id[]=$cleanup"))
        assertEquals(listOf("Субботник"), several.data.map { it.title })
    }

    @Test
    fun bookmarksAreEachVolunteersOwn() {
        val cleanup = state.addEvent("Субботник")
        state.addEvent("Концерт")

        get("api/v2/events/$cleanup/bookmark/add")
        assertEquals(listOf("Субботник"), read<List<Event>>(get("api/v2/events/bookmarks?with=category,image")).map { it.title })
        assertTrue(read<List<Event>>(get("api/v2/events/bookmarks?with=category,image", user = ivan)).isEmpty())
        assertTrue(read<EventDetails>(get("api/v2/events/$cleanup")).isFavorite)

        get("api/v2/events/$cleanup/bookmark/delete")
        assertTrue(read<List<Event>>(get("api/v2/events/bookmarks?with=category,image")).isEmpty())
    }
}
