/*
 * Builds a domain Vacancy from a vacancy JSON object. The Gson context first binds the whole
 * object to VacancyBody. The "requirements" field is then read a second time from the raw tree,
 * with a separate Gson that knows RequirementAdapter, and may be an array or a keyed object. The
 * remaining VacancyBody fields go into Vacancy.restore: absent values get defaults, numeric
 * request status codes become VacancyRequestStatus, and button type strings become
 * RequestButtonType.
 */
package ru.melrero.api.vacancy

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import common.library.core.orFalse
import common.library.core.collection.orEmptyList
import common.library.core.contract.ContractException

import java.lang.reflect.Type

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.domain.Requirement
import ru.melrero.domain.RequirementId
import ru.melrero.domain.overview.VacancyRequestStatus
import ru.melrero.domain.vacancy.RequestButtonType
import ru.melrero.domain.vacancy.Vacancy

/**
 * A stateless singleton, so one instance can be registered and shared by every Gson that uses it.
 */
object VacancyAdapter : JsonDeserializer<Vacancy> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Vacancy {
        // Binding uses the outer Gson's adapters; a null result is turned into a
        // JsonParseException rather than passed on.
        val body = context.deserialize<VacancyBody>(json, object : TypeToken<VacancyBody>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${VacancyBody::class}'.")
        // A new Gson is built on each call with only RequirementAdapter registered, so it does not
        // see the outer Gson's other adapters.
        val requirementsGson = GsonBuilder().registerTypeAdapter(Requirement::class.java, RequirementAdapter).create()
        // "requirements" comes either as an array or as an object whose values are the fields
        val requirementList = try {
            // If json is not an object, asJsonObject throws here and again inside the catch, so
            // the exception leaves deserialize.
            json.asJsonObject.let { jsonObject ->
                if (jsonObject.has("requirements") && !jsonObject.get("requirements").isJsonNull) {
                    // getAsJsonArray casts the value, so an object value throws ClassCastException
                    // here and control moves to the catch block.
                    jsonObject.getAsJsonArray("requirements")?.let { requirementsTree ->
                        requirementsGson.fromJson<List<VacancyBody.RequestField>>(
                            requirementsTree, object : TypeToken<ArrayList<VacancyBody.RequestField>>() {}.type
                        )
                    }.orEmpty()
                } else {
                    // A missing or null "requirements" key gives an empty list, not an error.
                    emptyList()
                }
            }
        } catch (e: Exception) {
            // The object form is read as a map, and its keys are discarded; only the values are
            // kept, in the map's iteration order.
            val requestFields = requirementsGson.fromJson<Map<String, VacancyBody.RequestField?>>(
                json.asJsonObject.getAsJsonObject("requirements"),
                object : TypeToken<Map<String, VacancyBody.RequestField?>>() {}.type
            ).map { it.value }
            // Null entries are dropped, e.g. {"a":{...},"b":null} yields one RequestField.
            requestFields.filterNotNull()
        }
        // Defaults: description becomes "", volunteerCount becomes 0, and selectionPeriod is set
        // only when both ends are present. A null or unrecognised requestButtonType throws
        // ContractException. statusText falls back to requestButtonHelp, then "".
        return Vacancy.restore(
            id = body.id,
            title = body.type.title,
            url = body.url,
            event = body.event,
            organizer = body.organizer,
            description = body.description ?: "",
            categories = body.categories,
            conditions = body.conditions,
            requirements = requirementList.map<VacancyBody.RequestField, Requirement> {
                // Each requirement keeps only the id and title of its RequestField; the other two
                // arguments are fixed to "" and false.
                Requirement.restore(RequirementId.restore(it.id), "", false, it.title)
            }.toPersistentList(),
            previewRequirements = body.previewRequirements,
            period = body.vacancyPeriod.start.toLocalDateTime()..body.vacancyPeriod.end.toLocalDateTime(),
            selectionPeriod = body.selectionPeriod.start?.toLocalDateTime()?.let { startSelectionDate ->
                body.selectionPeriod.end?.toLocalDateTime()?.let { endSelectionDate ->
                    startSelectionDate..endSelectionDate
                }
            },
            address = body.address,
            recruitmentInProgress = body.recruitmentInProgress,
            volunteerCount = body.submittedVolunteerCount ?: 0,
            openCount = body.openCount,
            volunteerTasks = body.volunteerTasks.orEmptyList(),
            recommendedCourses = body.recommendedCourses ?: persistentListOf(),
            fields = body.fields?.map { it.id to it.title }
                ?.toPersistentList() ?: persistentListOf(),
            checkIn = body.checkIn,
            isActive = body.isActive,
            isFavorite = body.isFavorite,
            participant = body.participant,
            isOnline = body.isOnline,
            requestStatus = when (body.requestStatus) {
                // Codes step by 100. Any other value, such as 250 or 0, falls through to New, the
                // same result as 100.
                100 -> VacancyRequestStatus.New
                200 -> VacancyRequestStatus.Accepted
                300 -> VacancyRequestStatus.CanceledByVolunteer
                400 -> VacancyRequestStatus.InReserve
                500 -> VacancyRequestStatus.RejectByOrganization
                600 -> VacancyRequestStatus.Removed
                700 -> VacancyRequestStatus.NonAttendance
                else -> VacancyRequestStatus.New
            },
            requestButtonHelp = body.requestButtonHelp ?: "",
            requestButtonType = body.requestButtonType?.let { type ->
                when (type) {
                    "create" -> RequestButtonType.Create
                    "create_disabled" -> RequestButtonType.CreateDisabled
                    "cancel" -> RequestButtonType.Cancel
                    "cancel_disabled" -> RequestButtonType.CancelDisabled
                    "visit" -> RequestButtonType.Visit
                    "visit_disabled" -> RequestButtonType.VisitDisabled
                    "reserve" -> RequestButtonType.Reserve
                    "reserve_disabled" -> RequestButtonType.ReserveDisabled
                    else -> null
                }
            } ?: throw ContractException("Unsupported type"),
            statusText = (body.statusText ?: body.requestButtonHelp ?: ""),
            isEditable = body.isEditable.orFalse()
        )
    }
}
