/*
 * Backend replacement server, events: the event lists and their filters (all, near, an organizer's),
 * the tags and age requirements the filter offers, event details, the map items and map events, and
 * bookmarks (favourite events and vacancies). Wire names follow ru.melrero.api.overview.OverviewApi
 * (EventResponse for list items, EventBody for details, MapLocationBody, MapEventBody), OrganizationApi
 * and ProfileApi. Events live in records("events"), one JSON each that serves every shape; a test puts
 * them there with addEvent. Vacancies stay the vacancies area's (records("vacancies")); a vacancy of an
 * event carries "event": <event id>.
 * Keep this area after the others in BackendServer: "api/v2/events/{id}" would take any later
 * "api/v2/events/<word>" route.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Event lists page by 30 unless the app asks for another limit (EventsRepository.EVENTS_PAGE_SIZE). */
private const val EVENTS_PAGE = 30

/** How far "near" reaches from the location the app sends, in km. */
private const val NEAR_KM = 100.0

/** Tag type 700 is the one the events filter loads (OverviewApi.getTags). */
private const val EVENT_TAG_TYPE = 700

fun Routes.events(state: BackendState) {
    get("api/v2/tags") { call ->
        val type = call.intParam("type")
        ok(state.records("tags").map { it.json }.filter { type == null || it.get("type")?.asInt == type })
    }
    // The app asks for a requirement's id by its title; the server knows each title it is asked for.
    get("api/v2/requirements") { call ->
        val title = call.param("title")?.trim().orEmpty()
        ok(if (title.isEmpty()) emptyList() else listOf(state.requirement(title)))
    }
    get("api/v2/events") { call ->
        val ids = call.params("id").mapNotNull { it.toLongOrNull() }.toSet()
        val events = if (ids.isNotEmpty()) {
            state.events().filter { it.id() in ids }
        } else {
            state.events().filter { it.isActive() }.filterBy(state, call).sortedFor(call)
        }
        ok(paged(events.map { state.wire(it, call) }, call, EVENTS_PAGE))
    }
    get("api/v2/frontend/events/search") { call ->
        val near = call.coordinates()
        val events = state.events().filter { it.isActive() }.filterBy(state, call)
            .filter { event -> near == null || event.isOnline() || event.distanceKm(near)?.let { it <= NEAR_KM } == true }
            .sortedFor(call)
        ok(itemsPage(events.map { state.wire(it, call) }, call))
    }
    get("api/v2/organizers/{id}/events") { call ->
        val organizerId = call.pathLong("id")
        val events = state.events().filter { it.isActive() && it.organizerId() == organizerId }.filterBy(state, call).sortedFor(call)
        ok(paged(events.map { state.wire(it, call) }, call, EVENTS_PAGE))
    }
    // The organizer's own list (OrganizationApi.getActualEvents) keeps every status but removed ones.
    get("api/v2/organizers/{id}/dashboard/events") { call ->
        val organizerId = call.pathLong("id")
        val events = state.events().filter { it.organizerId() == organizerId && it.status() != 400 }.sortedFor(call)
        ok(paged(events.map { state.wire(it, call) }, call, EVENTS_PAGE))
    }
    get("api/v2/frontend/events/search/map/items") { call ->
        val near = call.coordinates()
        val features = state.events()
            .filter { it.isActive() && !it.isOnline() && it.point() != null }
            .filter { event -> near == null || event.distanceKm(near)!! <= NEAR_KM }
            .map { event ->
                val (lat, lon) = event.point()!!
                JsonObject().apply {
                    addProperty("type", "Feature")
                    // The app cuts the first two characters off a map item id to get the event id.
                    addProperty("id", "e-${event.id()}")
                    add("geometry", JsonObject().apply {
                        addProperty("type", "Point")
                        add("coordinates", JsonArray().apply { add(lon.toString()); add(lat.toString()) })
                    })
                }
            }
        ok(JsonObject().apply {
            add("items", JsonObject().apply { add("features", jsonArrayOf(features)) })
            addProperty("count", features.size)
            add("nextPage", null)
        })
    }
    get("api/v2/events/bookmarks") { call ->
        val user = state.requireUser(call)
        val ids = state.bookmarks(user.id, "events")
        ok(state.events().filter { it.id() in ids }.map { state.wire(it, call) })
    }
    get("api/v2/events/{id}/bookmark/add") { call -> state.bookmark(call, "events", add = true) }
    get("api/v2/events/{id}/bookmark/delete") { call -> state.bookmark(call, "events", add = false) }
    get("api/v2/vacancies/bookmarks") { call ->
        val user = state.requireUser(call)
        val ids = state.bookmarks(user.id, "vacancies")
        ok(state.records("vacancies").map { it.json }.filter { it.id() in ids })
    }
    get("api/v2/vacancy/{id}/bookmark/add") { call -> state.bookmark(call, "vacancies", add = true) }
    get("api/v2/vacancy/{id}/bookmark/delete") { call -> state.bookmark(call, "vacancies", add = false) }
    // An event's vacancies (OverviewApi.getEventVacancies and getEventParticipantVacancies).
    get("api/v2/vacancies") { call ->
        val eventId = call.param("event")?.toLongOrNull()
        val participant = call.flag("participant")
        val vacancies = state.records("vacancies").map { it.json }
            .filter { eventId == null || it.eventId() == eventId }
            .filter { participant == null || it.get("participant")?.asBoolean == participant }
        ok(paged(vacancies, call))
    }
    get("api/v2/events/{id}") { call ->
        val event = state.events().firstOrNull { it.id() == call.pathLong("id") } ?: throw Failure(404, "Событие не найдено")
        ok(state.wire(event, call))
    }
}

