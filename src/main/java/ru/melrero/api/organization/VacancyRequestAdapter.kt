/*
 * Converts between the VacancyRequest domain model and its VacancyRequestResponse JSON form for
 * Gson. The domain status is encoded as a numeric code: New 100, Accepted 200, CanceledByVolunteer
 * 300, InReserve 400, RejectByOrganization 500, Removed 600 and NonAttendance 700. The id,
 * vacancy, chat URL and reasons are copied unchanged in both directions. The two status tables
 * must stay mirror images, or a value written out will not read back as the same status.
 */
package ru.melrero.api.organization

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken

import common.library.core.contract.ContractException
import common.library.serialization.gson.adapter.JsonAdapter

import java.lang.reflect.Type

import ru.melrero.api.common.dto.vacancy.VacancyRequestResponse
import ru.melrero.domain.common.vacancy.VacancyRequest
import ru.melrero.domain.overview.VacancyRequestStatus

internal object VacancyRequestAdapter : JsonAdapter<VacancyRequest> {

    /**
     * Builds the response DTO with the mapped status code and lets the context serialize it. Any
     * status outside the seven listed raises ContractException instead of producing JSON.
     */
    override fun serialize(
        src: VacancyRequest,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement =
        context.serialize(
            VacancyRequestResponse(
                id = src.id,
                status = when (src.status) {
                    VacancyRequestStatus.New -> 100
                    VacancyRequestStatus.Accepted -> 200
                    VacancyRequestStatus.CanceledByVolunteer -> 300
                    VacancyRequestStatus.InReserve -> 400
                    VacancyRequestStatus.RejectByOrganization -> 500
                    VacancyRequestStatus.Removed -> 600
                    VacancyRequestStatus.NonAttendance -> 700
                    else -> throw ContractException("Unsupported status type")
                },
                vacancy = src.vacancy,
                chatUrl = src.chatUrl,
                cancelReason = src.cancelReason,
                rejectReason = src.rejectReason
            )
        )

    /**
     * Gson builds the DTO through the context using an explicit TypeToken. A null result raises
     * JsonParseException. Any code other than the seven hundreds values, such as 150 or 0, raises
     * ContractException.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): VacancyRequest =
        (context.deserialize<VacancyRequestResponse?>(json, object : TypeToken<VacancyRequestResponse>() {}.type)
            ?: throw JsonParseException("Required value is null of type '${VacancyRequestResponse::class}'.")).let { response ->
            VacancyRequest(
                id = response.id,
                vacancy = response.vacancy,
                status = when (response.status) {
                    100 -> VacancyRequestStatus.New
                    200 -> VacancyRequestStatus.Accepted
                    300 -> VacancyRequestStatus.CanceledByVolunteer
                    400 -> VacancyRequestStatus.InReserve
                    500 -> VacancyRequestStatus.RejectByOrganization
                    600 -> VacancyRequestStatus.Removed
                    700 -> VacancyRequestStatus.NonAttendance
                    else -> throw ContractException("Unsupported status type")
                },
                chatUrl = response.chatUrl,
                cancelReason = response.cancelReason,
                rejectReason = response.rejectReason
            )
        }
}
