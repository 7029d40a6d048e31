/*
 * Converts a vacancy's request fields between the domain model and the editable CustomField forms,
 * and keeps the two in step. A screen gets its form from toCustomFields, passes each user edit
 * back through inputSelectedValue, checks completeness with hasAllRequiredFieldsFilled, and builds
 * the submit payload with toServiceRequestFields. All four work on immutable PersistentList values
 * and return new results instead of changing the receiver. The EMPTY_INTEGER_VALUE sentinel links
 * them: inputSelectedValue stores it for a cleared integer, toCustomFields turns it back into
 * null, and the required check treats it as unfilled.
 */
package ru.melrero.main.home.centers.details.sign_up_service

import android.net.Uri

import common.library.core.collection.replace

import java.time.ZonedDateTime

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldType

// Marks an integer field that has no value entered
private const val EMPTY_INTEGER_VALUE = -66666

/**
 * Applies one form edit to the matching domain field and returns the updated list. The match is
 * the first field whose unwrapped id, as a Long, equals customField.id. If no field matches, the
 * receiver is returned unchanged. Otherwise the field is copied with content built from the
 * CustomField subtype and passed to replace with the same id predicate. Example: a TextArea with
 * id 7 and null text gives field 7 the content SimpleString("").
 */
@Suppress("CyclomaticComplexMethod", "ComplexMethod")
fun PersistentList<VacancyRequestField>.inputSelectedValue(
    customField: CustomField
): PersistentList<VacancyRequestField> {
    val customFieldIdToSearch = customField.id
    // A form id that is not in the list, for example a stale edit, ends here and leaves the list
    // unchanged.
    var selectedField = firstOrNull { it.id.unwrap().toLong() == customFieldIdToSearch } ?: return this
    return when(customField) {
        is CustomField.TextArea -> {
            // Null text is stored as an empty string. The required check later counts an empty
            // string as not filled, because it tests isNotBlank.
            selectedField = selectedField.copy(
                content = VacancyRequestFieldContent.SimpleString(customField.text ?: "")
            )
            replace(selectedField) { it.id.unwrap().toLong() == customFieldIdToSearch }
        }
        is CustomField.Date -> {
            // ZonedDateTime.from needs a temporal that carries both a zone and an instant. Other
            // input throws DateTimeException, so the list is not updated.
            selectedField = selectedField.copy(
                content = VacancyRequestFieldContent.Date(ZonedDateTime.from(customField.date))
            )
            replace(selectedField) { it.id.unwrap().toLong() == customFieldIdToSearch }
        }
        is CustomField.Checkbox -> {
            selectedField = selectedField.copy(
                content = VacancyRequestFieldContent.SimpleBoolean(customField.isChecked)
            )
            replace(selectedField) { it.id.unwrap().toLong() == customFieldIdToSearch }
        }
        is CustomField.Checkboxes -> {
            // The selections are copied into a persistent list, so the domain content does not
            // share the form's mutable list.
            selectedField = selectedField.copy(
                content = VacancyRequestFieldContent.Choices(customField.selectedValues.toPersistentList())
            )
            replace(selectedField) { it.id.unwrap().toLong() == customFieldIdToSearch }
        }
        is CustomField.Radio -> {
            // A radio answer is stored as SimpleString, which is the content type toCustomFields
            // reads back for Radio fields.
            selectedField = selectedField.copy(
                content = VacancyRequestFieldContent.SimpleString(customField.selectedValue)
            )
            replace(selectedField) { it.id.unwrap().toLong() == customFieldIdToSearch }
        }
        is CustomField.Integer -> {
            // A cleared integer (null) is stored as -66666 rather than as a value. Example: value
            // null gives SimpleInteger(-66666), which later reads back as null and fails the
            // required check.
            selectedField = selectedField.copy(content = VacancyRequestFieldContent.SimpleInteger(customField.value ?: EMPTY_INTEGER_VALUE))
            replace(selectedField) { it.id.unwrap().toLong() == customFieldIdToSearch }
        }
    }
}

