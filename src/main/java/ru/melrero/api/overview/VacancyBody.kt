/*
 * Gives the JSON layout of a vacancy, with each property bound to its key by @SerializedName.
 * VacancyAdapter writes it from a Vacancy and reads it back into one. Nullable properties are the
 * ones the adapter fills with defaults when they are absent. Gson fills properties by reflection,
 * so a missing key can leave even a non-null Kotlin property null.
 */
package ru.melrero.api.overview

import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.Category
import ru.melrero.domain.Requirement
import ru.melrero.domain.RequirementPreview
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.OrganizerShort

/**
 * The address property is read from and written to the "location" key, not "address".
 */
internal data class VacancyBody(
	
	@SerializedName("id")
	val id: VacancyId,
	
	@SerializedName("type")
	val type: VacancyType,
	
	@SerializedName("organizer")
	val organizer: OrganizerShort,
	
	@SerializedName("categories")
	val categories: PersistentList<Category>,
	
	@SerializedName("requirements")
	val requirements: PersistentList<Requirement>?,
	
	@SerializedName("previewRequirements")
	val previewRequirements: PersistentList<RequirementPreview>,
	
	@SerializedName("location")
	val address: Location?,
	
	@SerializedName("vacancyPeriod")
	val vacancyPeriod: VacancyPeriod,
	
	@SerializedName("participant")
	val participant: Boolean?,
	
	@SerializedName("description")
	val description: String?,
	
	@SerializedName("deleted")
	val deleted: Boolean,
) {
	/**
	 * Only the title is carried, and it becomes the Vacancy title.
	 */
	data class VacancyType(
		@SerializedName("title")
		val title: String,
	)
	
	/**
	 * The bounds use the keys startDate and endDate; shortTitle stays nullable because
	 * VacancyAdapter writes it as null.
	 */
	data class VacancyPeriod(
		
		@SerializedName("startDate")
		val start: ZonedDateTime,
		
		@SerializedName("shortTitle")
		val shortTitle: String?,
		
		@SerializedName("endDate")
		val end: ZonedDateTime,
	)
	
}
