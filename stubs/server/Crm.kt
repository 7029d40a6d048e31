/*
 * Backend replacement server, CRM: an organizer's events with their vacancies, the volunteers' requests
 * to a vacancy, accepting, reserving and rejecting a request, setting a volunteer's hours (one request or
 * many), the reviews the organizer left about a volunteer, and creating an event or a vacancy (or a variant)
 * from the lists its form offers (the catalog's functions, participant types, conditions, requirements and
 * request fields, and the tasks the organizer adds). Wire names follow ru.melrero.api: OverviewApi.getCrmEvents
 * (overview.CrmEventBody), getCrmVacancyRequests and getVacancyRequest (overview.CrmVacancyRequestBody),
 * acceptVacancy / reserveVacancy / rejectVacancy, setVacancyReview / setVacancyReviewMass,
 * getReviewsAboutVolunteer (overview.ReviewAboutVolunteerBody), and VacancyApi.createEventRequest /
 * editEventRequest / createVacancyRequest / updateVacancyRequest, getVacancyFunctionalities, getVariantTypes,
 * getVacancyConditions, getVacancyRequirements, getVacancyFields, createVacancyTaskRequest.
 * A volunteer's requests are the records("vacancy_requests") the vacancies area keeps ({"id", "status",
 * "vacancy": the vacancy's JSON}, owned by the volunteer), so a decision here shows in the volunteer's own
 * list. The vacancies are records("vacancies") and the events records("events"), in the forms those areas
 * keep; the ones created here take the same forms. Request statuses: 100 new, 200 accepted, 300 cancelled
 * by the volunteer, 400 reserved, 500 rejected by the organizer, 600 removed.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.Duration
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

private const val REQUESTS = "vacancy_requests"
private const val VOLUNTEER_REVIEWS = "volunteer_reviews"
private const val VACANCY_TASKS = "vacancy_tasks"

/** The statuses the general requests list shows when the app names none: every one but the reserve. */
private val DEFAULT_STATUSES = setOf(100, 200, 300, 500, 600)

/** CrmRepositoryImpl and the tabs page requests by 5, the organizer's events by 10. */
private const val REQUESTS_PAGE = 5
private const val EVENTS_PAGE = 10