/**
 * Builds the form models from domain fields, sorted by sortOrder. Only the Text, Date, Integer,
 * Checkbox, Checkboxes and Radio types produce a form entry. If a field's content is missing or of
 * another subtype, the safe casts fall back to defaults: null text, date or integer; unchecked; no
 * selections; or an empty radio value.
 */
fun PersistentList<VacancyRequestField>.toCustomFields(): PersistentList<CustomField> {
    if (this.isEmpty()) {
        return persistentListOf()
    }
    // sortedBy is stable, so fields with the same sortOrder keep their list order. mapNotNull
    // drops the types that map to null below.
    return sortedBy { it.sortOrder }.mapNotNull { fieldResponse ->
        when(fieldResponse.type) {
            VacancyRequestFieldType.Text -> {
                CustomField.TextArea(
                    id = fieldResponse.id.unwrap().toLong(),
                    label = fieldResponse.title,
                    helpText = fieldResponse.hint ?: "",
                    isRequired = fieldResponse.isRequired,
                    text = (
                        fieldResponse.content as? VacancyRequestFieldContent.SimpleString
                    )?.value
                )
            }
            VacancyRequestFieldType.Date -> {
                CustomField.Date(
                    id = fieldResponse.id.unwrap().toLong(),
                    label = fieldResponse.title,
                    helpText = fieldResponse.hint ?: "",
                    isRequired = fieldResponse.isRequired,
                    date = (
                        fieldResponse.content as? VacancyRequestFieldContent.Date
                    )?.date
                )
            }
            // The sentinel turns back into null here. Example: SimpleInteger(-66666) gives value =
            // null, while SimpleInteger(5) gives 5.
            VacancyRequestFieldType.Integer -> {
                CustomField.Integer(
                    id = fieldResponse.id.unwrap().toLong(),
                    label = fieldResponse.title,
                    helpText = fieldResponse.hint ?: "",
                    isRequired = fieldResponse.isRequired,
                    value = (
                        fieldResponse.content as? VacancyRequestFieldContent.SimpleInteger
                    )?.value?.let { rawValue ->
                        if (rawValue == EMPTY_INTEGER_VALUE) { null } else { rawValue }
                    }
                )
            }
            VacancyRequestFieldType.Checkbox -> {
                CustomField.Checkbox(
                    id = fieldResponse.id.unwrap().toLong(),
                    label = fieldResponse.title,
                    helpText = fieldResponse.hint ?: "",
                    isRequired = fieldResponse.isRequired,
                    isChecked = (
                        fieldResponse.content as? VacancyRequestFieldContent.SimpleBoolean
                    )?.value ?: false
                )
            }
            // Both choices and selections are copied into plain lists for the form model. Content
            // that is missing or not Choices gives an empty selection.
            VacancyRequestFieldType.Checkboxes -> {
                CustomField.Checkboxes(
                    id = fieldResponse.id.unwrap().toLong(),
                    label = fieldResponse.title,
                    helpText = fieldResponse.hint ?: "",
                    isRequired = fieldResponse.isRequired,
                    choices = fieldResponse.choices.toList(),
                    selectedValues = (
                        fieldResponse.content as? VacancyRequestFieldContent.Choices
                    )?.value?.toList() ?: emptyList()
                )
            }
            VacancyRequestFieldType.Radio -> {
                CustomField.Radio(
                    id = fieldResponse.id.unwrap().toLong(),
                    label = fieldResponse.title,
                    helpText = fieldResponse.hint ?: "",
                    isRequired = fieldResponse.isRequired,
                    choices = fieldResponse.choices.toList(),
                    selectedValue = (
                        fieldResponse.content as? VacancyRequestFieldContent.SimpleString
                    )?.value ?: ""
                )
            }
            // These types get no form entry. They stay in the domain list, though, so they still
            // count in hasAllRequiredFieldsFilled and still appear in toServiceRequestFields.
            VacancyRequestFieldType.PersonName,
            VacancyRequestFieldType.Birthday,
            VacancyRequestFieldType.Settlement,
            VacancyRequestFieldType.Gender,
            VacancyRequestFieldType.Phone,
            VacancyRequestFieldType.VolunteerOrganization,
            VacancyRequestFieldType.TypeOfEmployment,
            VacancyRequestFieldType.EducationLevel,
            VacancyRequestFieldType.Education,
            VacancyRequestFieldType.Job,
            VacancyRequestFieldType.TShirtSize,
            VacancyRequestFieldType.Vk,
            VacancyRequestFieldType.Ok,
            VacancyRequestFieldType.Instagram,
            VacancyRequestFieldType.Facebook,
            VacancyRequestFieldType.Youtube,
            VacancyRequestFieldType.Telegram,
            VacancyRequestFieldType.ActualAddress,
            VacancyRequestFieldType.MotivationLetter,
            VacancyRequestFieldType.Languages,
            VacancyRequestFieldType.DriverLicence,
            VacancyRequestFieldType.Passport,
            VacancyRequestFieldType.ContactPerson,
            VacancyRequestFieldType.Select,
            VacancyRequestFieldType.Image,
            VacancyRequestFieldType.Unsupported -> null
        }
    }.toPersistentList()
}

