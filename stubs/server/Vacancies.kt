/*
 * Backend replacement server, vacancies: the vacancy lists and their filters (all and actual, by
 * categories and nearness; an organizer's), vacancy details, the signed-in volunteer's request state for
 * a vacancy, check-in and check-out, vacancy reviews, and the tasks of the targeted-help host with their
 * reports. Wire names follow ru.melrero.api: the overview and vacancy VacancyBody (one JSON serves both),
 * vacancy.VacancyRequestBody, overview.CheckInBody, comments.AwaitingReviewVacancyBody and
 * PostedReviewBody, targeted_help.TaskBody. Vacancies live in records("vacancies"); a test puts them there
 * with addVacancy. A volunteer's requests are records("vacancy_requests") in the overview
 * VacancyRequestBody form (id, status, vacancy), owned by the volunteer. A task report's photo is kept and
 * served at the address the upload answers with as the image picker's uploads are (Images.kt).
 * Keep this area after events in BackendServer: "api/v2/vacancies/{id}" would take the lists under
 * "api/v2/vacancies/<word>".
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sqrt

private const val VACANCIES = "vacancies"
private const val REQUESTS = "vacancy_requests"
private const val REVIEWS = "vacancy_reviews"
private const val CHECK_INS = "vacancy_check_ins"
private const val TASKS = "help_tasks"
private const val REPORTS = "task_reports"

/** The host of the "all vacancies" list (OverviewApi.getVacancies asks it by an absolute URL). */
private const val ALL_VACANCIES_HOST = "volunteers.example"

/** Request statuses the app knows (VacancyRequestStatus): new, accepted, cancelled by the volunteer. */
private const val REQUEST_NEW = 100
private const val REQUEST_ACCEPTED = 200
private const val REQUEST_CANCELLED = 300

