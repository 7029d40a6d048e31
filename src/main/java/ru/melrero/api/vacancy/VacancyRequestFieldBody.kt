/*
 * Holds one form field as parsed by Gson from JSON. Each property is bound to a fixed JSON key by
 * its annotation. The first group describes the field: id, type strings, label, required and
 * disabled flags, help text and choices. The second group holds one slot per kind of answer. The
 * last group holds ordering, generic and simple-control values, and a string pair for a visibility
 * condition.
 */
package ru.melrero.api.vacancy

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.google.i18n.phonenumbers.Phonenumber
import common.library.core.PersonNameWithoutToggle
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.File
import ru.melrero.domain.Job
import ru.melrero.domain.Passport
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.Language
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.vacancy.VacancyRequestFieldId

/**
 * Gson sets these properties by reflection rather than through Kotlin's null checks. A key absent
 * from the JSON therefore leaves its property at the JVM default: null even for id and title,
 * false for required and disabled, and null for every nullable slot. Any number of value slots may
 * be filled at once. Whether Uri, ZonedDateTime, PhoneNumber and PersistentList values can be read
 * depends on the adapters registered on the parsing Gson instance. The text property is typed Any,
 * so its runtime class follows whatever that instance produces for the JSON under "value".
 */
internal data class VacancyRequestFieldBody(
    @SerializedName("id") val id: VacancyRequestFieldId,
    @SerializedName("type") val type: String?,
    @SerializedName("system_type") val systemType: String?,
    @SerializedName("label") val title: String,
    @SerializedName("required") val required: Boolean,
    @SerializedName("help") val hint: String?,
    @SerializedName("disabled") val disabled: Boolean,
    @SerializedName("choices") val choices: PersistentList<String>?,

    @SerializedName("sex_value") val sexValue: String?,
    @SerializedName("shirt_size_value") val tShirtSize: String?,
    @SerializedName("fio_value") val fio: PersonNameWithoutToggle?,
    @SerializedName("settlement_value") val settlement: Location?,
    @SerializedName("actual_address_value") val actualAddress: Location?,
    @SerializedName("birthday_value") val birthday: ZonedDateTime?,
    @SerializedName("date_value") val date: ZonedDateTime?,
    @SerializedName("telephone_value") val phoneNumber: Phonenumber.PhoneNumber?,
    @SerializedName("volunteer-organization_value") val volunteerOrganization: Organization?,
    @SerializedName("languages_value") val languages: PersistentList<Language>?,
    @SerializedName("employment-type_value") val typeOfEmployment: TypeOfEmployment?,
    @SerializedName("education-level_value") val educationLevel: EducationLevel?,
    @SerializedName("education-background_value") val educations: PersistentList<Education>?,
    @SerializedName("jobs_value") val jobs: PersistentList<Job>?,
    @SerializedName("driver-licence_value") val driverLicence: Boolean?,
    @SerializedName("contact-persons") val contactPerson: PersistentList<ContactPerson>?,
    @SerializedName("motivation-letter_value") val motivationLetter: String?,
    @SerializedName("passport_value") val passport: Passport?,
    @SerializedName("vk_value") val vk: Uri?,
    @SerializedName("facebook_value") val facebook: Uri?,
    @SerializedName("odnoklassniki_value") val ok: Uri?,
    @SerializedName("instagram_value") val instagram: Uri?,
    @SerializedName("youtube_value") val youtube: Uri?,
    @SerializedName("tiktok_value") val tiktok: Uri?,

    @SerializedName("sortOrder") val sortOrder: Int?,
    @SerializedName("value") val text: Any?,
    @SerializedName("integer_value") val integer: Int?,
    @SerializedName("checkbox_value") val checkbox: Boolean?,
    @SerializedName("checkboxes_value") val checkboxes: PersistentList<String>?,
    @SerializedName("visibility-condition-field") val visibilityConditionField: String?,
    @SerializedName("visibility-condition-value") val visibilityConditionValue: String?,
    @SerializedName("radio_value") val radioValue: String?,
    @SerializedName("select_value") val selectValue: String?,
    @SerializedName("upload_image_value") val image: File?,
)
