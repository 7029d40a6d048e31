/*
 * Reads a period in this package's VacancyPeriod JSON shape and rebuilds it as the VacancyPeriod
 * of ru.melrero.api.vacancy.VacancyBody. The start and end are copied unchanged, and only
 * shortTitle is adjusted.
 */
package ru.melrero.api.overview

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

// Reads the overview period and turns it into the vacancy details period.
private object VacancyPeriodAdapter : JsonDeserializer<ru.melrero.api.vacancy.VacancyBody.VacancyPeriod> {
	
	/**
	 * A JSON null yields a null result from the context, and that is raised as JsonParseException.
	 */
	override fun deserialize(
		json: JsonElement,
		typeOfT: Type,
		context: JsonDeserializationContext
	): ru.melrero.api.vacancy.VacancyBody.VacancyPeriod = (context.deserialize<VacancyBody.VacancyPeriod>(json, object : TypeToken<VacancyBody.VacancyPeriod>() {}.type)
		?: throw JsonParseException("Required value is null of type '${VacancyBody.VacancyPeriod::class}'.")).let {
		// A missing shortTitle becomes an empty string, because the target type takes a non-null
		// value here.
		ru.melrero.api.vacancy.VacancyBody.VacancyPeriod(
			start = it.start,
			end = it.end,
			shortTitle = it.shortTitle.orEmpty()
		)
	}
}