fun Routes.crm(state: BackendState) {
    get("api/v2/organizers/{id}/crm/events") { call ->
        val organizerId = call.pathLong("id")
        state.requireOrganizer(call, organizerId)
        val query = call.param("query")?.trim().orEmpty()
        val events = state.records("events").map { it.json }
            .filter { it.obj("organizer")?.get("id")?.asLong == organizerId && it.get("status")?.asInt != 400 }
            .filter { query.isEmpty() || it.string("name").orEmpty().contains(query, ignoreCase = true) }
            .map { state.crmEvent(it) }
        ok(paged(events, call, EVENTS_PAGE))
    }
    get("api/v2/vacancies/{id}/crm/requests") { call ->
        val vacancy = state.ownVacancy(call, call.pathLong("id"))
        val statuses = call.params("status").mapNotNull { it.toIntOrNull() }.toSet().ifEmpty { DEFAULT_STATUSES }
        val query = call.param("query")?.trim().orEmpty()
        val requests = state.records(REQUESTS)
            .filter { it.json.vacancyRef() == vacancy.get("id").asLong && it.json.get("status").asInt in statuses }
            .filter { query.isEmpty() || state.user(it.ownerId ?: -1)?.crmName().orEmpty().contains(query, ignoreCase = true) }
            .map { state.crmRequest(it) }
        ok(paged(requests, call, REQUESTS_PAGE))
    }
    get("api/v2/vacancy_requests/{id}/crm/info") { call ->
        ok(state.crmRequest(state.ownRequest(call)))
    }
    post("api/v2/vacancy_request/{id}/accept") { call -> state.decide(call, 200) }
    post("api/v2/vacancy_request/{id}/reserve") { call -> state.decide(call, 400) }
    post("api/v2/vacancy_request/{id}/reject") { call ->
        val reason = call.json().string("reason")?.trim().orEmpty()
        if (reason.isEmpty()) throw invalid("reason", "Укажите причину отказа")
        state.decide(call, 500) { it.addProperty("rejectReason", reason) }
    }
    put("api/v2/vacancy_request/{id}/review/volunteer/create") { call ->
        val request = state.ownRequest(call)
        val body = call.json()
        val hours = body.get("hours")?.asFloat ?: throw invalid("hours", "Укажите часы")
        if (request.json.get("status").asInt != 200) throw Failure(409, "Часы ставятся только принятой заявке")
        if (hours < 0 || hours > state.leftHours(request.json)) throw invalid("hours", "Не больше ${state.leftHours(request.json)} ч")
        state.setHours(request, hours, body.get("rating")?.asInt ?: 0, body.string("comment").orEmpty())
        noContent()
    }
    // Sets the same hours to many accepted requests; answers with those that can't take them.
    post("api/v2/vacancy/{id}/crm/hours/mass") { call ->
        val vacancy = state.ownVacancy(call, call.pathLong("id"))
        val body = call.json()
        val hours = body.get("hours")?.asFloat ?: throw invalid("hours", "Укажите часы")
        val ids = body.longs("ids").toSet()
        val excluded = body.longs("excludedIds").toSet()
        val all = body.get("allIds")?.asBoolean == true
        val chosen = state.records(REQUESTS).filter { record ->
            val id = record.json.get("id").asLong
            record.json.vacancyRef() == vacancy.get("id").asLong && record.json.get("status").asInt == 200 &&
                (if (all) id !in excluded else id in ids)
        }
        if (chosen.isEmpty()) throw invalid("ids", "Выберите волонтеров")
        val (fit, unfit) = chosen.partition { hours >= 0 && hours <= state.leftHours(it.json) }
        fit.forEach { state.setHours(it, hours, body.get("rating")?.asInt ?: 0, body.string("comment").orEmpty()) }
        ok(unfit.map { state.crmRequest(it) })
    }
    get("api/v2/reviews/volunteer") { call ->
        state.requireUser(call)
        val volunteerId = call.param("volunteer.id")?.toLongOrNull()
        val reviews = state.volunteerReviews(volunteerId).map { it.json.deepCopy() }
        ok(paged(reviews.reversed(), call))
    }
    // A new event (createEventRequest), or one of the organizer's made anew from what its form sends under its
    // own id (editEventRequest).
    val saveEvent = { call: Call ->
        val old = call.pathParams["id"]?.let { id ->
            state.records("events").map { it.json }.firstOrNull { it.get("id").asString == id } ?: throw Failure(404, "Событие не найдено")
        }
        val user = state.requireUser(call)
        val organizer = user.organizer ?: throw Failure(403, "Нужен профиль организатора")
        if (old != null && old.obj("organizer")?.get("id")?.asLong != organizer.get("id").asLong) throw Failure(403, "Это событие другого организатора")
        val body = call.json()
        val name = body.string("name")?.trim().orEmpty()
        if (name.isEmpty()) throw invalid("name", "Укажите название")
        // The picked days with their times (eventPeriodPerDay), else the period's first and last days at its times (eventPeriod).
        val days = body.get("eventPeriodPerDay")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
        val period = body.obj("eventPeriod")
        val start = days.firstOrNull()?.string("startDate") ?: period?.string("startDate") ?: throw invalid("eventPeriod", "Укажите даты")
        val id = old?.get("id")?.asLong ?: state.nextId()
        state.records("events").removeIf { it.json === old }
        state.records("events") += Record(JsonObject().apply {
            addProperty("id", id)
            addProperty("name", name)
            addProperty("description", body.string("description").orEmpty())
            addProperty("status", body.get("status")?.asInt ?: 300)
            add("categories", jsonArrayOf(body.longs("categories").mapNotNull { state.catalog.category(it) }))
            add("tags", JsonArray())
            add("eventPeriod", JsonObject().apply {
                addProperty("startDate", start)
                addProperty("endDate", days.lastOrNull()?.string("endDate") ?: period?.string("endDate") ?: start)
                addProperty("shortTitle", ZonedDateTime.parse(start).toLocalDate().toString())
            })
            add("location", body.obj("location")?.takeIf { body.get("online")?.asBoolean != true }?.deepCopy())
            addProperty("online", body.get("online")?.asBoolean == true)
            add("imageFile", JsonObject().apply {
                addProperty("id", "event-$id")
                addProperty("url", "http://images.example/events/$id.png")
                addProperty("name", "$id.png")
            })
            add("organizer", JsonObject().apply {
                addProperty("id", organizer.get("id").asLong)
                addProperty("name", organizer.string("name"))
                addProperty("fullName", organizer.string("name"))
                addProperty("remoteId", organizer.get("id").asLong)
                addProperty("type", "organization")
                addProperty("alreadyAssist", false)
            })
            addProperty("url", "http://events.example/event/$id")
            addProperty("verifiedHours", false)
            addProperty("ageCondition", "0")
            addProperty("large", false)
            addProperty("federal", false)
            add("docs", JsonArray())
            addProperty("privateSelection", body.get("privateSelection")?.asBoolean == true)
            addProperty("editable", true)
        })
        ok(JsonObject().apply { addProperty("id", id) })
    }
    post("api/v2/events/create", handler = saveEvent)
    put("api/v2/events/{id}/update", handler = saveEvent)
    get("api/v2/vacancy_functionalities") { call -> state.requireUser(call); ok(state.catalog.vacancyFunctionalities) }
    get("api/v2/participant_types") { call -> state.requireUser(call); ok(state.catalog.participantTypes) }
    get("api/v2/organizers/{id}/conditions") { call -> state.requireOrganizer(call, call.pathLong("id")); ok(state.catalog.vacancyConditions) }
    get("api/v2/organizers/{id}/requirements") { call -> state.requireOrganizer(call, call.pathLong("id")); ok(state.catalog.vacancyRequirements) }
    get("api/v2/organizers/{id}/request_fields") { call -> state.requireOrganizer(call, call.pathLong("id")); ok(state.catalog.vacancyRequestFields) }
    // A task the organizer adds to a new vacancy (VacancyApi.createVacancyTaskRequest).
    post("api/v2/vacancy_types") { call ->
        val user = state.requireUser(call)
        val title = call.json().string("title")?.trim().orEmpty()
        if (title.isEmpty()) throw invalid("title", "Укажите задачу")
        val task = JsonObject().apply {
            addProperty("id", state.nextId())
            addProperty("title", title)
            addProperty("specialist", false)
        }
        state.records(VACANCY_TASKS) += Record(task, ownerId = user.id)
        ok(task)
    }
    // A new vacancy (createVacancyRequest), or one of the organizer's made anew from what its form sends
    // under its own id (updateVacancyRequest).
    val saveVacancy = { call: Call ->
        val old = call.pathParams["id"]?.let { state.ownVacancy(call, it.toLong()) }
        val user = state.requireUser(call)
        val organizer = user.organizer ?: throw Failure(403, "Нужен профиль организатора")
        val body = call.json()
        val event = state.records("events").map { it.json }
            .firstOrNull { it.get("id").asString == body.string("event") }
            ?: throw invalid("event", "Выберите событие")
        if (event.obj("organizer")?.get("id")?.asLong != organizer.get("id").asLong) throw Failure(403, "Это событие другого организатора")
        val participant = body.get("participant")?.asBoolean == true
        val type = body.string("type")?.trim().orEmpty()
        // A vacancy names one of the functions' vacancies; a variant a participant type, or its own title.
        val known = (if (participant) state.catalog.participantTypes else state.catalog.vacancyFunctionalities.flatMap { it.items("types") })
            .firstOrNull { it.get("id").asString == type }
        if (known == null && (!participant || type.isEmpty())) throw invalid("type", "Выберите вакансию")
        val tasks = state.catalog.vacancyFunctionalities.flatMap { it.items("tasks") } + state.records(VACANCY_TASKS).map { it.json }
        val id = old?.get("id")?.asLong ?: state.nextId()
        state.records("vacancies").removeIf { it.json === old }
        state.records("vacancies") += Record(JsonObject().apply {
            addProperty("id", id)
            add("type", known?.deepCopy() ?: JsonObject().apply { addProperty("title", type) })
            addProperty("description", body.string("description").orEmpty())
            addProperty("status", 300)
            add("event", event.deepCopy())
            add("organizer", event.obj("organizer")?.deepCopy())
            add("categories", event.get("categories")?.deepCopy() ?: JsonArray())
            add("requirements", chosen(state.catalog.vacancyRequirements, body.strings("requirements")))
            add("previewRequirements", get("requirements").deepCopy())
            add("conditions", chosen(state.catalog.vacancyConditions, body.strings("conditions")))
            add("vacancyPeriod", event.obj("eventPeriod")?.deepCopy()?.apply { onEventDays(body.obj("vacancyPeriod")) })
            add("selectionPeriod", body.obj("selectionPeriod")?.deepCopy() ?: JsonObject())
            add("location", event.get("location")?.deepCopy())
            addProperty("online", event.get("online")?.asBoolean == true)
            addProperty("recruitmentInProgress", true)
            addProperty("openCount", body.get("volunteerCount")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0)
            addProperty("url", "http://volunteers.example/vacancy/$id")
            addProperty("participant", participant)
            add("tasks", chosen(tasks, body.strings("tasks")))
            add("requestFields", chosen(state.catalog.vacancyRequestFields, body.strings("requestFields")))
            add("recommendedEduCourses", JsonArray())
            addProperty("requestButtonHelp", "")
            addProperty("editable", true)
            addProperty("deleted", false)
        })
        noContent()
    }
    post("api/v2/vacancy/create", handler = saveVacancy)
    put("api/v2/vacancy/{id}/update", handler = saveVacancy)
}