fun Routes.vacancies(state: BackendState) {
    get("api/v2/organizers/{id}/vacancies") { call ->
        val organizerId = call.pathLong("id")
        val found = state.vacancies().filter { it.organizerId() == organizerId && it.isPublished() }
        ok(paged(found.map { state.wire(it, call) }, call))
    }
    // A visitor gets the vacancy's request form too, with no request of theirs: the app offers the sign-in on applying.
    get("api/v2/vacancy/{id}/request") { call ->
        val vacancy = state.vacancy(call.pathLong("id"))
        ok(state.requestState(vacancy, state.userOf(call)?.id))
    }
    post("api/v2/vacancy/{id}/checkin") { call -> state.checkIn(call, active = true) }
    post("api/v2/vacancy/{id}/checkout") { call -> state.checkIn(call, active = false) }
    // The vacancies the volunteer took part in and has not reviewed yet.
    get("api/v2/reviews/awaiting") { call ->
        val user = state.requireUser(call)
        val reviewed = state.records(REVIEWS).filter { it.ownerId == user.id }.map { it.json.get("vacancy").asLong }.toSet()
        ok(state.acceptedVacancies(user.id).filter { it.id() !in reviewed && it.hasEnded(state) }.map { vacancy ->
            JsonObject().apply {
                addProperty("event", vacancy.obj("event")?.string("name").orEmpty())
                add("organizer", vacancy.reviewOrganizer())
                addProperty("title", vacancy.title())
                addProperty("vacancy", vacancy.id().toString())
            }
        })
    }
    post("api/v2/reviews/add") { call ->
        val user = state.requireUser(call)
        val body = call.json()
        val vacancy = state.vacancy(body.get("vacancy")?.asLong ?: throw invalid("vacancy", "Выберите вакансию"))
        val rating = body.get("rating")?.asInt ?: 0
        if (rating !in 1..5) throw invalid("rating", "Поставьте оценку от 1 до 5")
        if (state.acceptedVacancies(user.id).none { it.id() == vacancy.id() }) throw Failure(403, "Вы не участвовали в этой вакансии")
        if (state.records(REVIEWS).any { it.ownerId == user.id && it.json.get("vacancy").asLong == vacancy.id() }) {
            throw Failure(409, "Отзыв уже оставлен")
        }
        state.records(REVIEWS) += Record(JsonObject().apply {
            addProperty("vacancy", vacancy.id())
            addProperty("rating", rating)
            addProperty("ratingComment", body.string("ratingComment").orEmpty())
            addProperty("date", state.now().atZone(ZoneOffset.UTC).toLocalDate().toString())
        }, ownerId = user.id)
        ok(JsonObject())
    }
    get("api/v2/reviews/events") { call ->
        val user = state.requireUser(call)
        ok(state.records(REVIEWS).filter { it.ownerId == user.id }.map { review ->
            val vacancy = state.vacancy(review.json.get("vacancy").asLong)
            JsonObject().apply {
                add("organizer", vacancy.reviewOrganizer())
                addProperty("title", vacancy.title())
                addProperty("organizerRating", review.json.get("rating").asInt)
                addProperty("organizerComment", review.json.string("ratingComment"))
                addProperty("organizerRatingDate", review.json.string("date"))
                add("organizerReplyComment", null)
                add("organizerReplyDate", null)
                addProperty("event", vacancy.obj("event")?.string("name").orEmpty())
                addProperty("vacancy", vacancy.id().toString())
            }
        })
    }
    get("api/v2/vacancies/{id}") { call ->
        ok(state.wire(state.vacancy(call.pathLong("id")), call))
    }

    // Targeted help: the tasks the signed-in volunteer is assigned to, confirming one, its report.
    get("mobile/tasks/", HostRole.TargetedHelp) { call ->
        val user = state.requireUser(call)
        val tasks = state.records(TASKS).filter { user.id in it.json.volunteerIds() }.map { state.taskWire(it.json, user.id) }
        ok(JsonObject().apply {
            add("data", jsonArrayOf(tasks))
            addProperty("count", tasks.size)
        })
    }
    post("mobile/tasks/{id}/confirm-completion", HostRole.TargetedHelp) { call ->
        val user = state.requireUser(call)
        val task = state.task(call.pathLong("id"), user.id)
        task.getAsJsonArray("confirmed_by").apply { if (none { it.asLong == user.id }) add(user.id) }
        ok(state.taskWire(task, user.id))
    }
    post("mobile/upload/add", HostRole.TargetedHelp) { call ->
        val user = state.requireUser(call)
        val part = multipartParts(call).firstOrNull { it.name == "file" && it.bytes.isNotEmpty() } ?: throw invalid("file", "Файл не выбран")
        val id = state.nextId()
        val file = JsonObject().apply {
            addProperty("id", id)
            addProperty("file_path", "http://help.test.example/uploads/$id.jpeg")
        }
        state.keepImage(id, "$id.jpeg", part.bytes, user.id)
        ok(file)
    }
    get("uploads/{id}.jpeg", HostRole.TargetedHelp) { call -> state.imageContent(call.pathLong("id")) }
    put("mobile/reports/add/{taskId}", HostRole.TargetedHelp) { call ->
        val user = state.requireUser(call)
        val task = state.task(call.pathLong("taskId"), user.id)
        val body = call.json()
        if (body.string("what_help_is_done").isNullOrBlank()) throw invalid("what_help_is_done", "Укажите, какая помощь оказана")
        state.records(REPORTS) += Record(body.deepCopy().apply { addProperty("task", task.get("id").asLong) }, ownerId = user.id)
        noContent()
    }
}

/**
 * The vacancies of the "all" (every published one) and "actual" (recruiting and not over) lists, with
 * the categories the call asks for, nearest first when it sends a location.
 */
fun BackendState.vacanciesFound(call: Call): List<JsonElement> {
    val categories = call.params("categories").mapNotNull { it.toLongOrNull() }.toSet()
    val near = call.param("location")?.split(';')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
    val all = call.host == ALL_VACANCIES_HOST
    return vacancies()
        .filter { it.isPublished() && (all || (it.get("recruitmentInProgress").asBoolean && !it.hasEnded(this))) }
        .filter { categories.isEmpty() || it.categoryIds().any(categories::contains) }
        .sortedBy { vacancy -> near?.let { vacancy.distanceKm(it[0], it[1]) } ?: 0.0 }
        .map { wire(it, call) }
}

/**
 * Puts a published vacancy on the server, as an organizer would, and gives its id. settlement is one of
 * catalog.settlements by city name; null makes the vacancy online. eventId ties it to an event added
 * with addEvent.
 */
