/*
 * Backend replacement server, search: the search screen's four lists (events, vacancies, organizers,
 * volunteers), the events search map, and the counts the search filters show, which are the same lists
 * read for their totals. Each answer is the items the other areas keep (records("events"),
 * records("vacancies"), records("organizations"), the registered users) that match the request's query
 * and filters (an organization as its organizer, with the counts Organizations.kt gives). Wire names
 * follow ru.melrero.api: OverviewApi.searchEvents / searchMapEvents / searchVacancies / searchOrganizers
 * (ResponseMetaData), ProfileApi.getVolunteers (ResponseItems of profile.adapters.VolunteerBody).
 * List this area before events in BackendServer: "api/v2/events/{id}" would take "api/v2/events/search".
 */
package stubs.server

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** The pages the app asks for: 16 events, 10 vacancies, 30 organizers and volunteers. */
private const val EVENTS_PAGE = 16
private const val VACANCIES_PAGE = 10
private const val PEOPLE_PAGE = 30

fun Routes.search(state: BackendState) {
    get("api/v2/events/search") { call ->
        ok(paged(state.eventsFound(call).map { it.deepCopy() }, call, EVENTS_PAGE))
    }
    get("api/v2/events/search/map") { call ->
        val found = state.eventsFound(call).filter { !it.isOnlineEvent() && it.place() != null }
        ok(paged(found.map { it.mapItem() }, call, found.size.coerceAtLeast(1)))
    }
    get("api/v2/vacancies/search") { call ->
        val query = call.param("query")?.trim().orEmpty()
        val categories = call.params("categories").ids()
        val from = call.param("from_date")?.let(LocalDate::parse)
        val to = call.param("to_date")?.let(LocalDate::parse)
        val found = state.records("vacancies").map { it.json }
            .filter { it.get("status")?.asInt == 300 && it.get("deleted")?.asBoolean != true }
            .filter { query.isEmpty() || it.obj("type")?.string("title").orEmpty().contains(query, ignoreCase = true) }
            .filter { categories.isEmpty() || it.refIds("categories").any(categories::contains) }
            .filter { it.period("vacancyPeriod").overlaps(from, to) }
        ok(paged(found.map { state.vacancyItem(it, call) }, call, VACANCIES_PAGE))
    }
    get("api/v2/organizers/search") { call ->
        val query = call.param("query")?.trim().orEmpty()
        val categories = call.params("categories").ids()
        val type = call.param("types")
        val found = state.records("organizations").map { it.json }
            .filter { query.isEmpty() || it.string("name").orEmpty().contains(query, ignoreCase = true) }
            .filter { categories.isEmpty() || it.refIds("categories").any(categories::contains) }
            .filter { type == null || it.obj("type")?.get("id")?.asString == type || it.string("type") == type }
        ok(paged(found.map { state.wire(it, state.userOf(call)?.id).getAsJsonObject("organizer") }, call, PEOPLE_PAGE))
    }
    get("api/v2/frontend/volunteers/search") { call ->
        val query = call.param("vl[query]")?.trim().orEmpty()
        val categories = call.param("vl[categories]").orEmpty().split(',').ids()
        val organizer = call.intParam("vl[organizer]")
        val found = state.users.filter { it.removedReason == null && it.profile.obj("fio") != null }
            .filter { query.isEmpty() || it.fullName().contains(query, ignoreCase = true) }
            .filter { categories.isEmpty() || it.profile.refIds("categories").any(categories::contains) }
            .filter { organizer == null || (it.organizer != null) == (organizer == 1) }
        val limit = call.intParam("limit") ?: PEOPLE_PAGE
        val page = (call.intParam("page") ?: 1).coerceAtLeast(1)
        ok(JsonObject().apply {
            add("items", jsonArrayOf(found.drop((page - 1) * limit).take(limit).map { it.volunteerItem(state) }))
            addProperty("count", found.size)
            addProperty("nextPage", if (page * limit < found.size) page + 1 else null)
        })
    }
}

/**
 * The published events that match the search request: its text, categories, tags, online status, age,
 * dates, and, with a radius, the distance from its location. Nearest first when it sends a location,
 * else soonest first.
 */
private fun BackendState.eventsFound(call: Call): List<JsonObject> {
    val query = call.param("query")?.trim().orEmpty()
    val categories = call.params("categories").ids()
    val tags = call.params("tags").ids()
    val online = call.intParam("online")
    val age = call.param("age")
    val from = call.param("from_date")?.let(LocalDate::parse)
    val to = call.param("to_date")?.let(LocalDate::parse)
    val near = call.param("location")?.split(';')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
    val radius = call.intParam("radius")
    return records("events").map { it.json }
        .filter { it.get("status")?.asInt == 300 }
        .filter { query.isEmpty() || it.string("name").orEmpty().contains(query, ignoreCase = true) }
        .filter { categories.isEmpty() || it.refIds("categories").any(categories::contains) }
        .filter { tags.isEmpty() || it.refIds("tags").any(tags::contains) }
        .filter { online == null || it.isOnlineEvent() == (online == 1) }
        .filter { age == null || it.string("ageCondition") == age }
        .filter { it.period("eventPeriod").overlaps(from, to) }
        .filter { event ->
            radius == null || near == null || event.isOnlineEvent() ||
                event.place()?.let { distanceKm(it, near[0] to near[1]) <= radius } == true
        }
        .sortedBy { event ->
            if (near != null) event.place()?.let { distanceKm(it, near[0] to near[1]) } ?: Double.MAX_VALUE
            else event.period("eventPeriod")?.first?.toEpochSecond()?.toDouble() ?: Double.MAX_VALUE
        }
}

