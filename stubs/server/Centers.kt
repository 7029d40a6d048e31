/*
 * Backend replacement server, Dobro centers (CentersApi): the centers and the services they offer, a
 * service's details and sign-up form, the volunteer's requests for services (sent, listed, removed) and
 * the centers on the map. Centers, services, form fields and requests are records of their own kinds,
 * kept in the wire form the app reads (ru.melrero.api.home.centers: ServiceBody, ServiceDetailsBody,
 * MapItemBody; ru.melrero.api.vacancy.VacancyRequestFieldBody for the form).
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.ZoneOffset

private const val CENTERS = "dobro_centers"
private const val SERVICES = "center_services"
private const val FORM_FIELDS = "custom_form_fields"
private const val REQUESTS = "center_requests"

/** Request statuses as the app reads them (AddressAdapter), with their titles. */
private const val STATUS_SENT = 100
private val STATUS_TITLES = mapOf(100 to "Отправлена", 200 to "В работе", 300 to "Закрыта", 400 to "Отклонена")

/** One field of a service's sign-up form: type is the wire type ("text", "integer", "checkbox", "radio", …). */
class FormField(val type: String, val label: String, val required: Boolean = false, val choices: List<String> = emptyList())

fun Routes.centers(state: BackendState) {
    get("api/v2/volunteers/{id}/services") { call ->
        val user = state.centersUser(call)
        ok(JsonObject().apply {
            add("availableServices", jsonArrayOf(state.records(SERVICES).map { service ->
                JsonObject().apply {
                    add("service", service.json.brief())
                    add("requests", jsonArrayOf(state.requestsOf(user.id, service.json.id()).map { it.json.requestWire() }))
                }
            }))
            add("nearestDobroCenter", state.nearestCenter(user)?.let { it.json.centerWire() })
        })
    }
    get("api/v2/service_dobro_centers/{id}") { call ->
        val user = state.requireUser(call)
        val service = state.service(call.pathLong("id"))
        // A service takes one open request per volunteer at a time.
        val hasOpenRequest = state.requestsOf(user.id, service.id()).any { it.json.get("status").asInt in setOf(100, 200) }
        ok(service.brief().apply {
            addProperty("canCreateRequest", !hasOpenRequest)
            add("docs", service.get("docs").deepCopy())
            add("customForm", JsonObject().apply { addProperty("id", service.get("customForm").asLong) })
            addProperty("workShiftExtractService", false)
        })
    }
    get("api/v2/custom_forms/{id}/fields") { call ->
        state.requireUser(call)
        val form = call.pathLong("id")
        val fields = state.records(FORM_FIELDS).filter { it.json.get("form").asLong == form }
            .map { it.json.deepCopy().apply { remove("form") } }
            .sortedBy { it.get("sortOrder").asInt }
        ok(fields.take(call.intParam("limit") ?: fields.size))
    }
    post("api/v2/service_dobro_center_requests") { call ->
        val user = state.requireUser(call)
        val body = call.json()
        if (body.get("volunteer")?.asLong != user.id) throw Failure(403, "Нет доступа")
        val service = state.service(body.get("service")?.asLong ?: throw invalid("service", "Не выбрана услуга"))
        val centerId = body.get("dobroCenter")?.asLong ?: throw invalid("dobroCenter", "Не выбран центр")
        val center = state.center(centerId)
        if (service.id() !in center.getAsJsonArray("services").map { it.asLong }) {
            throw invalid("dobroCenter", "Центр не оказывает эту услугу")
        }
        if (state.requestsOf(user.id, service.id()).any { it.json.get("status").asInt in setOf(100, 200) }) {
            throw invalid("service", "Заявка на эту услугу уже отправлена")
        }
        val formData = body.obj("formData") ?: JsonObject()
        state.records(FORM_FIELDS)
            .filter { it.json.get("form").asLong == service.get("customForm").asLong && it.json.get("required").asBoolean }
            .forEach { field ->
                val key = "field_${field.json.id()}"
                val value = formData.get(key)
                if (value == null || value.isJsonNull || (value.isJsonPrimitive && value.asString.isBlank())) {
                    throw invalid(key, "Заполните поле «${field.json.string("label")}»")
                }
            }
        val id = state.nextId()
        state.records(REQUESTS) += Record(JsonObject().apply {
            addProperty("id", id)
            addProperty("createdAt", state.now().atOffset(ZoneOffset.UTC).toString())
            addProperty("status", STATUS_SENT)
            addProperty("rejectReason", null as String?)
            addProperty("service", service.id())
            addProperty("dobroCenter", centerId)
            add("formData", formData)
        }, ownerId = user.id)
        created(JsonObject().apply { addProperty("id", id) })
    }
    // The app removes a request with a GET carrying its id.
    get("api/v2/volunteers/{id}/service/request/delete") { call ->
        val user = state.centersUser(call)
        val requestId = call.param("serviceRequestId")?.toLongOrNull() ?: throw invalid("serviceRequestId", "Нет заявки")
        val removed = state.records(REQUESTS).removeIf { it.ownerId == user.id && it.json.id() == requestId }
        if (!removed) throw Failure(404, "Заявка не найдена")
        ok(JsonObject())
    }
    get("api/v2/frontend/organizers/search/map/items") { call ->
        state.requireUser(call)
        val serviceId = call.param("o[dobroCenterService]")?.toLongOrNull()
        val centers = state.records(CENTERS).map { it.json }
            .filter { center -> serviceId == null || serviceId in center.getAsJsonArray("services").map { it.asLong } }
        ok(JsonObject().apply {
            add("items", JsonObject().apply {
                add("features", jsonArrayOf(centers.map { center ->
                    val settlement = center.getAsJsonObject("settlement")
                    JsonObject().apply {
                        addProperty("type", "Feature")
                        addProperty("id", "dobro_center:${center.id()}")
                        add("geometry", JsonObject().apply {
                            addProperty("type", "Point")
                            add("coordinates", JsonArray().apply {
                                add(settlement.get("x").asString)
                                add(settlement.get("y").asString)
                            })
                        })
                    }
                }))
            })
            addProperty("count", centers.size)
            add("nextPage", null)
        })
    }
    get("api/v2/search/map/item") { call ->
        state.requireUser(call)
        val id = call.param("key")?.substringAfter("dobro_center:")?.toLongOrNull() ?: throw Failure(404, "Не найдено")
        val center = state.center(id)
        ok(JsonObject().apply {
            add("item", JsonObject().apply {
                addProperty("remoteId", center.id())
                addProperty("name", center.string("name"))
                add("iconFile", image("centers", center.id()))
                add("location", center.get("settlement").deepCopy())
                addProperty("telephone", center.string("telephone"))
                addProperty("url", center.getAsJsonObject("socialMedia").string("site"))
                add("statistic", JsonObject().apply { addProperty("organizerRating", 0) })
            })
        })
    }
}

