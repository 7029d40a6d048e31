/*
 * Converts between the domain Vacancy and its JSON shape VacancyBody in both directions, and
 * leaves the actual field-level writing and reading of that body to the Gson context. On the way
 * out, a missing organizer is replaced by OrganizerShort.restoreEmpty(), and the local period
 * bounds are given the system default zone. On the way in, the zone is dropped again, and absent
 * requirements, participant and description become an empty list, false and an empty string.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken

import common.library.serialization.gson.adapter.JsonAdapter

import java.lang.reflect.Type
import java.time.ZoneId

import kotlinx.collections.immutable.persistentListOf

import ru.melrero.domain.Vacancy
import ru.melrero.domain.common.organizer.OrganizerShort

internal object VacancyAdapter : JsonAdapter<Vacancy> {
	
	/**
	 * shortTitle is always passed as null, because a Vacancy period has no such value.
	 */
	override fun serialize(src: Vacancy, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
		context.serialize(
			VacancyBody(
				id = src.identity,
				type = VacancyBody.VacancyType(src.title),
				organizer = src.organizer ?: OrganizerShort.restoreEmpty(),
				categories = src.categories,
				requirements = src.requirements,
				previewRequirements = src.previewRequirements,
				address = src.address,
				vacancyPeriod = VacancyBody.VacancyPeriod(
					start = src.period.start.atZone(ZoneId.systemDefault()),
					end = src.period.endInclusive.atZone(ZoneId.systemDefault()),
					shortTitle = null
				),
				participant = src.participant,
				description = src.description,
				deleted = src.deleted,
			)
		)
	
	/**
	 * A JSON null makes the context return null, and that is raised as JsonParseException rather
	 * than passed into Vacancy.restore.
	 */
	override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Vacancy =
		(context.deserialize<VacancyBody>(json, object : TypeToken<VacancyBody>() {}.type)
			?: throw JsonParseException("Required value is null of type '${VacancyBody::class}'.")).let {
			// toLocalDateTime keeps the wall-clock time in whatever zone the JSON carried, so
			// 10:00+03:00 becomes 10:00 whatever the system zone is.
			Vacancy.restore(
				id = it.id,
				title = it.type.title,
				organizer = it.organizer,
				categories = it.categories,
				requirements = it.requirements ?: persistentListOf(),
				previewRequirements = it.previewRequirements,
				address = it.address,
				period = it.vacancyPeriod.start.toLocalDateTime()..it.vacancyPeriod.end.toLocalDateTime(),
				participant = it.participant ?: false,
				description = it.description.orEmpty(),
				deleted = it.deleted
			)
		}
	
}
