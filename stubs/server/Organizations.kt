/*
 * Backend replacement server, organizations: the organizations list with its filters (categories,
 * verification, a name for the organization selector), one organization's details, joining and leaving
 * it, the user's own organizations, an organizer's reviews, an organizer's requests dashboard and the
 * organization types the organizations have. Wire names follow ru.melrero.api: OverviewApi.getOrganizations /
 * getMyOrganizations / joinToOrganization / leaveOrganization, ProfileApi.getOrganizations,
 * OrganizationApi.getOrganization / getOrganizerReviews / getOrganizationTypes /
 * getOrganizationDashboardRequests (api.organization.OrganizationBody, common.dto.organizer.OrganizerResponse,
 * OrganizerCommentItemBody, domain.organization.OrganizationEventsData). Organizations live in
 * records("organizations"), one JSON each that serves every shape; who joined is kept under "members" and
 * each answer tells the caller by "alreadyAssist". A test puts them there with addOrganization and
 * addOrganizerReview; an organizer's events are the events area's (addEvent with the organizer's id).
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private const val ORGANIZATIONS = "organizations"
private const val REVIEWS = "organizer_reviews"

/** AllOrganizationsRepository.PAGE_SIZE and the reviews page the app reads (a shorter page is the last). */
private const val ORGANIZATIONS_PAGE = 30

/** How far from the chosen city's centre an organization's registered place counts as in it. */
private const val CITY_METERS = 50_000.0

fun Routes.organizations(state: BackendState) {
    get("api/v2/organizations") { call ->
        val user = state.userOf(call)
        val name = call.param("name")
        val categories = call.params("categories").mapNotNull { it.toLongOrNull() }.toSet()
        // VerificationStatus.toQueryParam: 1 verified, 0 not verified, absent for all.
        val verified = call.param("verificationStatus")?.takeIf { it.isNotEmpty() }?.let { it == "1" }
        // The chosen city's "latitude;longitude": the organizations registered in it.
        val city = call.param("location")?.split(';')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
        val found = state.organizations()
            .filter { name == null || it.string("name").orEmpty().contains(name.trim(), ignoreCase = true) }
            .filter { categories.isEmpty() || it.categoryIds().any(categories::contains) }
            .filter { verified == null || it.organizerOf().get("verified").asBoolean == verified }
            .filter { city == null || it.obj("settlement")?.let { place -> distanceMeters(place.get("y").asDouble, place.get("x").asDouble, city[0], city[1]) <= CITY_METERS } == true }
            .map { state.wire(it, user?.id) }
        // The organization selector (ProfileApi, by name) reads a plain list; the list screen a page of it.
        if (name != null) ok(found) else ok(paged(found, call, ORGANIZATIONS_PAGE))
    }
    get("api/v2/organization_types") {
        ok(jsonArrayOf(state.organizationTypes()))
    }
    get("api/v2/organizations/{id}") { call ->
        ok(state.wire(state.organization(call.pathLong("id")), state.userOf(call)?.id))
    }
    get("api/v2/organization/{id}/assist/begin") { call ->
        val user = state.requireUser(call)
        val members = state.organization(call.pathLong("id")).getAsJsonArray("members")
        if (user.id !in members.map { it.asLong }) members.add(user.id)
        noContent()
    }
    get("api/v2/organization/{id}/assist/end") { call ->
        val user = state.requireUser(call)
        val members = state.organization(call.pathLong("id")).getAsJsonArray("members")
        members.firstOrNull { it.asLong == user.id }?.let(members::remove)
        noContent()
    }
    get("api/v2/volunteers/dashboard/organizers") { call ->
        val user = state.requireUser(call)
        val joined = state.organizations()
            .filter { organization -> organization.getAsJsonArray("members").any { it.asLong == user.id } }
            .map { state.wire(it, user.id).getAsJsonObject("organizer") }
        ok(paged(joined, call, ORGANIZATIONS_PAGE))
    }
    get("api/v2/reviews/organizer") { call ->
        val organizerId = call.param("organizerId")?.toLongOrNull()
        val reviews = state.records(REVIEWS).map { it.json }
            .filter { organizerId == null || it.get("organizerId").asLong == organizerId }
            .sortedByDescending { it.string("organizerRatingDate") }
        ok(paged(reviews, call, ORGANIZATIONS_PAGE).getAsJsonArray("data"))
    }
    get("api/v2/organizers/{id}/dashboard/requests") { call ->
        val organizerId = call.pathLong("id")
        val user = state.requireUser(call)
        val owner = state.records(ORGANIZATIONS).any { it.ownerId == user.id && it.json.organizerOf().get("id").asLong == organizerId }
        if (!owner && user.organizer?.get("id")?.asLong != organizerId) throw Failure(403, "Нет доступа")
        ok(state.requestsDashboard(organizerId))
    }
}