/**
 * Puts an event on the server as an organizer would publish it (status 300) and gives its id. The
 * settlement is one of catalog.settlements by city name; null makes the event online.
 */
fun BackendState.addEvent(
    title: String,
    categoryIds: List<Long> = emptyList(),
    tagIds: List<Long> = emptyList(),
    settlement: String? = "Москва",
    start: ZonedDateTime = now().atZone(java.time.ZoneOffset.UTC).plusDays(7),
    end: ZonedDateTime = start.plusHours(4),
    ageCondition: String = "0",
    verified: Boolean = false,
    organizerId: Long = 1,
    organizerName: String = "Организатор",
    description: String = "",
): Long = read {
    val id = nextId()
    val event = JsonObject().apply {
        addProperty("id", id)
        addProperty("name", title)
        addProperty("description", description)
        addProperty("status", 300)
        add("categories", jsonArrayOf(categoryIds.map { catalog.category(it) ?: throw IllegalArgumentException("No category $it") }))
        add("tags", jsonArrayOf(tagIds.map { tag -> records("tags").first { it.json.get("id").asLong == tag }.json }))
        add("eventPeriod", JsonObject().apply {
            addProperty("startDate", start.format(DateTimeFormatter.ISO_ZONED_DATE_TIME))
            addProperty("endDate", end.format(DateTimeFormatter.ISO_ZONED_DATE_TIME))
            addProperty("shortTitle", start.toLocalDate().toString())
        })
        add("location", settlement?.let(catalog::location))
        addProperty("online", settlement == null)
        add("imageFile", JsonObject().apply {
            addProperty("id", "event-$id")
            addProperty("url", "http://images.example/events/$id.png")
            addProperty("name", "$id.png")
        })
        add("organizer", JsonObject().apply {
            addProperty("id", organizerId)
            addProperty("name", organizerName)
            addProperty("fullName", organizerName)
            addProperty("remoteId", organizerId)
            addProperty("type", "organization")
            addProperty("alreadyAssist", false)
        })
        addProperty("url", "http://events.example/event/$id")
        addProperty("verifiedHours", verified)
        addProperty("ageCondition", ageCondition)
        addProperty("large", false)
        addProperty("federal", false)
        add("docs", JsonArray())
        addProperty("privateSelection", false)
        addProperty("editable", true)
    }
    records("events") += Record(event)
    id
}

/** Adds a tag of the events filter and gives its id. */
fun BackendState.addTag(name: String): Long = read {
    val id = nextId()
    records("tags") += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("description", name)
        addProperty("type", EVENT_TAG_TYPE)
    })
    id
}

private fun BackendState.events(): List<JsonObject> = records("events").map { it.json }

/** One event as the calling user sees it: their bookmark and whether they run its organizer. */
private fun BackendState.wire(event: JsonObject, call: Call): JsonObject = event.deepCopy().apply {
    val user = userOf(call)
    val hasVacancies = records("vacancies").any { it.json.eventId() == event.id() }
    addProperty("inBookmark", user != null && event.id() in bookmarks(user.id, "events"))
    addProperty("isEditor", user?.organizer?.get("id")?.asLong?.let { it == event.organizerId() } == true)
    addProperty("hasVacancies", hasVacancies)
    addProperty("hasParticipants", false)
    addProperty("statusTitle", if (event.status() == 300) "Опубликовано" else "На модерации")
}