/**
 * Gives this copy of an event's period the times of day of [sent] (the form's time pickers send them on
 * 1970-01-01) on the event's own first and last days.
 */
private fun JsonObject.onEventDays(sent: JsonObject?) = listOf("startDate", "endDate").forEach { name ->
    val time = sent?.string(name)?.let(ZonedDateTime::parse) ?: return@forEach
    addProperty(name, ZonedDateTime.of(ZonedDateTime.parse(string(name)).toLocalDate(), time.toLocalTime(), time.zone).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
}

/** The signed-in user, who must run the organizer given. */
private fun BackendState.requireOrganizer(call: Call, organizerId: Long): User {
    val user = requireUser(call)
    if (user.organizer?.get("id")?.asLong != organizerId) throw Failure(403, "Нет доступа к организатору")
    return user
}

/** A vacancy of the signed-in organizer. */
private fun BackendState.ownVacancy(call: Call, vacancyId: Long): JsonObject {
    val vacancy = records("vacancies").map { it.json }.firstOrNull { it.get("id").asLong == vacancyId }
        ?: throw Failure(404, "Вакансия не найдена")
    requireOrganizer(call, vacancy.obj("organizer")?.get("id")?.asLong ?: -1)
    return vacancy
}

/** A request to one of the signed-in organizer's vacancies, by the call's {id}. */
private fun BackendState.ownRequest(call: Call): Record {
    val request = records(REQUESTS).firstOrNull { it.json.get("id").asLong == call.pathLong("id") }
        ?: throw Failure(404, "Заявка не найдена")
    ownVacancy(call, request.json.vacancyRef() ?: -1)
    return request
}

/** Gives a request a new status; once hours are set it can't change any more. */
private fun BackendState.decide(call: Call, status: Int, more: (JsonObject) -> Unit = {}): Reply {
    val request = ownRequest(call)
    if ((request.json.get("hours")?.asFloat ?: 0f) > 0f) throw Failure(409, "Часы уже проставлены, статус не меняется")
    request.json.addProperty("status", status)
    more(request.json)
    return noContent()
}

/** The organizers' reviews of the volunteer [volunteerId]. */
fun BackendState.volunteerReviews(volunteerId: Long?): List<Record> = records(VOLUNTEER_REVIEWS).filter { it.ownerId == volunteerId }

/** The hours a volunteer can still get for a request: its vacancy period's less those set already. */
private fun BackendState.leftHours(request: JsonObject): Float = maxHours(request) - (request.get("hours")?.asFloat ?: 0f)

/** The hours of a request's vacancy period, the most a volunteer can get for it. */
private fun BackendState.maxHours(request: JsonObject): Float {
    val period = vacancyOf(request)?.obj("vacancyPeriod") ?: return 0f
    val start = period.string("startDate")?.let(ZonedDateTime::parse) ?: return 0f
    val end = period.string("endDate")?.let(ZonedDateTime::parse) ?: return 0f
    return Duration.between(start, end).toMinutes() / 60f
}

/** Adds [hours] to the request's. */
private fun BackendState.setHours(request: Record, hours: Float, rating: Int, comment: String) {
    request.json.addProperty("hours", (request.json.get("hours")?.asFloat ?: 0f) + hours)
    val event = vacancyOf(request.json)?.obj("event")
    records(VOLUNTEER_REVIEWS).removeAll { it.json.get("request").asLong == request.json.get("id").asLong }
    records(VOLUNTEER_REVIEWS) += Record(JsonObject().apply {
        addProperty("id", nextId())
        addProperty("request", request.json.get("id").asLong)
        addProperty("title", vacancyOf(request.json)?.obj("type")?.string("title").orEmpty())
        addProperty("volunteerCanReply", true)
        addProperty("volunteerRating", rating)
        addProperty("volunteerComment", comment)
        addProperty("volunteerRatingDate", now().atZone(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        add("event", event?.let { source ->
            JsonObject().apply {
                addProperty("id", source.get("id").asLong)
                addProperty("name", source.string("name"))
                add("imageFile", source.obj("imageFile")?.deepCopy())
                add("eventPeriod", source.obj("eventPeriod")?.deepCopy())
                addProperty("status", source.get("status")?.asInt)
            }
        })
        add("organizer", event?.obj("organizer")?.let { organizer ->
            JsonObject().apply {
                addProperty("id", organizer.get("id").asLong)
                addProperty("name", organizer.string("name"))
            }
        })
    }, ownerId = request.ownerId)
}

/** The vacancy as it stands now (the request keeps a copy from when it was made). */
private fun BackendState.vacancyOf(request: JsonObject): JsonObject? =
    records("vacancies").map { it.json }.firstOrNull { it.get("id").asLong == request.vacancyRef() }

/** One event of the organizer with its vacancies and their request counts (overview.CrmEventBody). */
private fun BackendState.crmEvent(event: JsonObject): JsonObject = JsonObject().apply {
    addProperty("id", event.get("id").asLong)
    addProperty("name", event.string("name"))
    add("eventPeriod", event.obj("eventPeriod")?.deepCopy())
    add("imageFile", event.obj("imageFile")?.deepCopy())
    val vacancies = records("vacancies").map { it.json }.filter { it.obj("event")?.get("id")?.asLong == event.get("id").asLong }
    // No event-level "vacancyPeriod": the app reads it with a plain Gson that cannot take date strings.
    add("vacancies", jsonArrayOf(vacancies.map { vacancy ->
        val requests = records(REQUESTS).map { it.json }.filter { it.vacancyRef() == vacancy.get("id").asLong }
        val accepted = requests.count { it.get("status").asInt == 200 }
        val open = vacancy.get("openCount")?.asInt ?: 0
        val started = vacancy.obj("vacancyPeriod")?.string("startDate")
            ?.let { !ZonedDateTime.parse(it).toInstant().isAfter(now()) } == true
        JsonObject().apply {
            addProperty("id", vacancy.get("id").asLong)
            addProperty("acceptedCount", accepted)
            addProperty("acceptedPercent", if (open > 0) accepted * 100 / open else 0)
            add("vacancyPeriod", vacancy.obj("vacancyPeriod")?.deepCopy())
            addProperty("participant", vacancy.get("participant")?.asBoolean == true)
            addProperty("title", vacancy.obj("type")?.string("title"))
            addProperty("online", vacancy.get("online")?.asBoolean == true)
            addProperty("openCount", open)
            addProperty("requestSubmittedCount", requests.count { it.get("status").asInt in setOf(100, 200) })
            addProperty("recruitmentInProgress", vacancy.get("recruitmentInProgress")?.asBoolean == true)
            addProperty("url", vacancy.string("url"))
            addProperty("volunteerCount", open)
            addProperty("started", started)
        }
    }))
}

/** One request as the organizer sees it, with the volunteer's profile (overview.CrmVacancyRequestBody). */
private fun BackendState.crmRequest(request: Record): JsonObject = JsonObject().apply {
    val vacancy = vacancyOf(request.json) ?: request.json.obj("vacancy")
    val volunteer = user(request.ownerId ?: -1)
    addProperty("id", request.json.get("id").asLong)
    addProperty("status", request.json.get("status").asInt)
    addProperty("maxHours", maxHours(request.json))
    addProperty("hours", request.json.get("hours")?.asFloat ?: 0f)
    add("volunteer", volunteer?.let { user ->
        JsonObject().apply {
            addProperty("id", user.id)
            add("fio", user.profile.obj("fio")?.deepCopy())
            add("iconFile", user.profile.obj("avatar")?.deepCopy())
            add("statistic", JsonObject().apply {
                addProperty("eventsCount", records(REQUESTS).count { it.ownerId == user.id && it.json.get("status").asInt == 200 })
                addProperty("hours", records(REQUESTS).filter { it.ownerId == user.id }.sumOf { it.json.get("hours")?.asDouble ?: 0.0 })
            })
            add("trophies", JsonArray())
            addProperty("email", user.email)
            add("settlement", user.profile.obj("settlement")?.deepCopy())
            addProperty("evkVisible", false)
        }
    })
    add("vacancy", vacancy?.let {
        JsonObject().apply {
            addProperty("id", it.get("id").asLong)
            addProperty("name", it.obj("type")?.string("title"))
            add("event", it.obj("event")?.let { event -> JsonObject().apply { addProperty("name", event.string("name")) } })
            add("vacancies", JsonArray())
        }
    })
    add("periods", jsonArrayOf(listOfNotNull(vacancy?.obj("vacancyPeriod")?.deepCopy())))
    add("fields", request.json.get("fields")?.deepCopy() ?: JsonArray())
}

private fun User.crmName(): String {
    val fio = profile.obj("fio") ?: return ""
    return listOfNotNull(fio.string("first_name"), fio.string("last_name")).joinToString(" ")
}

private fun JsonObject.vacancyRef(): Long? = get("vacancy")?.let { if (it.isJsonObject) it.asJsonObject.get("id")?.asLong else it.asLong }

private fun JsonObject.longs(name: String): List<Long> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.takeIf(JsonElement::isJsonPrimitive)?.asString?.toLongOrNull() }.orEmpty()

private fun JsonObject.strings(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.takeIf(JsonElement::isJsonPrimitive)?.asString }.orEmpty()

private fun JsonObject.items(name: String): List<JsonObject> = getAsJsonArray(name).map { it.asJsonObject }

/** The items of a list the form offered, by the ids it sends. */
private fun chosen(offered: List<JsonObject>, ids: List<String>): JsonArray =
    jsonArrayOf(ids.mapNotNull { id -> offered.firstOrNull { it.get("id").asString == id }?.deepCopy() })
