/*
 * Converts one JSON element describing a vacancy request field into a domain `VacancyRequestField`
 * during Gson deserialization. The raw element is first read into `VacancyRequestFieldBody`
 * through the deserialization context. The `type` string selects a `VacancyRequestFieldType`, and
 * `systemType` can override that type or add a subtype. The resolved type then picks the single
 * body property that becomes the field's content, and the remaining body values are copied into
 * the result with defaults for absent ones. The adapter keeps no state between calls, so one
 * singleton instance serves every field.
 */
package ru.melrero.api.vacancy

import android.net.Uri

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import common.library.core.collection.orEmptyList

import java.lang.reflect.Type

import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldSubtype
import ru.melrero.domain.vacancy.VacancyRequestFieldType

/**
 * Declared as an object with no fields, so concurrent or repeated `deserialize` calls cannot
 * interfere with each other.
 */
internal object VacancyRequestFieldAdapter : JsonDeserializer<VacancyRequestField> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): VacancyRequestField {
        // Delegates to the same Gson context so the body's own property mappings apply; a null
        // result, for example from a JSON null, is turned into a parse error instead of being
        // passed on.
        val body: VacancyRequestFieldBody =
            context.deserialize<VacancyRequestFieldBody>(json, object : TypeToken<VacancyRequestFieldBody>() {}.type)
                ?: throw JsonParseException("Required value is null of type '${VacancyRequestFieldBody::class}'.")

        // The element itself is not read again below; this check only rejects non-object input
        // that the body deserialization accepted without failing.
        if (json !is JsonObject) {
            throw JsonParseException("Expected json object. Actual: `$json.`")
        }

        // Both a missing `type` and any unlisted string fall back to `Unsupported`, so new
        // server-side types never fail parsing. Several strings can share one type: "textarea" and
        // "text" both become `Text`. For example, "fio" resolves to `PersonName`.
        val publicType = when (body.type) {
            null -> VacancyRequestFieldType.Unsupported
            "checkbox" -> VacancyRequestFieldType.Checkbox
            "checkboxes" -> VacancyRequestFieldType.Checkboxes
            "radio" -> VacancyRequestFieldType.Radio
            "select" -> VacancyRequestFieldType.Select
            "textarea" -> VacancyRequestFieldType.Text
            "text" -> VacancyRequestFieldType.Text
            "integer" -> VacancyRequestFieldType.Integer
            "upload_image" -> VacancyRequestFieldType.Image
            "passport" -> VacancyRequestFieldType.Passport
            "fio" -> VacancyRequestFieldType.PersonName
            "telephone" -> VacancyRequestFieldType.Phone
            "sex" -> VacancyRequestFieldType.Gender
            "settlement" -> VacancyRequestFieldType.Settlement
            "actual_address" -> VacancyRequestFieldType.ActualAddress
            "date" -> VacancyRequestFieldType.Date
            "birthday" -> VacancyRequestFieldType.Birthday
            "education-level" -> VacancyRequestFieldType.EducationLevel
            "education-background" -> VacancyRequestFieldType.Education
            "jobs" -> VacancyRequestFieldType.Job
            "employment-type" -> VacancyRequestFieldType.TypeOfEmployment
            "shirt_size" -> VacancyRequestFieldType.TShirtSize
            "languages" -> VacancyRequestFieldType.Languages
            "volunteer-organization" -> VacancyRequestFieldType.VolunteerOrganization
            "vk" -> VacancyRequestFieldType.Vk
            "driver-licence" -> VacancyRequestFieldType.DriverLicence
            "motivation-letter" -> VacancyRequestFieldType.MotivationLetter
            "telegram" -> VacancyRequestFieldType.Telegram
            "instagram" -> VacancyRequestFieldType.Instagram
            "odnoklassniki" -> VacancyRequestFieldType.Ok
            "facebook" -> VacancyRequestFieldType.Facebook
            "youtube" -> VacancyRequestFieldType.Youtube
            "contact-persons" -> VacancyRequestFieldType.ContactPerson
            else -> VacancyRequestFieldType.Unsupported
        }

        // `systemType` takes precedence here. A field sent with type "text" and systemType
        // "telegram" becomes `Telegram`, which changes the content branch chosen below.
        val type = when (body.systemType) {
            "telegram" -> VacancyRequestFieldType.Telegram
            else -> publicType
        }

        // The subtype is resolved independently of the type. With systemType "country", the type
        // stays whatever `type` gave (for example `Select`), and the subtype becomes `Country`;
        // any other value leaves it null.
        val subtype = when (body.systemType) {
            "country" -> VacancyRequestFieldSubtype.Country
            else -> null
        }