private fun BackendState.requirement(title: String): JsonObject {
    val known = records("requirements").firstOrNull { it.json.get("title").asString == title }
    return (known ?: Record(JsonObject().apply {
        addProperty("id", nextId())
        addProperty("title", title)
    }).also { records("requirements") += it }).json
}

private fun BackendState.bookmarks(userId: Long, kind: String): Set<Long> =
    records("bookmarks").filter { it.ownerId == userId && it.json.get("kind").asString == kind }.map { it.json.get("id").asLong }.toSet()

private fun BackendState.bookmark(call: Call, kind: String, add: Boolean): Reply {
    val user = requireUser(call)
    val id = call.pathLong("id")
    val known = if (kind == "events") events().any { it.id() == id } else records(kind).any { it.json.id() == id }
    if (!known) throw Failure(404, "Не найдено")
    records("bookmarks").removeAll { it.ownerId == user.id && it.json.get("kind").asString == kind && it.json.get("id").asLong == id }
    if (add) {
        records("bookmarks") += Record(JsonObject().apply { addProperty("kind", kind); addProperty("id", id) }, ownerId = user.id)
    }
    return ok(JsonObject())
}

/** The filters the event lists take: categories, tags and the special tags, online, age requirements. */
private fun List<JsonObject>.filterBy(state: BackendState, call: Call): List<JsonObject> {
    val categories = call.params("categories").mapNotNull { it.toLongOrNull() }.toSet()
    val tags = call.params("e[tags]").mapNotNull { it.toLongOrNull() }.toSet()
    val online = call.intParam("online")
    val ages = call.params("requirements").mapNotNull { it.toLongOrNull() }
        .mapNotNull { id -> state.records("requirements").firstOrNull { it.json.get("id").asLong == id }?.json?.get("title")?.asString?.removeSuffix("+") }
        .toSet()
    return filter { event ->
        (categories.isEmpty() || event.ids("categories").any { it in categories }) &&
            (tags.isEmpty() || event.ids("tags").any { it in tags }) &&
            (online == null || event.isOnline() == (online == 1)) &&
            (call.flag("e[verified]") != true || event.get("verifiedHours")?.asBoolean == true) &&
            (ages.isEmpty() || event.get("ageCondition")?.asString in ages)
    }
}

/** Nearest first when the app sends a location, else soonest first. */
private fun List<JsonObject>.sortedFor(call: Call): List<JsonObject> {
    val near = call.coordinates()
    return if (near != null) sortedBy { it.distanceKm(near) ?: Double.MAX_VALUE }
    else sortedBy { it.obj("eventPeriod")?.string("startDate").orEmpty() }
}

/** A page in the ResponseItems form ("items", "count", "nextPage") the near events come in. */
private fun itemsPage(items: List<JsonElement>, call: Call): JsonObject {
    val limit = call.intParam("limit") ?: EVENTS_PAGE
    val page = (call.intParam("page") ?: 1).coerceAtLeast(1)
    return JsonObject().apply {
        add("items", jsonArrayOf(items.drop((page - 1) * limit).take(limit)))
        addProperty("count", items.size)
        addProperty("nextPage", if (page * limit < items.size) page + 1 else null)
    }
}

/** The "location" parameter, "latitude;longitude". */
private fun Call.coordinates(): Pair<Double, Double>? =
    param("location")?.split(';')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { it[0] to it[1] }

private fun JsonObject.id(): Long? = get("id")?.takeIf { it.isJsonPrimitive }?.asLong

private fun JsonObject.eventId(): Long? = get("event")?.takeUnless { it.isJsonNull }?.let { if (it.isJsonObject) it.asJsonObject.id() else it.asLong }

private fun JsonObject.organizerId(): Long? = obj("organizer")?.id()

private fun JsonObject.status(): Int = get("status")?.asInt ?: 0

private fun JsonObject.isActive(): Boolean = status() == 300

private fun JsonObject.isOnline(): Boolean = get("online")?.asBoolean == true

private fun JsonObject.ids(name: String): List<Long> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { (it as? JsonObject)?.id() }.orEmpty()

private fun JsonObject.point(): Pair<Double, Double>? =
    obj("location")?.let { location -> location.get("y").asDouble to location.get("x").asDouble }

private fun JsonObject.distanceKm(to: Pair<Double, Double>): Double? = point()?.let { from ->
    val (lat1, lon1) = Math.toRadians(from.first) to Math.toRadians(from.second)
    val (lat2, lon2) = Math.toRadians(to.first) to Math.toRadians(to.second)
    val a = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(2)
    2 * 6371.0 * asin(sqrt(a))
}