/**
 * Returns true only if every required field has content that counts as filled. Optional fields
 * always pass, and an empty list returns true. Some content types count as filled just by being
 * present, for example Phone and Image. Others check their value: non-empty lists, non-blank
 * strings, a true boolean, a non-sentinel integer, a non-empty Uri, or a non-null date. Example: a
 * required SimpleString holding "  " fails isNotBlank, so the whole result is false.
 */
fun PersistentList<VacancyRequestField>.hasAllRequiredFieldsFilled(): Boolean {
    if (this.isEmpty()) {
        return true
    }
    val requiredFields = this
    return requiredFields.all { field ->
        if (field.isRequired) {
            // Each branch re-casts field.content with as?. Because the branch has already matched
            // that type, the cast succeeds, and only the value test decides the result. For
            // SimpleBoolean this means a required checkbox must be ticked to pass.
            when(field.content) {
                is VacancyRequestFieldContent.Birthday -> true
                is VacancyRequestFieldContent.Choices -> (
                    field.content as? VacancyRequestFieldContent.Choices
                )?.value?.isNotEmpty() == true
                is VacancyRequestFieldContent.ContactPerson -> (
                    field.content as? VacancyRequestFieldContent.ContactPerson
                )?.contactPerson?.isNotEmpty() == true
                is VacancyRequestFieldContent.EducationContent -> (
                    field.content as? VacancyRequestFieldContent.EducationContent
                )?.educations?.isNotEmpty() == true
                is VacancyRequestFieldContent.EducationLevelContent -> true
                is VacancyRequestFieldContent.Employment -> true
                is VacancyRequestFieldContent.Image -> true
                is VacancyRequestFieldContent.JobContent -> (
                    field.content as? VacancyRequestFieldContent.JobContent
                )?.jobs?.isNotEmpty() == true
                is VacancyRequestFieldContent.Languages -> (
                    field.content as? VacancyRequestFieldContent.Languages
                )?.languages?.isNotEmpty() == true
                is VacancyRequestFieldContent.Location -> true
                is VacancyRequestFieldContent.Name -> (
                    field.content as? VacancyRequestFieldContent.Name
                )?.personName?.isEmpty == false
                is VacancyRequestFieldContent.PassportContent -> true
                is VacancyRequestFieldContent.Phone -> true
                is VacancyRequestFieldContent.SimpleBoolean -> (
                    field.content as? VacancyRequestFieldContent.SimpleBoolean
                )?.value ?: false
                is VacancyRequestFieldContent.SimpleInteger -> (
                    field.content as? VacancyRequestFieldContent.SimpleInteger
                )?.value?.let { value ->
                    value != EMPTY_INTEGER_VALUE
                } ?: false
                is VacancyRequestFieldContent.SimpleString -> (
                    field.content as? VacancyRequestFieldContent.SimpleString
                )?.value?.isNotBlank() == true
                is VacancyRequestFieldContent.Social -> (
                    field.content as? VacancyRequestFieldContent.Social
                )?.path != Uri.EMPTY
                is VacancyRequestFieldContent.VolunteerOrganization -> true
                is VacancyRequestFieldContent.Date -> (
                    field.content as? VacancyRequestFieldContent.Date
                )?.date != null
                // A required field that has no content at all is never filled.
                null -> false
            }
        } else {
            true
        }
    }
}

