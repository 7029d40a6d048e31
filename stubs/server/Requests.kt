/*
 * Backend replacement server, requests: the form a volunteer fills in to apply to a vacancy (the days it
 * offers, its timetable, its requirements and questions), sending that form, withdrawing a request with a
 * reason, and a volunteer's list of requests with its filters (status, visits or vacancies, dates). Wire
 * names follow ru.melrero.api: vacancy.VacancyRequestBody and VacancyRequestFieldBody (the form),
 * VacancyApi.VacancyRequestBody (what the app sends), overview.VacancyRequestBody (a request of the list).
 * A vacancy's form lives in records("vacancy_request_forms"); a test puts it there with
 * setVacancyRequestForm. A sent request is a records("vacancy_requests") item owned by the volunteer, with
 * the answers kept under "answers" (the server's own mark, not a wire field).
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

private const val FORMS = "vacancy_request_forms"
private const val REQUESTS = "vacancy_requests"

/** Request statuses (VacancyRequestStatus): new, accepted, cancelled by the volunteer, removed from the list. */
private const val REQUEST_NEW = 100
private const val REQUEST_ACCEPTED = 200
private const val REQUEST_CANCELLED = 300
private const val REQUEST_REMOVED = 600

/** The app writes and reads days as "dd.MM.yyyy" (its last LocalDate adapter wins). */
private val DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy")

fun Routes.requests(state: BackendState) {
    post("api/v2/vacancy/{id}/request") { call ->
        val user = state.requireUser(call)
        val vacancyId = call.pathLong("id")
        val vacancy = state.records("vacancies").firstOrNull { it.json.get("id").asLong == vacancyId }?.json
            ?: throw Failure(404, "Вакансия не найдена")
        if (state.activeRequest(vacancyId, user.id) != null) throw Failure(409, "Заявка уже отправлена")
        val form = state.requestForm(vacancyId)
        val body = call.json()
        val days = state.checkDays(form, body.getAsJsonArray("periods"))
        val answers = checkAnswers(form, body.getAsJsonArray("fields"))
        checkRequirements(form, body.getAsJsonArray("requirements"))
        val id = state.nextId()
        state.records(REQUESTS) += Record(JsonObject().apply {
            addProperty("id", id)
            addProperty("status", REQUEST_NEW)
            add("vacancy", vacancy.deepCopy())
            add("chatUrl", null)
            add("cancelReason", null)
            add("rejectReason", null)
            add("answers", JsonObject().apply {
                add("days", jsonArrayOf(days.map { com.google.gson.JsonPrimitive(it.toString()) }))
                add("fields", answers)
            })
        }, ownerId = user.id)
        ok(JsonObject())
    }
    delete("api/v2/vacancy/{id}/request/cancel") { call ->
        val user = state.requireUser(call)
        val request = state.activeRequest(call.pathLong("id"), user.id) ?: throw Failure(404, "Заявка не найдена")
        val reason = call.param("reason")?.trim().orEmpty()
        if (reason.isEmpty()) throw invalid("reason", "Укажите причину отказа")
        request.addProperty("status", REQUEST_CANCELLED)
        request.addProperty("cancelReason", reason)
        noContent()
    }
    // Taking a request off the list (RequestsViewerFragment's remove button): it stays on the server
    // but no list shows it any more.
    post("api/v2/vacancy_request/{id}/viewed") { call ->
        val user = state.requireUser(call)
        val id = call.pathLong("id")
        val request = state.records(REQUESTS).firstOrNull { it.ownerId == user.id && it.json.get("id").asLong == id }?.json
            ?: throw Failure(404, "Заявка не найдена")
        request.addProperty("status", REQUEST_REMOVED)
        noContent()
    }
}

/**
 * The requests of a volunteer as "my requests" lists them: the statuses asked for (all when none), the
 * visits (participant=1, vacancies whose participant flag is set) or the vacancies, and those whose
 * vacancy runs within the days asked for, or runs today (today=1) or not (today=0) as the main screen's invite lists
 * ask; newest first. Removed ones are left out.
 */
