/*
 * Maps a VacancyRequest to and from JSON, with its status carried as a numeric code. Serializing
 * builds a VacancyRequestResponse, while deserializing reads a VacancyRequestBody. Both mappings,
 * along with the code table they share, have to be changed together.
 */
package ru.melrero.api.overview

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
	
	override fun serialize(
		src: VacancyRequest,
		typeOfSrc: Type,
		context: JsonSerializationContext
	): JsonElement {
		return context.serialize(
			VacancyRequestResponse(
				src.id,
				when (src.status) {
					// Codes run in steps of 100, from New = 100 to NonAttendance = 700. The
					// reverse table in deserialize must match this one, so that InReserve goes to
					// 400 and back to InReserve. Because this when has no else, adding a status
					// breaks compilation here but not in the reverse table.
					VacancyRequestStatus.New -> 100
					VacancyRequestStatus.Accepted -> 200
					VacancyRequestStatus.CanceledByVolunteer -> 300
					VacancyRequestStatus.InReserve -> 400
					VacancyRequestStatus.RejectByOrganization -> 500
					VacancyRequestStatus.Removed -> 600
					VacancyRequestStatus.NonAttendance -> 700
				},
				src.vacancy,
				src.chatUrl,
				src.cancelReason,
				src.rejectReason
			)
		)
	}
	
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): VacancyRequest {
		// A JSON null is raised as JsonParseException, not passed on as null.
		return (
			context.deserialize<VacancyRequestBody>(
				json,
				object : TypeToken<VacancyRequestBody>() {}.type
			) ?: throw JsonParseException("Required value is null of type '${VacancyRequestBody::class}'.")
		).let {
			VacancyRequest(
				id = it.id,
				status = when (it.status) {
					// Any other code, such as 0 or 150, throws ContractException rather than
					// JsonParseException.
					100 -> VacancyRequestStatus.New
					200 -> VacancyRequestStatus.Accepted
					300 -> VacancyRequestStatus.CanceledByVolunteer
					400 -> VacancyRequestStatus.InReserve
					500 -> VacancyRequestStatus.RejectByOrganization
					600 -> VacancyRequestStatus.Removed
					700 -> VacancyRequestStatus.NonAttendance
					else -> throw ContractException("Unsupported status type")
				},
				vacancy = it.vacancy,
				chatUrl = it.chatUrl,
				cancelReason = it.cancelReason,
				rejectReason = it.rejectReason
			)
		}
	}
}