private fun List<String>.ids(): Set<Long> = mapNotNull { it.trim().toLongOrNull() }.toSet()

/** The ids of a list of {"id": …} objects. */
private fun JsonObject.refIds(name: String): List<Long> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { (it as? JsonObject)?.get("id")?.asLong }.orEmpty()

private fun JsonObject.isOnlineEvent(): Boolean = get("online")?.asBoolean == true

/** Latitude and longitude of an event's location. */
private fun JsonObject.place(): Pair<Double, Double>? =
    obj("location")?.let { location -> location.get("y").asDouble to location.get("x").asDouble }

/** A period {"startDate", "endDate"} (or a list of them, the first taken). */
private fun JsonObject.period(name: String): Pair<ZonedDateTime, ZonedDateTime>? {
    val element: JsonElement = get(name) ?: return null
    val period = when {
        element.isJsonObject -> element.asJsonObject
        element.isJsonArray -> (element.asJsonArray.firstOrNull() as? JsonObject)
        else -> null
    } ?: return null
    val start = period.string("startDate")?.let(ZonedDateTime::parse) ?: return null
    val end = period.string("endDate")?.let(ZonedDateTime::parse) ?: start
    return start to end
}

/** Whether the period meets the days from..to (either open); an item without a period always does. */
private fun Pair<ZonedDateTime, ZonedDateTime>?.overlaps(from: LocalDate?, to: LocalDate?): Boolean {
    val (start, end) = this ?: return true
    return (from == null || !end.toLocalDate().isBefore(from)) && (to == null || !start.toLocalDate().isAfter(to))
}

private fun distanceKm(from: Pair<Double, Double>, to: Pair<Double, Double>): Double {
    val (lat1, lon1) = Math.toRadians(from.first) to Math.toRadians(from.second)
    val (lat2, lon2) = Math.toRadians(to.first) to Math.toRadians(to.second)
    val a = sin((lat2 - lat1) / 2).pow(2) + cos(lat1) * cos(lat2) * sin((lon2 - lon1) / 2).pow(2)
    return 2 * 6371.0 * asin(sqrt(a))
}

/** A map item (overview.EventMapLocationData): the event's id, its point and whether it is large or federal. */
private fun JsonObject.mapItem(): JsonObject {
    val (lat, lon) = place()!!
    return JsonObject().apply {
        addProperty("eventId", this@mapItem.get("id").asLong)
        addProperty("lat", lat)
        addProperty("lon", lon)
        addProperty("federal", this@mapItem.get("federal")?.asBoolean == true)
        addProperty("large", this@mapItem.get("large")?.asBoolean == true)
    }
}

/**
 * A vacancy of the list as the caller sees it: the request button follows their own request (new or
 * accepted: cancel) and the recruitment, and the counts follow the requests made.
 */
private fun BackendState.vacancyItem(vacancy: JsonObject, call: Call): JsonObject = vacancy.deepCopy().apply {
    val id = vacancy.get("id").asLong
    val requests = records("vacancy_requests").filter { it.json.obj("vacancy")?.get("id")?.asLong == id }
    val active = requests.filter { it.json.get("status").asInt in setOf(100, 200) }
    val mine = userOf(call)?.let { user -> active.any { it.ownerId == user.id } } == true
    addProperty("requestButtonType", when {
        mine -> "cancel"
        vacancy.get("recruitmentInProgress")?.asBoolean == true -> "create"
        else -> "create_disabled"
    })
    addProperty("requestSubmittedCount", active.size)
    addProperty("volunteerCount", active.size)
    remove("status")
}

private fun User.fullName(): String {
    val fio = profile.obj("fio") ?: return ""
    return listOfNotNull(fio.string("last_name"), fio.string("first_name"), fio.string("second_name")).joinToString(" ")
}

/** A volunteer of the search list (profile.adapters.VolunteerBody), rated by the average of the organizers' reviews of them. */
private fun User.volunteerItem(state: BackendState): JsonObject = JsonObject().apply {
    val ratings = state.volunteerReviews(id).map { it.json.get("volunteerRating").asInt }
    addProperty("id", id)
    add("fio", profile.obj("fio")?.deepCopy())
    addProperty("gender", profile.string("gender"))
    add("iconFile", profile.obj("avatar")?.deepCopy())
    add("statistic", JsonObject().apply {
        addProperty("eventsCount", 0)
        addProperty("volunteerRating", if (ratings.isEmpty()) 0f else ratings.average().toFloat())
        addProperty("organizerRating", 0)
    })
}