fun BackendState.myRequests(call: Call, userId: Long): List<JsonElement> {
    val statuses = call.params("status").mapNotNull { it.toIntOrNull() }.toSet()
    val participant = call.flag("participant")
    val from = call.param("from_date")?.let(::parseDay)
    val to = call.param("to_date")?.let(::parseDay)
    val today = call.flag("today")
    val day = now().atZone(ZoneOffset.UTC).toLocalDate()
    return records(REQUESTS)
        .filter { it.ownerId == userId }
        .map { it.json }
        .filter { it.get("status").asInt != REQUEST_REMOVED }
        .filter { statuses.isEmpty() || it.get("status").asInt in statuses }
        .filter { participant == null || (it.obj("vacancy")?.get("participant")?.asBoolean == true) == participant }
        .filter { request ->
            val period = request.obj("vacancy")?.obj("vacancyPeriod")
            val start = period?.string("startDate")?.let { ZonedDateTime.parse(it).toLocalDate() }
            val end = period?.string("endDate")?.let { ZonedDateTime.parse(it).toLocalDate() } ?: start
            (from == null || end == null || !end.isBefore(from)) && (to == null || start == null || !start.isAfter(to)) &&
                (today == null || (start != null && !start.isAfter(day) && !(end ?: start).isBefore(day)) == today)
        }
        .sortedByDescending { it.get("id").asLong }
        .map { it.deepCopy().apply { remove("answers") } }
}

/**
 * The parts of vacancy.VacancyRequestBody that come from the vacancy's form: the days it offers
 * ("periods"), its questions ("fields"), its requirements and its timetable. Empty for a vacancy
 * without a form.
 */
fun BackendState.requestFormWire(vacancyId: Long): JsonObject {
    val form = requestForm(vacancyId)
    return JsonObject().apply {
        add("periods", form.getAsJsonArray("periods").deepCopy())
        add("fields", form.getAsJsonArray("fields").deepCopy())
        add("requirements", form.getAsJsonArray("requirements").deepCopy())
        add("timeSettings", form.getAsJsonArray("timeSettings").deepCopy())
    }
}

/**
 * Gives a vacancy the form its volunteers fill in: the days it offers (each from one day to another),
 * its questions in the VacancyRequestFieldBody form (see textField and selectField), the requirements
 * each volunteer must confirm, and its timetable (day, from, to).
 */