/** Puts a Dobro center in a settlement on the server and returns its id. */
fun BackendState.addDobroCenter(name: String, settlement: String, latitude: Double, longitude: Double, site: String = ""): Long = read {
    val id = nextId()
    records(CENTERS) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        add("settlement", JsonObject().apply {
            addProperty("title", settlement)
            addProperty("settlement", settlement)
            addProperty("country", "RU")
            addProperty("countryName", "Россия")
            addProperty("x", longitude)
            addProperty("y", latitude)
        })
        add("socialMedia", JsonObject().apply { addProperty("site", site) })
        add("workTime", JsonArray())
        add("services", JsonArray())
    })
    id
}

/**
 * Puts a service that the centers given offer on the server, with its sign-up form, and returns the
 * service's id.
 */
fun BackendState.addCenterService(
    name: String,
    description: String,
    centers: List<Long>,
    fields: List<FormField> = emptyList(),
): Long = read {
    val id = nextId()
    val form = nextId()
    records(SERVICES) += Record(JsonObject().apply {
        addProperty("id", id)
        addProperty("name", name)
        addProperty("description", description)
        addProperty("status", 1)
        add("docs", JsonArray())
        addProperty("customForm", form)
    })
    fields.forEachIndexed { index, field ->
        records(FORM_FIELDS) += Record(JsonObject().apply {
            addProperty("id", nextId())
            addProperty("form", form)
            addProperty("type", field.type)
            addProperty("label", field.label)
            addProperty("required", field.required)
            addProperty("help", null as String?)
            addProperty("disabled", false)
            add("choices", jsonArrayOf(field.choices.map(::JsonPrimitive)))
            addProperty("sortOrder", index)
        })
    }
    centers.forEach { center(it).getAsJsonArray("services").add(id) }
    id
}

/** The requests for services a volunteer sent, in their wire form plus the service and center ids. */
fun BackendState.centerRequestsOf(userId: Long): List<JsonObject> = read {
    records(REQUESTS).filter { it.ownerId == userId }.map { it.json.deepCopy() }
}

private fun BackendState.centersUser(call: Call): User {
    val user = requireUser(call)
    if (call.pathLong("id") != user.id) throw Failure(403, "Нет доступа")
    return user
}

private fun BackendState.service(id: Long): JsonObject =
    records(SERVICES).firstOrNull { it.json.id() == id }?.json ?: throw Failure(404, "Услуга не найдена")

private fun BackendState.center(id: Long): JsonObject =
    records(CENTERS).firstOrNull { it.json.id() == id }?.json ?: throw Failure(404, "Центр не найден")

private fun BackendState.requestsOf(userId: Long, serviceId: Long) =
    records(REQUESTS).filter { it.ownerId == userId && it.json.get("service").asLong == serviceId }

/** The center closest to the volunteer's settlement; the first one when the profile has none. */
private fun BackendState.nearestCenter(user: User): Record? {
    val centers = records(CENTERS)
    val home = user.profile.obj("settlement")?.takeIf { it.has("x") && it.has("y") } ?: return centers.firstOrNull()
    val (lat, lon) = home.get("y").asDouble to home.get("x").asDouble
    return centers.minByOrNull { center ->
        val settlement = center.json.getAsJsonObject("settlement")
        val dLat = settlement.get("y").asDouble - lat
        val dLon = settlement.get("x").asDouble - lon
        dLat * dLat + dLon * dLon
    }
}

private fun JsonObject.id(): Long = get("id").asLong

private fun JsonObject.brief() = JsonObject().apply {
    val self = this@brief
    listOf("id", "name", "description", "status").forEach { add(it, self.get(it)) }
}

private fun JsonObject.requestWire() = JsonObject().apply {
    val self = this@requestWire
    listOf("id", "createdAt", "status", "rejectReason").forEach { add(it, self.get(it)) }
    addProperty("statusTitle", STATUS_TITLES[self.get("status").asInt])
}

private fun JsonObject.centerWire() = JsonObject().apply {
    val self = this@centerWire
    listOf("id", "name", "settlement", "socialMedia", "workTime").forEach { add(it, self.get(it).deepCopy()) }
}