/**
 * Puts an organization on the server, run by its own organizer, and gives the organization's id (its
 * organizer's id is organizerIdOf). categoryIds are ids of catalog.categories; the settlement is a city name.
 */
fun BackendState.addOrganization(
    name: String,
    categoryIds: List<Long> = emptyList(),
    settlement: String? = "Москва",
    verified: Boolean = false,
    description: String? = null,
    email: String? = null,
    site: String? = null,
): Long = read {
    val id = nextId()
    val organizerId = nextId()
    records(ORGANIZATIONS) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("fullName", name)
        addProperty("shortDescription", description)
        addProperty("description", description)
        add("iconFile", image("organizations", id))
        add("categories", jsonArrayOf(categoryIds.map { catalog.category(it) ?: throw IllegalArgumentException("No category $it") }))
        addProperty("email", email)
        add("settlement", settlement?.let(catalog::location))
        add("socialMedia", JsonObject().apply { addProperty("site", site) })
        add("docs", JsonArray())
        add("photos", JsonArray())
        add("videos", JsonArray())
        addProperty("statusTitle", "Активна")
        addProperty("statusClass", "active")
        add("organizer", JsonObject().apply {
            addProperty("id", organizerId)
            addProperty("name", name)
            addProperty("fullName", name)
            add("iconFile", image("organizers", organizerId))
            addProperty("remoteId", id)
            addProperty("verified", verified)
            addProperty("type", "organization")
        })
        add("members", JsonArray())
    })
    id
}

/** The types the organizations on the server have (OrganizationTypeBody: id and title), each once. */
fun BackendState.organizationTypes(): List<JsonObject> = organizations().mapNotNull { it.obj("type") }.distinctBy { it.get("id")?.asLong }

fun BackendState.organizerIdOf(organizationId: Long): Long = read { organization(organizationId).organizerOf().get("id").asLong }

/** The organizers of the organizations on the server (OrganizerResponse), as the user [userId] sees them. */
fun BackendState.organizers(userId: Long?): List<JsonObject> = organizations().map { wire(it, userId).organizerOf() }

/** Puts a volunteer's review of an organizer on the server, as left after the event named, and gives its id. */
fun BackendState.addOrganizerReview(organizerId: Long, volunteerName: String, rating: Int, comment: String, eventId: Long? = null, eventName: String? = null): Long = read {
    val id = nextId()
    records(REVIEWS) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("organizerId", organizerId)
        add("volunteer", JsonObject().apply {
            addProperty("id", nextId())
            add("iconUrl", null)
            add("fio", JsonObject().apply { addProperty("first_name", volunteerName) })
        })
        addProperty("organizerCanReply", false)
        addProperty("organizerRating", rating)
        addProperty("organizerComment", comment)
        addProperty("organizerRatingDate", now().atZone(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        add("event", JsonObject().apply {
            addProperty("id", eventId)
            addProperty("name", eventName)
        })
    })
    id
}

fun image(kind: String, id: Long) = JsonObject().apply {
    addProperty("id", "$kind-$id")
    addProperty("url", "http://images.example/$kind/$id.png")
    addProperty("name", "$id.png")
}

private fun BackendState.organizations(): List<JsonObject> = records(ORGANIZATIONS).map { it.json }

private fun BackendState.organization(id: Long): JsonObject =
    organizations().firstOrNull { it.get("id").asLong == id } ?: throw Failure(404, "Организация не найдена")

private fun JsonObject.organizerOf(): JsonObject = getAsJsonObject("organizer")