fun BackendState.setVacancyRequestForm(
    vacancyId: Long,
    periods: List<Pair<LocalDate, LocalDate>>,
    fields: List<JsonObject> = emptyList(),
    requirements: List<String> = emptyList(),
    timetable: List<Triple<LocalDate, String, String>> = emptyList(),
) = read {
    records(FORMS).removeAll { it.json.get("vacancy").asLong == vacancyId }
    records(FORMS) += Record(JsonObject().apply {
        addProperty("vacancy", vacancyId)
        add("periods", jsonArrayOf(periods.map { (from, to) ->
            JsonObject().apply {
                addProperty("fromDateWithTime", from.atStartOfDay(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
                addProperty("toDateWithTime", to.atTime(23, 59).atZone(ZoneOffset.UTC).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
            }
        }))
        add("fields", jsonArrayOf(fields))
        add("requirements", jsonArrayOf(requirements.mapIndexed { index, title ->
            JsonObject().apply {
                addProperty("id", "r${index + 1}")
                addProperty("title", title)
                addProperty("type", "custom")
                addProperty("satisfy", false)
                addProperty("value", false)
                addProperty("disabled", false)
            }
        }))
        add("timeSettings", jsonArrayOf(timetable.map { (day, from, to) ->
            JsonObject().apply {
                addProperty("date", day.format(DAY))
                addProperty("fromTime", from)
                addProperty("toTime", to)
            }
        }))
    })
}

/** A free-text question of a vacancy's form. */
fun textField(id: String, label: String, required: Boolean = true): JsonObject = field(id, "text", label, required)

/** A question of a vacancy's form answered by choosing one of [choices]. */
fun selectField(id: String, label: String, choices: List<String>, required: Boolean = true): JsonObject =
    field(id, "select", label, required).apply { add("choices", jsonArrayOf(choices.map { com.google.gson.JsonPrimitive(it) })) }

/** A question of a vacancy's form answered by ticking a box; a required one must be ticked. */
fun checkboxField(id: String, label: String, required: Boolean = true): JsonObject = field(id, "checkbox", label, required)

private fun field(id: String, type: String, label: String, required: Boolean) = JsonObject().apply {
    addProperty("id", id)
    addProperty("type", type)
    addProperty("label", label)
    addProperty("required", required)
    addProperty("disabled", false)
    addProperty("sortOrder", 0)
}

/** A volunteer's requests as (vacancy id, status, cancel reason, the days and answers they sent). */
fun BackendState.requestsOf(volunteerId: Long): List<SentRequest> = read {
    records(REQUESTS).filter { it.ownerId == volunteerId }.map { record ->
        val json = record.json
        val answers = json.obj("answers")
        SentRequest(
            vacancyId = json.obj("vacancy")?.get("id")?.asLong ?: json.get("vacancy").asLong,
            status = json.get("status").asInt,
            cancelReason = json.string("cancelReason"),
            days = answers?.getAsJsonArray("days")?.map { LocalDate.parse(it.asString) }.orEmpty(),
            answers = answers?.obj("fields")?.entrySet()?.associate { it.key to it.value.asString }.orEmpty(),
        )
    }
}

class SentRequest(val vacancyId: Long, val status: Int, val cancelReason: String?, val days: List<LocalDate>, val answers: Map<String, String>)

private fun BackendState.requestForm(vacancyId: Long): JsonObject =
    records(FORMS).lastOrNull { it.json.get("vacancy").asLong == vacancyId }?.json ?: JsonObject().apply {
        add("periods", JsonArray())
        add("fields", JsonArray())
        add("requirements", JsonArray())
        add("timeSettings", JsonArray())
    }

private fun BackendState.activeRequest(vacancyId: Long, userId: Long): JsonObject? =
    records(REQUESTS).lastOrNull {
        it.ownerId == userId && it.json.obj("vacancy")?.get("id")?.asLong == vacancyId &&
            it.json.get("status").asInt in setOf(REQUEST_NEW, REQUEST_ACCEPTED)
    }?.json

/**
 * The days the volunteer picked, each of which the vacancy must offer; a vacancy whose form offers
 * days needs at least one.
 */
private fun BackendState.checkDays(form: JsonObject, periods: JsonArray?): List<LocalDate> {
    val offered = form.getAsJsonArray("periods").map { it.asJsonObject }.map { period ->
        ZonedDateTime.parse(period.string("fromDateWithTime")).toLocalDate()..ZonedDateTime.parse(period.string("toDateWithTime")).toLocalDate()
    }
    val days = periods.orEmpty().flatMap { period ->
        val from = parseDay(period.asJsonObject.string("from_date") ?: throw invalid("periods", "Выберите даты участия"))
        val to = parseDay(period.asJsonObject.string("to_date") ?: throw invalid("periods", "Выберите даты участия"))
        generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.toList()
    }
    if (offered.isNotEmpty() && days.isEmpty()) throw invalid("periods", "Выберите даты участия")
    days.firstOrNull { day -> offered.none { day in it } }?.let {
        throw invalid("periods", "Вакансия не проводится ${it.format(DAY)}")
    }
    return days.distinct().sorted()
}

/** The answers to the form's questions by question id; every required question needs one. */
private fun checkAnswers(form: JsonObject, fields: JsonArray?): JsonObject {
    val sent = fields.orEmpty().map { it.asJsonObject }.associateBy { it.string("id") }
    return JsonObject().apply {
        form.getAsJsonArray("fields").map { it.asJsonObject }.forEach { question ->
            val id = question.string("id") ?: return@forEach
            val answer = sent[id]?.get("value")?.let(::answerText)?.takeUnless { question.string("type") == "checkbox" && it == "false" }
            if (answer.isNullOrBlank()) {
                if (question.get("required")?.asBoolean == true) throw invalid(id, "Ответьте на вопрос «${question.string("label")}»")
            } else {
                addProperty(id, answer)
            }
        }
    }
}

/** Every requirement of the form must come back confirmed. */
private fun checkRequirements(form: JsonObject, requirements: JsonArray?) {
    val confirmed = requirements.orEmpty().map { it.asJsonObject }
        .filter { it.get("value")?.asBoolean == true }
        .mapNotNull { it.string("id") }
        .toSet()
    form.getAsJsonArray("requirements").map { it.asJsonObject }.firstOrNull { it.string("id") !in confirmed }?.let {
        throw invalid("requirements", "Подтвердите требование «${it.string("title")}»")
    }
}

/** The text of an answer however the app wrapped it: a string, a number, or an object holding one. */
private fun answerText(value: JsonElement): String? = when {
    value.isJsonNull -> null
    value.isJsonPrimitive -> value.asString
    value.isJsonArray -> value.asJsonArray.mapNotNull(::answerText).joinToString(", ")
    value.isJsonObject -> value.asJsonObject.entrySet().firstNotNullOfOrNull { answerText(it.value) }
    else -> null
}

private fun parseDay(text: String): LocalDate =
    runCatching { LocalDate.parse(text.take(10)) }.getOrNull()
        ?: runCatching { LocalDate.parse(text, DAY) }.getOrNull()
        ?: throw invalid("periods", "Некорректная дата")

private fun JsonArray?.orEmpty(): List<JsonElement> = this?.toList().orEmpty()