fun BackendState.addVacancy(
    title: String,
    categoryIds: List<Long> = emptyList(),
    description: String = "",
    settlement: String? = "Москва",
    start: ZonedDateTime = now().atZone(ZoneOffset.UTC).plusDays(7),
    end: ZonedDateTime = start.plusHours(4),
    openCount: Int = 5,
    recruiting: Boolean = true,
    organizerId: Long = 1,
    organizerName: String = "Организатор",
    eventId: Long? = null,
    tasks: List<String> = emptyList(),
    conditions: List<String> = emptyList(),
): Long = read {
    val id = nextId()
    val vacancy = JsonObject().apply {
        addProperty("id", id)
        add("type", JsonObject().apply { addProperty("title", title) })
        addProperty("description", description)
        addProperty("status", 300)
        add("event", eventId?.let { event -> records("events").firstOrNull { it.json.get("id").asLong == event }?.json?.deepCopy() })
        add("organizer", JsonObject().apply {
            addProperty("id", organizerId)
            addProperty("name", organizerName)
            addProperty("fullName", organizerName)
            addProperty("remoteId", organizerId)
            addProperty("type", "organization")
            addProperty("alreadyAssist", false)
            add("iconFile", JsonObject().apply { addProperty("url", "http://images.example/organizers/$organizerId.png") })
        })
        add("categories", jsonArrayOf(categoryIds.map { catalog.category(it) ?: throw IllegalArgumentException("No category $it") }))
        add("requirements", JsonArray())
        add("previewRequirements", JsonArray())
        add("conditions", jsonArrayOf(conditions.mapIndexed { index, condition ->
            JsonObject().apply {
                addProperty("id", index + 1)
                addProperty("title", condition)
            }
        }))
        add("vacancyPeriod", JsonObject().apply {
            addProperty("startDate", start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            addProperty("endDate", end.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            addProperty("shortTitle", start.toLocalDate().toString())
        })
        add("selectionPeriod", JsonObject())
        add("location", settlement?.let(catalog::location))
        addProperty("online", settlement == null)
        addProperty("recruitmentInProgress", recruiting)
        addProperty("openCount", openCount)
        addProperty("url", "http://volunteers.example/vacancy/$id")
        addProperty("participant", false)
        add("tasks", jsonArrayOf(tasks.mapIndexed { index, task ->
            JsonObject().apply {
                addProperty("id", index + 1)
                addProperty("title", task)
            }
        }))
        add("requestFields", JsonArray())
        add("recommendedEduCourses", JsonArray())
        addProperty("requestButtonHelp", "")
        addProperty("editable", false)
        addProperty("deleted", false)
    }
    records(VACANCIES) += Record(vacancy)
    id
}

/**
 * Puts a volunteer's request for a vacancy on the server with the status given (100 new, 200 accepted
 * by the organizer, …) and gives its id.
 */
fun BackendState.addVacancyRequest(volunteerId: Long, vacancyId: Long, status: Int = REQUEST_NEW): Long = read {
    val id = nextId()
    records(REQUESTS) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("status", status)
        add("vacancy", vacancy(vacancyId).deepCopy())
        add("chatUrl", null)
        add("cancelReason", null)
        add("rejectReason", null)
    }, ownerId = volunteerId)
    id
}

/**
 * Puts a task of the targeted-help host on the server, assigned to the volunteers given (the first is
 * the primary one), for an organization added with addHelpOrganization, and gives its id.
 */
fun BackendState.addHelpTask(
    title: String,
    organizationId: Long,
    volunteerIds: List<Long>,
    description: String = "",
    address: String = "Москва, ул. Тверская, д. 1",
    completeBefore: LocalDateTime = now().atZone(ZoneOffset.UTC).toLocalDateTime().plusDays(3).withNano(0),
): Long = read {
    val id = nextId()
    val organization = records("help_organizations").firstOrNull { it.json.get("id").asLong == organizationId }?.json
        ?: throw IllegalArgumentException("No help organization $organizationId")
    records(TASKS) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("title", title)
        addProperty("address", address)
        addProperty("complete_before", completeBefore.toString())
        add("region", JsonObject().apply { addProperty("name", organization.obj("region")?.string("name").orEmpty()) })
        add("municipality", JsonObject().apply { addProperty("name", address.substringBefore(',')) })
        addProperty("description", description)
        add("volunteer_ids", jsonArrayOf(volunteerIds.map { JsonPrimitive(it) }))
        add("confirmed_by", JsonArray())
        add("attachments", JsonArray())
        add("location", null)
        add("organization", organization.deepCopy().apply { remove("categories") })
    })
    id
}

/** The reports sent for a task, in their wire form (AddTaskReportBody). */
fun BackendState.taskReports(taskId: Long): List<JsonObject> =
    read { records(REPORTS).filter { it.json.get("task").asLong == taskId }.map { it.json } }