private fun JsonObject.categoryIds(): List<Long> = getAsJsonArray("categories").map { it.asJsonObject.get("id").asLong }

/**
 * One organization as the calling user sees it: whether they joined it, whether they run it, and its
 * organizer's counts from what the server holds (members, published events, reviews).
 */
fun BackendState.wire(organization: JsonObject, userId: Long?): JsonObject = organization.deepCopy().apply {
    val members = getAsJsonArray("members").map { it.asLong }
    remove("members")
    val organizer = organizerOf()
    val organizerId = organizer.get("id").asLong
    val joined = userId != null && userId in members
    val ratings = records(REVIEWS).map { it.json }.filter { it.get("organizerId").asLong == organizerId }.map { it.get("organizerRating").asInt }
    addProperty("alreadyAssist", joined)
    addProperty("isEditor", userId != null && (user(userId)?.organizer?.get("id")?.asLong == organizerId || records(ORGANIZATIONS).any { it.json === organization && it.ownerId == userId }))
    organizer.addProperty("alreadyAssist", joined)
    organizer.add("statistic", JsonObject().apply {
        addProperty("volunteersCount", members.size)
        addProperty("eventsCount", records("events").count { it.json.obj("organizer")?.get("id")?.asLong == organizerId })
        addProperty("organizerRatingCount", ratings.size)
        if (ratings.isNotEmpty()) addProperty("rating", ratings.average().toFloat())
        // The hours the organizer set to the volunteers' requests for its vacancies.
        addProperty("hours", records("vacancy_requests").map { it.json }
            .filter { it.obj("vacancy")?.obj("organizer")?.get("id")?.asLong == organizerId }.sumOf { it.get("hours")?.asDouble ?: 0.0 }.toInt())
    })
}

/** The organizer's events with their vacancies and the requests sent to each (OrganizationEventsData). */
private fun BackendState.requestsDashboard(organizerId: Long): JsonObject {
    val events = records("events").map { it.json }.filter { it.obj("organizer")?.get("id")?.asLong == organizerId }
    val requests = records("vacancy_requests").map { it.json }
    return JsonObject().apply {
        addProperty("availableInvitesCount", 0)
        add("events", jsonArrayOf(events.map { event ->
            val vacancies = records("vacancies").map { it.json }.filter { it.obj("event")?.get("id")?.asLong == event.get("id").asLong }
            JsonObject().apply {
                addProperty("id", event.get("id").asLong)
                addProperty("name", event.string("name"))
                add("eventPeriod", event.obj("eventPeriod"))
                add("vacancies", jsonArrayOf(vacancies.map { vacancy ->
                    val sent = requests.filter { it.vacancyIdOf() == vacancy.get("id").asLong }
                    val accepted = sent.count { it.get("status").asInt == 200 }
                    val open = vacancy.get("openCount")?.asInt ?: 0
                    JsonObject().apply {
                        addProperty("crmUrl", "")
                        add("requests", jsonArrayOf(sent.map { it.requestOf() }))
                        addProperty("requestsCount", sent.size)
                        add("vacancy", JsonObject().apply {
                            addProperty("title", vacancy.obj("type")?.string("title"))
                            addProperty("url", "")
                            addProperty("participant", false)
                            addProperty("acceptedCount", accepted)
                            addProperty("acceptedPercent", if (open > 0) accepted * 100 / open else 0)
                            addProperty("volunteerCount", open)
                        })
                    }
                }))
            }
        }))
    }
}

/** A request record names its vacancy by "vacancy" (an object with "id", or the id itself). */
private fun JsonObject.vacancyIdOf(): Long? = when (val vacancy: JsonElement? = get("vacancy")) {
    is JsonObject -> vacancy.get("id")?.asLong
    is JsonPrimitive -> vacancy.asLong
    else -> null
}

private fun JsonObject.requestOf(): JsonObject = JsonObject().apply {
    addProperty("id", this@requestOf.get("id").asLong)
    add("volunteer", JsonObject().apply {
        val volunteer = this@requestOf.obj("volunteer")
        addProperty("id", volunteer?.get("id")?.asLong ?: 0)
        add("fio", volunteer?.obj("fio") ?: JsonObject())
        addProperty("volunteerUrl", "")
    })
}