        // The `when` covers every type, so adding a `VacancyRequestFieldType` value requires a
        // branch here. Each branch reads only the property matching its type. An absent property
        // yields null content rather than an error, so a field with no stored answer still
        // deserializes.
        val content: VacancyRequestFieldContent? = when (type) {
            VacancyRequestFieldType.Checkbox -> {
                body.checkbox
                    ?.let { VacancyRequestFieldContent.SimpleBoolean(it) }
            }
            VacancyRequestFieldType.Checkboxes -> {
                body.checkboxes
                    ?.let { VacancyRequestFieldContent.Choices(it) }
            }
            VacancyRequestFieldType.Radio -> {
                body.radioValue
                    ?.let { VacancyRequestFieldContent.SimpleString(it) }
            }
            VacancyRequestFieldType.Select -> {
                body.selectValue
                    ?.let { VacancyRequestFieldContent.SimpleString(it) }
            }
            VacancyRequestFieldType.Settlement -> {
                body.settlement
                    ?.let { VacancyRequestFieldContent.Location(it) }
            }
            VacancyRequestFieldType.Text -> {
                // Non-string text values become an empty string
                body.text
                    ?.let { (it as? String ?: "") }
                    ?.let { VacancyRequestFieldContent.SimpleString(it) }
            }
            VacancyRequestFieldType.Image -> {
                body.image
                    ?.let { VacancyRequestFieldContent.Image(it) }
            }
            // The stored number is narrowed with `toInt` before it is wrapped, so the content
            // always holds an `Int`.
            VacancyRequestFieldType.Integer -> {
                body.integer
                    ?.toInt()
                    ?.let { VacancyRequestFieldContent.SimpleInteger(it) }
            }
            VacancyRequestFieldType.Passport -> {
                body.passport
                    ?.let { VacancyRequestFieldContent.PassportContent(it) }
            }
            VacancyRequestFieldType.PersonName -> {
                body.fio
                    ?.let { VacancyRequestFieldContent.Name(it) }
            }
            VacancyRequestFieldType.Phone -> {
                body.phoneNumber
                    ?.let { VacancyRequestFieldContent.Phone(it) }
            }
            VacancyRequestFieldType.Gender -> {
                body.sexValue
                    ?.let { VacancyRequestFieldContent.SimpleString(it) }
            }
            VacancyRequestFieldType.ActualAddress -> {
                body.actualAddress
                    ?.let { VacancyRequestFieldContent.Location(it) }
            }
            // A plain date reuses the `Birthday` content wrapper but reads from the separate
            // `date` property.
            VacancyRequestFieldType.Date -> {
                body.date
                    ?.let { VacancyRequestFieldContent.Birthday(it) }
            }
            VacancyRequestFieldType.Birthday -> {
                body.birthday
                    ?.let { VacancyRequestFieldContent.Birthday(it) }
            }
            VacancyRequestFieldType.EducationLevel -> {
                body.educationLevel
                    ?.let { VacancyRequestFieldContent.EducationLevelContent(it) }
            }
            VacancyRequestFieldType.Education -> {
                body.educations
                    ?.let { VacancyRequestFieldContent.EducationContent(it) }
            }
            VacancyRequestFieldType.Job -> {
                body.jobs
                    ?.let { VacancyRequestFieldContent.JobContent(it) }
            }
            VacancyRequestFieldType.TypeOfEmployment -> {
                body.typeOfEmployment
                    ?.let { VacancyRequestFieldContent.Employment(it) }
            }
            // T-shirt size is kept as a plain string, with no enum mapping.
            VacancyRequestFieldType.TShirtSize -> {
                body.tShirtSize
                    ?.let { VacancyRequestFieldContent.SimpleString(it) }
            }
            VacancyRequestFieldType.Languages -> {
                body.languages
                    ?.let { VacancyRequestFieldContent.Languages(it) }
            }
            VacancyRequestFieldType.VolunteerOrganization -> {
                body.volunteerOrganization
                    ?.let { VacancyRequestFieldContent.VolunteerOrganization(it) }
            }
            // The `Vk`, `Facebook`, `Instagram`, `Ok` and `Youtube` branches share the `Social`
            // wrapper, each reading its own property.
            VacancyRequestFieldType.Vk -> {
                body.vk
                    ?.let { VacancyRequestFieldContent.Social(it) }
            }
            VacancyRequestFieldType.Facebook -> {
                body.facebook
                    ?.let { VacancyRequestFieldContent.Social(it) }
            }
            VacancyRequestFieldType.Instagram -> {
                body.instagram
                    ?.let { VacancyRequestFieldContent.Social(it) }
            }
            VacancyRequestFieldType.Ok -> {
                body.ok
                    ?.let { VacancyRequestFieldContent.Social(it) }
            }
            VacancyRequestFieldType.Youtube -> {
                body.youtube
                    ?.let { VacancyRequestFieldContent.Social(it) }
            }
            // The driver licence answer is stored as a yes/no flag rather than as licence details.
            VacancyRequestFieldType.DriverLicence -> {
                body.driverLicence
                    ?.let { VacancyRequestFieldContent.SimpleBoolean(it) }
            }
            VacancyRequestFieldType.MotivationLetter -> {
                body.motivationLetter
                    ?.let { VacancyRequestFieldContent.SimpleString(it) }
            }
            // Telegram has no dedicated property and reads the generic `text` value instead. A
            // non-string value becomes "", and `Uri.parse` still returns an (empty) `Uri` for it.
            // Content is therefore non-null whenever `text` is present at all.
            VacancyRequestFieldType.Telegram -> {
                body.text
                    ?.let { (it as? String ?: "") }
                    ?.let { Uri.parse(it) }
                    ?.let { VacancyRequestFieldContent.Social(it) }
            }
            // The contact person is wrapped directly, with no further conversion here.
            VacancyRequestFieldType.ContactPerson -> {
                body.contactPerson
                    ?.let { VacancyRequestFieldContent.ContactPerson(it) }
            }
            // Unsupported fields carry no content, but they are still returned with their id,
            // title and flags so callers can keep their order and metadata.
            VacancyRequestFieldType.Unsupported -> null
        }

        // `sortOrder` defaults to 0 when absent, so unordered fields sort together at that
        // position. `isEnabled` is the negation of the body's `disabled` flag. A null `choices`
        // list becomes an empty list. The visibility condition field and value are passed through
        // unchanged for the caller to evaluate.
        return VacancyRequestField(
            id = body.id,
            sortOrder = body.sortOrder ?: 0,
            title = body.title,
            type = type,
            subtype = subtype,
            content = content,
            hint = body.hint,
            isEnabled = !body.disabled,
            isRequired = body.required,
            choices = body.choices.orEmptyList(),
            visibilityConditionField = body.visibilityConditionField,
            visibilityConditionValue = body.visibilityConditionValue
        )
    }
}