/** The reviews a volunteer left, as (vacancy id, rating, comment). */
fun BackendState.vacancyReviews(volunteerId: Long): List<Triple<Long, Int, String>> = read {
    records(REVIEWS).filter { it.ownerId == volunteerId }.map {
        Triple(it.json.get("vacancy").asLong, it.json.get("rating").asInt, it.json.get("ratingComment").asString)
    }
}

private fun BackendState.vacancies(): List<JsonObject> = records(VACANCIES).map { it.json }

private fun BackendState.vacancy(id: Long): JsonObject =
    vacancies().firstOrNull { it.id() == id } ?: throw Failure(404, "Вакансия не найдена")

private fun BackendState.request(vacancyId: Long, userId: Long): JsonObject? =
    records(REQUESTS).lastOrNull { it.ownerId == userId && it.json.vacancyId() == vacancyId }?.json

private fun BackendState.acceptedVacancies(userId: Long): List<JsonObject> =
    records(REQUESTS).filter { it.ownerId == userId && it.json.get("status").asInt == REQUEST_ACCEPTED }
        .mapNotNull { request -> vacancies().firstOrNull { it.id() == request.json.vacancyId() } }

private fun BackendState.submittedCount(vacancyId: Long): Int =
    records(REQUESTS).count { it.json.vacancyId() == vacancyId && it.json.get("status").asInt in setOf(REQUEST_NEW, REQUEST_ACCEPTED) }

/** The app's request button for a vacancy: apply while recruiting with places left, cancel a request it has. */
private fun BackendState.buttonOf(vacancy: JsonObject, userId: Long?): Pair<String, String> {
    val status = userId?.let { request(vacancy.id(), it) }?.get("status")?.asInt
    val recruiting = vacancy.get("recruitmentInProgress").asBoolean && !vacancy.hasEnded(this)
    val placesLeft = vacancy.get("openCount").asInt - submittedCount(vacancy.id())
    return when {
        status == REQUEST_NEW -> "cancel" to "Заявка отправлена"
        status == REQUEST_ACCEPTED -> "cancel_disabled" to "Заявка одобрена"
        !recruiting -> "create_disabled" to "Набор закрыт"
        placesLeft <= 0 -> "reserve" to "Свободных мест нет"
        else -> "create" to ""
    }
}

/** One vacancy as the calling user sees it: their bookmark, request and check-in, and the counts. */
private fun BackendState.wire(vacancy: JsonObject, call: Call): JsonObject = vacancy.deepCopy().apply {
    val user = userOf(call)
    val request = user?.let { request(vacancy.id(), it.id) }
    val (button, statusText) = buttonOf(vacancy, user?.id)
    val checkIn = user?.let { records(CHECK_INS).lastOrNull { c -> c.ownerId == it.id && c.json.get("vacancy").asLong == vacancy.id() } }
    addProperty("inBookmark", user != null && records("bookmarks").any {
        it.ownerId == user.id && it.json.get("kind").asString == VACANCIES && it.json.get("id").asLong == vacancy.id()
    })
    addProperty("requestStatus", request?.get("status")?.asInt ?: 0)
    addProperty("requestButtonType", button)
    addProperty("statusText", statusText)
    addProperty("requestSubmittedCount", submittedCount(vacancy.id()))
    addProperty("volunteerCount", submittedCount(vacancy.id()))
    addProperty("canStartTimer", request?.get("status")?.asInt == REQUEST_ACCEPTED)
    add("checkInInfo", checkIn?.json?.deepCopy()?.apply { remove("vacancy") })
    // The publication status is the server's own mark, not a field of the vacancy's wire form.
    remove("status")
}

/** vacancy.VacancyRequestBody: whether the volunteer may apply, and what the button says. */
private fun BackendState.requestState(vacancy: JsonObject, userId: Long?): JsonObject {
    val status = userId?.let { request(vacancy.id(), it) }?.get("status")?.asInt
    val (button, statusText) = buttonOf(vacancy, userId)
    val active = status == REQUEST_NEW || status == REQUEST_ACCEPTED
    // The form's days, questions, requirements and timetable come from the requests area.
    return requestFormWire(vacancy.id()).apply {
        addProperty("status", if (!active && button in setOf("create", "reserve")) "can_create" else "can_not_create")
        addProperty("createStatus", if (active) "created" else "not_created")
        addProperty("requestButtonType", button)
        addProperty("statusText", statusText)
    }
}

