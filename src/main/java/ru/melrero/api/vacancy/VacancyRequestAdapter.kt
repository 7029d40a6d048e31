/*
 * Turns a vacancy-request JSON element into a domain VacancyRequest in two steps. Gson first fills
 * a VacancyRequestBody, then the string codes for status, create status and button type are mapped
 * to enum values. All values are then passed to VacancyRequest.restore. The object holds no state,
 * so one instance can serve every call.
 */
package ru.melrero.api.vacancy

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import common.library.core.contract.ContractException
import java.lang.reflect.Type
import ru.melrero.domain.vacancy.RequestButtonType
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestCreateStatus
import ru.melrero.domain.vacancy.VacancyRequestData
import ru.melrero.domain.vacancy.VacancyRequestStatus

object VacancyRequestAdapter : JsonDeserializer<VacancyRequest> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): VacancyRequest {
        // Delegating to the context lets the Gson instance's own adapters decode the nested lists
        // and dates. A JSON null comes back as null and is turned into a JsonParseException.
        val vacancyRequest: VacancyRequestBody = context.deserialize<VacancyRequestBody>(
            json,
            object : TypeToken<VacancyRequestBody>() {}.type
        ) ?: throw JsonParseException("Required value is null of type '${VacancyRequestBody::class}'.")
        // Codes are matched exactly and case-sensitively, so any other value, such as
        // "CAN_CREATE", throws ContractException and aborts the whole deserialization.
        val status = when (vacancyRequest.status) {
            "can_create" -> VacancyRequestStatus.CanCreate
            "can_not_create" -> VacancyRequestStatus.CannotCreate
            else -> throw ContractException("Unsupported status type")
        }
        // Only the first period is taken into account
        val period = if (vacancyRequest.periods.isEmpty()) null else VacancyRequestData.Period(
            vacancyRequest.periods.first().from,
            vacancyRequest.periods.first().to
        )
        // Same rule as status: only "created" and "not_created" are accepted, and anything else
        // throws.
        val createStatus = when (vacancyRequest.createStatus) {
            "created" -> VacancyRequestCreateStatus.Created
            "not_created" -> VacancyRequestCreateStatus.NotCreated
            else -> throw ContractException("Unsupported status type")
        }
        val requirements = vacancyRequest.requirements
        val fields = vacancyRequest.fields
        // Eight button codes are recognised, and an unknown one throws instead of falling back to
        // a default button.
        val type = when (vacancyRequest.requestButtonType) {
            "create" -> RequestButtonType.Create
            "create_disabled" -> RequestButtonType.CreateDisabled
            "reserve" -> RequestButtonType.Reserve
            "reserve_disabled" -> RequestButtonType.ReserveDisabled
            "cancel_disabled" -> RequestButtonType.CancelDisabled
            "cancel" -> RequestButtonType.Cancel
            "visit" -> RequestButtonType.Visit
            "visit_disabled" -> RequestButtonType.VisitDisabled
            else -> throw ContractException("Unsupported type")
        }
        val title = vacancyRequest.statusText
        val timeSettings = vacancyRequest.timeSettings
        // periods gets the first period, or null when the list is empty, while the other lists
        // pass through unchanged.
        return VacancyRequest.restore(
            status = status,
            requirements = requirements,
            periods = period,
            createStatus = createStatus,
            fields = fields,
            requestButtonType = type,
            statusText = title,
            timeSettings = timeSettings
        )
    }
}
