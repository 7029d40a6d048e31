/*
 * Backend replacement server, the organizer's side of organizations: creating an organization (a draft),
 * editing it, sending it to moderation, the organizer's dashboard, and the account entries of the user's
 * menu that switch the app to an organization they run. Wire names follow ru.melrero.api.organization
 * (OrganizationApi.createOrganizationDraft / updateOrganization / submitForModeration /
 * getOrganizationDashboard; OrganizationDraftBody, OrganizationDashboardBody) and UserResponse.MenuItems.
 * Organizations are the organizations area's records (Organizations.kt), owned here by the user who runs
 * them. The app reads a draft by its organizer id as the organization id, so an organization created here
 * has one number for both.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val ORGANIZATIONS = "organizations"

fun Routes.organizerProfile(state: BackendState) {
    post("api/v2/organizations") { call ->
        val user = state.requireUser(call)
        val body = call.json()
        val name = body.string("name")?.trim().orEmpty()
        if (name.isEmpty()) throw invalid("name", "Укажите название организации")
        val email = body.string("email")?.trim().orEmpty()
        if (email.isEmpty()) throw invalid("email", "Укажите email")
        val type = state.organizationTypes().firstOrNull { it.get("id").asString == body.string("type") } ?: throw invalid("type", "Выберите тип организации")
        val id = state.addOwnOrganization(user.id, name, active = false)
        state.ownOrganization(id, user.id).apply {
            addProperty("email", email)
            add("type", type)
            add("settlement", body.obj("settlement"))
        }
        ok(JsonObject().apply { addProperty("id", id) })
    }
    put("api/v2/organizations/{id}") { call ->
        val user = state.requireUser(call)
        val id = call.pathLong("id")
        val organization = state.ownOrganization(id, user.id)
        val body = call.json()
        val name = body.string("name")?.trim().orEmpty()
        if (name.isEmpty()) throw invalid("name", "Укажите название организации")
        organization.addProperty("name", name)
        organization.addProperty("fullName", name)
        organization.getAsJsonObject("organizer").addProperty("name", name)
        organization.getAsJsonObject("organizer").addProperty("fullName", name)
        for (key in listOf("shortDescription", "description", "results", "email", "telephone", "ogrn")) {
            organization.add(key, body.get(key))
        }
        body.obj("settlement")?.let { organization.add("settlement", it) }
        body.get("workTime")?.takeIf { it.isJsonArray }?.let { organization.add("workTime", it) }
        body.obj("socialMedia")?.let { social ->
            organization.add("socialMedia", JsonObject().apply {
                // An empty link is no link.
                for ((key, value) in social.entrySet()) {
                    if (value.isJsonPrimitive && value.asString.isNotBlank()) add(key, value)
                }
            })
        }
        body.get("categories")?.takeIf { it.isJsonArray }?.let { ids ->
            organization.add("categories", jsonArrayOf(ids.asJsonArray.map {
                state.catalog.category(it.asString.toLongOrNull() ?: -1) ?: throw invalid("categories", "Неизвестная категория")
            }))
        }
        // The logo the organization already has comes back under its own id, and stays.
        val icon = body.get("iconFile")?.let { if (it.isJsonObject) it.asJsonObject.entrySet().firstOrNull()?.value else it }
        if (icon != null && !icon.isJsonNull && icon.asString != organization.obj("iconFile")?.string("id")) organization.add("iconFile", state.imageOf(icon))
        ok(JsonObject().apply { addProperty("id", id) })
    }
    get("organizations/{id}/moderation") { call ->
        val user = state.requireUser(call)
        state.ownOrganization(call.pathLong("id"), user.id).addProperty("statusTitle", "На модерации")
        noContent()
    }
    get("api/v2/organizers/{id}/dashboard") { call ->
        val user = state.requireUser(call)
        val organizerId = call.pathLong("id")
        val record = state.records(ORGANIZATIONS).firstOrNull { it.json.organizerId() == organizerId }
            ?: throw Failure(404, "Организатор не найден")
        ok(state.dashboard(record, user.id))
    }
}

/**
 * Puts an organization run by the user on the server and gives its id (also its organizer's id): an
 * active one, or a draft whose profile is not filled in yet.
 */
