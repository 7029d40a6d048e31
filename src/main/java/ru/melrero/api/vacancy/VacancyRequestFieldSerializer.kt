/*
 * Converts each VacancyRequestFieldContent case to JSON by passing only its payload to the Gson
 * context, so the output is the bare value with no wrapper object or type tag. Cases backed by a
 * domain value with an identity are written as that identity. List payloads are written with an
 * explicit generic type.
 */
package ru.melrero.api.vacancy

import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.Education
import ru.melrero.domain.Job
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.profile.Language
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import java.lang.reflect.Type

object VacancyRequestFieldSerializer : JsonSerializer<VacancyRequestFieldContent> {
    /**
     * The when has no else branch, so a new VacancyRequestFieldContent subtype will not compile
     * until it gets a branch here.
     */
    override fun serialize(
        src: VacancyRequestFieldContent,
        typeOfSrc: Type?,
        context: JsonSerializationContext,
    ): JsonElement = when (src) {
        is VacancyRequestFieldContent.Name ->
            context.serialize(src.personName)

        is VacancyRequestFieldContent.Location ->
            context.serialize(src.location)

        is VacancyRequestFieldContent.Birthday ->
            context.serialize(src.date)

        is VacancyRequestFieldContent.Phone ->
            context.serialize(src.phone)

        is VacancyRequestFieldContent.VolunteerOrganization ->
            context.serialize(src.organization)

        is VacancyRequestFieldContent.Languages -> {
            // The anonymous TypeToken subclass keeps the element type Language, which the list's
            // runtime class does not carry, so Gson serializes each element as a Language.
            val type = object : TypeToken<PersistentList<Language>>() {}.type
            context.serialize(src.languages, type)
        }

        is VacancyRequestFieldContent.Employment ->
            context.serialize(src.typeOfEmployment.identity)

        is VacancyRequestFieldContent.EducationLevelContent ->
            context.serialize(src.educationLevel.identity)

        is VacancyRequestFieldContent.EducationContent -> {
            // This follows the languages case with Education as the element type, and the Job,
            // String and ContactPerson lists below do the same.
            val type = object : TypeToken<PersistentList<Education>>() {}.type
            context.serialize(src.educations, type)
        }

        is VacancyRequestFieldContent.JobContent -> {
            val type = object : TypeToken<PersistentList<Job>>() {}.type
            context.serialize(src.jobs, type)
        }

        is VacancyRequestFieldContent.Social -> {
            context.serialize(src.path)
        }

        is VacancyRequestFieldContent.SimpleString -> {
            context.serialize(src.value)
        }

        is VacancyRequestFieldContent.SimpleInteger -> {
            context.serialize(src.value)
        }

        is VacancyRequestFieldContent.SimpleBoolean -> {
            context.serialize(src.value)
        }

        is VacancyRequestFieldContent.PassportContent -> {
            context.serialize(src.passport)
        }

        is VacancyRequestFieldContent.Choices -> {
            val type = object : TypeToken<PersistentList<String>>() {}.type
            context.serialize(src.value, type)
        }

        is VacancyRequestFieldContent.Image -> {
            // Only the image's identity goes into the JSON, not the image itself.
            context.serialize(src.image.identity)
        }

        is VacancyRequestFieldContent.ContactPerson -> {
            val type = object : TypeToken<PersistentList<ContactPerson>>() {}.type
            context.serialize(src.contactPerson, type)
        }

        is VacancyRequestFieldContent.Date -> {
            context.serialize(src.date)
        }
    }
}