/** Starts (active) or stops the volunteer's timer on a vacancy whose request was accepted. */
private fun BackendState.checkIn(call: Call, active: Boolean): Reply {
    val user = requireUser(call)
    val vacancy = vacancy(call.pathLong("id"))
    if (request(vacancy.id(), user.id)?.get("status")?.asInt != REQUEST_ACCEPTED) throw Failure(403, "Заявка не одобрена")
    val body = call.json()
    if (body.get("latitude") == null || body.get("longitude") == null) throw invalid("latitude", "Не удалось определить местоположение")
    val previous = records(CHECK_INS).lastOrNull { it.ownerId == user.id && it.json.get("vacancy").asLong == vacancy.id() }
    if (previous?.json?.get("timerStatus")?.asBoolean == active) throw Failure(409, if (active) "Вы уже отметились" else "Вы еще не отметились")
    val now = now().atZone(ZoneOffset.UTC)
    val from = if (active) now else ZonedDateTime.parse(previous!!.json.get("fromTime").asString)
    records(CHECK_INS) += Record(JsonObject().apply {
        addProperty("vacancy", vacancy.id())
        addProperty("fromTime", from.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        addProperty("toTime", now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
        addProperty("timerStatus", active)
        addProperty("registeredTime", java.time.Duration.between(from, now).seconds)
    }, ownerId = user.id)
    return ok(JsonObject())
}

private fun BackendState.task(id: Long, userId: Long): JsonObject =
    records(TASKS).firstOrNull { it.json.get("id").asLong == id && userId in it.json.volunteerIds() }?.json
        ?: throw Failure(404, "Задача не найдена")

/** targeted_help.TaskBody for the user: the volunteers (UserBody) and whether this user confirmed it. */
private fun BackendState.taskWire(task: JsonObject, userId: Long): JsonObject = task.deepCopy().apply {
    val ids = task.volunteerIds()
    add("volunteers", jsonArrayOf(ids.mapIndexed { index, id ->
        val name = user(id)?.profile?.obj("fio")
        JsonObject().apply {
            addProperty("external_id", id)
            addProperty("first_name", name?.string("first_name") ?: "Волонтер")
            addProperty("last_name", name?.string("last_name") ?: id.toString())
            addProperty("patronymic", name?.string("second_name"))
            addProperty("profile_photo", "http://images.example/users/$id.png")
            addProperty("role", if (index == 0) "primary" else "secondary")
            addProperty("task_assign", if (id in task.longs("confirmed_by")) "accept" else "pending")
        }
    }))
    addProperty("confirmed_by_volunteer", userId in task.longs("confirmed_by"))
    remove("volunteer_ids")
    remove("confirmed_by")
}

private fun JsonObject.id(): Long = get("id").asLong

private fun JsonObject.title(): String = obj("type")?.string("title").orEmpty()

private fun JsonObject.vacancyId(): Long? = get("vacancy")?.let { if (it.isJsonObject) it.asJsonObject.id() else it.asLong }

private fun JsonObject.organizerId(): Long? = obj("organizer")?.get("id")?.asLong

private fun JsonObject.isPublished(): Boolean = get("status")?.asInt == 300 && get("deleted")?.asBoolean != true

private fun JsonObject.categoryIds(): List<Long> = getAsJsonArray("categories")?.mapNotNull { (it as? JsonObject)?.id() }.orEmpty()

private fun JsonObject.hasEnded(state: BackendState): Boolean =
    obj("vacancyPeriod")?.string("endDate")?.let { ZonedDateTime.parse(it).toInstant().isBefore(state.now()) } == true

private fun JsonObject.volunteerIds(): List<Long> = longs("volunteer_ids")

private fun JsonObject.longs(name: String): List<Long> = getAsJsonArray(name)?.map { it.asLong }.orEmpty()

/** comments.Organizer: the organizer as the review lists show it. */
private fun JsonObject.reviewOrganizer(): JsonObject = JsonObject().apply {
    val organizer = obj("organizer")
    addProperty("iconUrl", organizer?.obj("iconFile")?.string("url"))
    addProperty("id", organizer?.get("id")?.asInt)
    addProperty("name", organizer?.string("name"))
}

/** Roughly, in km: enough to put the nearer vacancy first. */
private fun JsonObject.distanceKm(latitude: Double, longitude: Double): Double {
    val location = obj("location") ?: return Double.MAX_VALUE
    val dLat = location.get("y").asDouble - latitude
    val dLon = (location.get("x").asDouble - longitude) * cos(Math.toRadians(latitude))
    return 111.0 * sqrt(dLat.pow(2) + dLon.pow(2))
}