fun BackendState.addOwnOrganization(ownerId: Long, name: String, active: Boolean = true): Long = read {
    val id = addOrganization(name, settlement = null)
    val records = records(ORGANIZATIONS)
    val index = records.indexOfFirst { it.json.get("id").asLong == id }
    records[index] = Record(records[index].json.apply {
        getAsJsonObject("organizer").addProperty("id", id)
        getAsJsonObject("organizer").addProperty("remoteId", id)
        addProperty("statusTitle", if (active) "Активная" else "Профиль не заполнен")
        addProperty("statusClass", if (active) "active" else "created")
    }, ownerId)
    id
}

/**
 * The account entries of a user's menu (UserResponse.MenuItems, all of type "dashboard"): the volunteer's
 * own, then their own organizer account once it is active (its name with "(организатор)", as the app tells
 * it), then one per organization they run, whose link ends in the organizer's id, or in "info" while the
 * organization is a draft.
 */
fun BackendState.menuItemsOf(user: User): JsonArray {
    val organizer = user.organizer?.takeIf { it.string("status") == "active" }
        ?.let { listOf(menuItem("${it.string("name")} (организатор)", "organizer/${it.get("id").asLong}")) }.orEmpty()
    val own = records(ORGANIZATIONS).filter { it.ownerId == user.id }.map { it.json }
    if (own.isEmpty() && organizer.isEmpty()) return JsonArray()
    return jsonArrayOf(listOf(menuItem(user.profile.obj("fio")?.string("first_name") ?: "Волонтер", "volunteer/dashboard")) + organizer +
        own.map { organization ->
            val id = organization.get("id").asLong
            val path = if (organization.string("statusClass") == "active") "organizer/${organization.organizerId()}" else "organizations/$id/info"
            menuItem(organization.string("name").orEmpty(), path)
        })
}

private fun menuItem(name: String, path: String) = JsonObject().apply {
    addProperty("name", name)
    addProperty("icon", "http://images.example/icons/menu/${path.replace('/', '-')}.png")
    addProperty("type", "dashboard")
    addProperty("url", "http://dobro.example/$path")
}

private fun JsonObject.organizerId(): Long = getAsJsonObject("organizer").get("id").asLong

private fun BackendState.ownOrganization(id: Long, userId: Long): JsonObject {
    val record = records(ORGANIZATIONS).firstOrNull { it.json.get("id").asLong == id }
        ?: throw Failure(404, "Организация не найдена")
    if (record.ownerId != userId) throw Failure(403, "Нет доступа")
    return record.json
}

/** OrganizationDashboardBody of an organization, with its counts from what the server holds. */
private fun BackendState.dashboard(record: Record, userId: Long): JsonObject {
    val organization = record.json
    val organizerId = organization.organizerId()
    val events = records("events").map { it.json }.filter { it.obj("organizer")?.get("id")?.asLong == organizerId }
    val eventIds = events.map { it.get("id").asLong }.toSet()
    val vacancyIds = records("vacancies").map { it.json }
        .filter { it.obj("event")?.get("id")?.asLong in eventIds }
        .map { it.get("id").asLong }.toSet()
    val requests = records("vacancy_requests").map { it.json }.count { request ->
        val vacancy = request.get("vacancy")
        val vacancyId = if (vacancy?.isJsonObject == true) vacancy.asJsonObject.get("id")?.asLong else vacancy?.takeIf { it.isJsonPrimitive }?.asLong
        vacancyId in vacancyIds
    }
    val ratings = records("organizer_reviews").map { it.json }
        .filter { it.get("organizerId").asLong == organizerId }.map { it.get("organizerRating").asInt }
    return JsonObject().apply {
        add("organizer", JsonObject().apply {
            addProperty("iconUrl", organization.obj("iconFile")?.string("url"))
            addProperty("name", organization.string("name"))
            addProperty("remoteId", organization.get("id").asLong)
            addProperty("verified", organization.getAsJsonObject("organizer").get("verified")?.asBoolean == true)
            add("statistic", JsonObject().apply {
                addProperty("volunteersCount", organization.getAsJsonArray("members").size())
                addProperty("eventsCount", events.size)
                addProperty("vacanciesCount", vacancyIds.size)
                addProperty("organizerRatingCount", ratings.size)
                addProperty("organizerRating", if (ratings.isEmpty()) 0f else ratings.average().toFloat())
            })
        })
        add("sections", jsonArrayOf(listOf(JsonObject().apply {
            addProperty("slug", "requests")
            addProperty("title", "Заявки")
            addProperty("counter", requests)
        })))
        addProperty("canEdit", record.ownerId == userId)
    }
}
