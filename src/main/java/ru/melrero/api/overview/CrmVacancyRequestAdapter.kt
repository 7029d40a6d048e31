/*
 * Builds a domain CrmVacancyRequest from one CRM vacancy request JSON object. The base body comes
 * from the deserialization context, while "periods" and the volunteer's "trophies" are read again
 * from the raw JSON by a local Gson that has an ISO-8601 ZonedDateTime adapter, so either an array
 * or an object is accepted. Fields, status codes, the volunteer and the vacancy are then passed to
 * CrmVacancyRequest.restore, with missing values replaced by -1, zero, false, empty strings or
 * empty lists.
 */
package ru.melrero.api.overview

import android.net.Uri

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import common.library.serialization.gson.adapter.ZonedDateTimeAdapter

import java.lang.reflect.Type
import java.time.ZonedDateTime

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.api.vacancy.VacancyBody
import ru.melrero.domain.CrmEventData
import ru.melrero.domain.CrmVacancyRequest
import ru.melrero.domain.CrmVacancyRequestData
import ru.melrero.domain.CrmVacancyRequestData.Field
import ru.melrero.domain.CrmVacancyStatus
import ru.melrero.domain.Social
import ru.melrero.domain.SocialType
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.profile.achievements.trophy.Trophy

internal object CrmVacancyRequestAdapter : JsonDeserializer<CrmVacancyRequest> {

	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): CrmVacancyRequest {
		// A null result throws JsonParseException, so a JSON null body fails the whole request
		// instead of falling back to defaults.
		val body = context.deserialize<CrmVacancyRequestBody>(
			json,
			object : TypeToken<CrmVacancyRequestBody>() {}.type
		) ?: throw JsonParseException("Required value is null of type '${CrmVacancyRequestBody::class}'.")

			// This Gson is built locally with the ISO-8601 adapter registered, and only periods
			// and trophies are parsed with it.
			val gsonBuilder = GsonBuilder()
				.registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeAdapter.iso8601)
				.create()
		// Starting empty means an absent or JSON-null "periods" ends up null after the emptiness
		// check below.
		var periods: List<VacancyBody.VacancyPeriod>? = emptyList()
		val jObject = json.asJsonObject
		if (jObject.has("periods") && !jObject.get("periods").isJsonNull) {
			try {
				// getAsJsonArray casts the member, so an object-valued "periods" throws
				// ClassCastException here and sends control to the fallbacks.
				val jArray = jObject.getAsJsonArray("periods")
				if (jArray != null && !jArray.isJsonNull) {
					periods = gsonBuilder.fromJson(
						jArray, object : TypeToken<ArrayList<VacancyBody.VacancyPeriod>>() {}.type
					)
				}
			} catch (e: Exception) {
				// The first fallback reads the object as a list; if Gson rejects that, the second
				// reads it as one period wrapped in a one-element list.
				try {
					val pO = jObject.getAsJsonObject("periods")
					periods = gsonBuilder.fromJson(
						pO, object : TypeToken<List<VacancyBody.VacancyPeriod>>() {}.type
					)
				} catch (e: Exception) {
					val pO = jObject.getAsJsonObject("periods")
					// If fromJson returns null, the !! below throws NullPointerException, which is
					// not caught and escapes deserialize.
					val period = gsonBuilder.fromJson(
						pO, object : TypeToken<VacancyBody.VacancyPeriod>() {}.type
					) as VacancyBody.VacancyPeriod?
					periods = listOf(period!!)
				}
			}
		}
		// After this line periods is either null or non-empty, so the first() calls in the vacancy
		// block cannot throw on an empty list.
		if (periods?.isEmpty() ==true) periods = null

		var trophies: List<Trophy>?
		val vObject = jObject.get("volunteer")?.takeIf { it.isJsonObject }?.asJsonObject
		// Trophies are only read when "volunteer" is a JSON object that has the key; any other
		// shape leaves them null.
		if (vObject != null && vObject.has("trophies")) {
			try {
				val jArray = vObject.getAsJsonArray("trophies")
				trophies = if (jArray != null && !jArray.isJsonNull) {
					gsonBuilder.fromJson(jArray, object : TypeToken<ArrayList<Trophy>>() {}.type)
				} else null
			} catch (e: Exception) {
				// If the value reads neither as an array nor as an object, trophies silently
				// become null instead of failing the request.
				trophies = try {
					val pO = vObject.getAsJsonObject("trophies")
					gsonBuilder.fromJson(pO, object : TypeToken<List<Trophy>>() {}.type)
				} catch (e: Exception) {
					null
				}
			}
		} else trophies = null
		// Both an empty and an absent "trophies" in the volunteer end up as null, and the volunteer
		// then gets an empty persistent list.
		if (trophies?.isEmpty() ==true) trophies = null
		val mFields: ArrayList<Field> = arrayListOf()
		// An exception stops collection but keeps the fields already added, so one bad entry drops
		// itself and every entry after it.
		try {
			body.fields?.forEach {
			val field = when (val v = it.value) {
				is String -> {
					Field(it.title ?: "", v)
				}
				is List<*> -> {
					// A list value keeps only its first element: an empty list gives "", and a
					// non-string first element fails the cast, which the catch then swallows.
					Field(it.title ?: "", v.firstOrNull() as String? ?: "")
				}
				else -> {
					null
				}
			}
			if (field != null) {
				mFields.add(field)
			}
		}
		} catch (e: Exception) { }

		return CrmVacancyRequest.restore(
			id = body.id ?: -1,
			status = when (body.status) {
				200 -> CrmVacancyStatus.Accepted
				300 -> CrmVacancyStatus.RejectedByVolunteer
				400 -> CrmVacancyStatus.Reserved
				500 -> CrmVacancyStatus.RejectedByOrganizer
				600 -> CrmVacancyStatus.Removed
				else -> CrmVacancyStatus.New // TODO: Normal Handle
			},
			maxHours = body.maxHours ?: 0f,
			hours = body.hours ?: 0f,
			eventName = body.vacancy?.event?.name ?: "",
			volunteer = body.volunteer?.let {
				CrmVacancyRequestData.Volunteer(
					id = UserId.restore(it.id),
					name = CrmVacancyRequestData.Volunteer.Fio(
						firstName = it.name.firstName,
						lastName = it.name.lastName,
						secondName = it.name.secondName ?: ""
					),
					avatar = it.avatar?.uri ?: Uri.EMPTY,
					socials = persistentListOf<Social>().builder().run {
						// Social links are added in the fixed order vk, ok, tiktok, telegram,
						// skipping null handles, so the list holds zero to four entries.
						it.socialMedia?.vk?.let { vk ->
							add(Social.restore(SocialType.Vk, vk))
						}

						it.socialMedia?.ok?.let { ok ->
							add(Social.restore(SocialType.Ok, ok))
						}

						it.socialMedia?.tiktok?.let { tiktok ->
							add(Social.restore(SocialType.Tiktok, tiktok))
						}

						it.socialMedia?.telegram?.let { tg ->
							add(Social.restore(SocialType.Telegram, tg))
						}

						build()
					},
					trophies = trophies?.map { t ->
						Trophy(
							id = t.id,
							title = t.title,
							description = t.description,
							image = t.image,
							percent = t.percent
						)
					}?.toPersistentList() ?: persistentListOf(),
					statistic = CrmVacancyRequestData.Volunteer.Statistic(
						eventsCount = it.statistic?.eventsCount ?: 0,
						volunteerRating = it.statistic?.volunteerRating ?: 0,
						organizerRating = it.statistic?.organizerRating ?: 0,
						hours = it.statistic?.hours ?: 0f,
						verifiedHours = it.statistic?.verifiedHours ?: 0f
					),
					email = it.email,
					settlement = it.settlement?.title,
					evkVisible = it.evkVisible ?: false,
				)
			} ?: run {
				// Without a volunteer, a placeholder with id -1 is used; here settlement is "",
				// whereas a present volunteer without a settlement gets null.
				CrmVacancyRequestData.Volunteer(
					id = UserId.restore(-1),
					name = CrmVacancyRequestData.Volunteer.Fio(
						firstName = "",
						lastName = "",
						secondName = ""
					),
					avatar = Uri.EMPTY,
					socials = persistentListOf(),
					trophies = persistentListOf(),
					statistic = CrmVacancyRequestData.Volunteer.Statistic(
						eventsCount = 0,
						volunteerRating = 0,
						organizerRating = 0,
						hours = 0f,
						verifiedHours = 0f
					),
					email = "",
					settlement = "",
					evkVisible = false
				)
			},
			vacancy = CrmEventData.Vacancy(
				VacancyId.restore(body.vacancy?.id ?: -1),
				0,
				0,
				null,
				run {
					// The first period's start and end form the date range, if both are known
					val start = periods?.first()?.start?.toLocalDateTime()
					val end = periods?.first()?.end?.toLocalDateTime()
					if (start != null && end != null) start..end else null
				},
				periods?.first()?.shortTitle ?: "",
				false,
				"",
				false,
				0,
				0,
				body.vacancy?.vacancy?.recruitmentInProgress ?: false,
				body.vacancy?.vacancy?.isEventInProgress ?: false,
				"",
				0
			),
			fields = mFields
		)
	}
}