/**
 * Builds the submit map from every field that has content, using the key "field_" plus the
 * unwrapped id. Scalar contents are sent as their toString text, while Choices, ContactPerson,
 * EducationContent, JobContent and Languages are sent as lists of strings. Example: id 12 with
 * SimpleBoolean(true) becomes "field_12" -> "true". If two fields share an id, the later put
 * overwrites the earlier entry.
 */
@Suppress("CyclomaticComplexMethod")
fun PersistentList<VacancyRequestField>.toServiceRequestFields(): Map<String,  Any?> {
    return buildMap<String, Any?> {
        // Fields without content get no key at all. The !! below relies on this filter.
        this@toServiceRequestFields.filter { it.content != null }.forEach { field ->
            val fieldId = "field_${field.id.unwrap()}"
            when(field.content!!) {
                is VacancyRequestFieldContent.Location -> {
                    // As in each branch below, the as? cast matches the type just tested. The ?.
                    // chain then applies toString to the property; if that property is null, the
                    // result is the text "null" rather than an absent value.
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Location)?.location.toString())
                }
                is VacancyRequestFieldContent.Birthday -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Birthday)?.date.toString())
                }
                is VacancyRequestFieldContent.Image -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Image)?.image.toString())
                }
                is VacancyRequestFieldContent.VolunteerOrganization -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.VolunteerOrganization)?.organization.toString())
                }
                is VacancyRequestFieldContent.Employment -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Employment)?.typeOfEmployment.toString())
                }
                is VacancyRequestFieldContent.EducationLevelContent -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.EducationLevelContent)?.educationLevel.toString())
                }
                is VacancyRequestFieldContent.PassportContent -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.PassportContent)?.passport.toString())
                }
                is VacancyRequestFieldContent.Phone -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Phone)?.phone.toString())
                }
                is VacancyRequestFieldContent.Choices -> {
                    // This is a list branch, so the value is a list of strings, or null if the
                    // list is missing, and not a single string.
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Choices)?.value?.map { it.toString() }?.toList())
                }
                is VacancyRequestFieldContent.SimpleBoolean -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.SimpleBoolean)?.value.toString())
                }
                is VacancyRequestFieldContent.SimpleInteger -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.SimpleInteger)?.value.toString())
                }
                is VacancyRequestFieldContent.SimpleString -> {
                    // Radio and text answers both arrive here as SimpleString, so they are sent in
                    // the same way.
                    put(fieldId, (field.content as? VacancyRequestFieldContent.SimpleString)?.value.toString())
                }
                is VacancyRequestFieldContent.Date -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Date)?.date.toString())
                }
                is VacancyRequestFieldContent.ContactPerson -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.ContactPerson)?.contactPerson?.map { it.toString() }?.toList())
                }
                is VacancyRequestFieldContent.EducationContent -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.EducationContent)?.educations?.map { it.toString() }?.toList())
                }
                is VacancyRequestFieldContent.JobContent -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.JobContent)?.jobs?.map { it.toString() }?.toList())
                }
                is VacancyRequestFieldContent.Languages -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Languages)?.languages?.map { it.toString() }?.toList())
                }
                is VacancyRequestFieldContent.Name -> {
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Name)?.personName.toString())
                }
                is VacancyRequestFieldContent.Social -> {
                    // The Social path Uri is sent as its string form. An empty Uri gives its empty
                    // string form.
                    put(fieldId, (field.content as? VacancyRequestFieldContent.Social)?.path.toString())
                }
            }
        }
    }
}
