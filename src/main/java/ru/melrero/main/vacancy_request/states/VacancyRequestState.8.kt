package ru.melrero.main.vacancy_request.states

import arrow.core.extensions.list.functorFilter.filter
import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.core.collection.orEmptyList
import common.library.core.orTrue
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.common.Location
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.main.vacancy_request.VacancyRequestFields

sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    data class Input(
        val fields: PersistentList<VacancyRequestField>,
        val actualAddress: InputElement<Location?>,
        val driverLicence: InputElement<Boolean?>,
        val youtube: InputField<String>,
        val instagram: InputField<String>,
        val passportSeries: InputField<String>,
        val passportNumber: InputField<String>,
        val passportOrganizationName: InputField<String>,
        val passportOrganizationCode: InputField<String>,
        val passportDate: InputElement<ZonedDateTime?>,
        val birthPlace: InputField<String>,
        val registrationAddress: InputElement<Location?>,
        val foreignPassportNumber: InputField<String>,
        val foreignPassportIssueDate: InputElement<ZonedDateTime?>,
        val foreignPassportExpirationDate: InputElement<ZonedDateTime?>,
        val foreignPassportBirthplace: InputField<String>,
        val foreignAddress: InputField<String>,
        val contactPersons: PersistentList<ContactPerson>,
        val motivationLetter: InputField<String>,
        val textTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        val integerTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        val booleanTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        val checkboxesTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        val selectTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        val imageTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        val invisibleFields: PersistentList<VacancyRequestField>,
    ) : VacancyRequestState(), InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {

        // When no data can be read from the element, the list is empty and the check passes.
        val isImageTypeFieldsListValid: Boolean
            get() = imageTypeFields.tryGetData().orNull().orEmptyList()
                .none { imageTypeFieldsInvalidCondition(it) }

        // A field fails only when it is visible (its id is not in invisibleFields), required, and
        // has no content.
        fun imageTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired && vacancyRequestField.content == null
        }

        val isSelectTypeFieldsListValid: Boolean
            get() = selectTypeFields.tryGetData().orNull().orEmptyList()
                .none { selectTypeFieldsInvalidCondition(it) }

        // Content of another type, or a SimpleString whose value is null or empty, counts as
        // unanswered.
        fun selectTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired &&
                    (vacancyRequestField.content as? VacancyRequestFieldContent.SimpleString)?.value.isNullOrEmpty()
        }

        val isCheckboxesTypeFieldsListValid: Boolean
            get() = checkboxesTypeFields.tryGetData().orNull().orEmptyList()
                .none { checkboxesTypeFieldsInvalidCondition(it) }

        // Content of another type, or Choices whose value is null or empty, counts as unanswered.
        fun checkboxesTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired &&
                    (vacancyRequestField.content as? VacancyRequestFieldContent.Choices)?.value.isNullOrEmpty()
        }

        val isBooleanTypeFieldsListValid: Boolean
            get() = booleanTypeFields.tryGetData().orNull().orEmptyList()
                .none { booleanTypeFieldsInvalidCondition(it) }

        // Null content counts as unanswered, since orTrue turns the null from the safe call into
        // true. Hidden or optional fields never fail.
        fun booleanTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired &&
                    (vacancyRequestField.content?.equals(false)).orTrue()
        }

        val isIntegerTypeFieldsListValid: Boolean
            get() = integerTypeFields.tryGetData().orNull().orEmptyList()
                .none { integerTypeFieldsInvalidCondition(it) }

        fun integerTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired && vacancyRequestField.content == null
        }

        val isTextTypeFieldsListValid: Boolean
            get() = textTypeFields.tryGetData().orNull().orEmptyList()
                .none { textTypeFieldsInvalidCondition(it) }

        fun textTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired &&
                    (vacancyRequestField.content as? VacancyRequestFieldContent.SimpleString)?.value.isNullOrEmpty()
        }

        val isDriverLicenseValid: Boolean
            get() {
                // Only visible fields count. The first field of this type decides, and if there is
                // none the licence is valid.
                val driverLicence = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.DriverLicence }
                return driverLicence?.let {
                    // A required field needs a valid answer of exactly true. Null or false fails.
                    !it.isRequired || (this.driverLicence as? InputElement.NonEmpty.Valid)?.data == true
                } ?: true
            }

        val isMotivationLetterValid: Boolean
            get() {
                val motivationLetterField = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.MotivationLetter }
                return motivationLetterField?.let {
                    // isRequired is not consulted here: a visible field alone demands valid,
                    // non-empty input.
                    motivationLetter is InputField.NonEmpty.Valid
                } ?: true
            }

        val isContactPersonValid: Boolean
            get() {
                val contactPersonField = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.ContactPerson }
                // Answer meaning that the volunteer has none of the listed relatives.
                val noRelativesAnswer = "Нет вышеперечисленных родственников"
                return contactPersonField?.let {
                    // Every listed contact person must pass. An empty list passes, because all()
                    // over no elements is true.
                    contactPersons.all { contactPerson ->
                        if (contactPerson.type == noRelativesAnswer) {
                            // When the subtype repeats the same answer, no further details are
                            // needed.
                            if (contactPerson.subtype == noRelativesAnswer) true
                            else {
                                // Any other subtype must be non-empty, as must the person's
                                // details. A null counts the same as empty.
                                contactPerson.subtype?.isNotEmpty() == true &&
                                        contactPerson.name?.isNotEmpty() == true &&
                                        contactPerson.telephone?.isNotEmpty() == true &&
                                        contactPerson.registrationAddress?.title?.isNotEmpty() == true &&
                                        contactPerson.actualAddress?.title?.isNotEmpty() == true &&
                                        contactPerson.snils?.isNotEmpty() == true
                            }
                        } else {
                            // Other types need name, telephone, the titles of both addresses and
                            // snils, but no subtype.
                            contactPerson.name?.isNotEmpty() == true &&
                                    contactPerson.telephone?.isNotEmpty() == true &&
                                    contactPerson.registrationAddress?.title?.isNotEmpty() == true &&
                                    contactPerson.actualAddress?.title?.isNotEmpty() == true &&
                                    contactPerson.snils?.isNotEmpty() == true
                        }
                    }
                } ?: true
            }

        val isPassportValid: Boolean
            get() {
                val passport = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.Passport }
                return passport?.let {
                    // Only the passport set chosen by isRussianProfile is checked. Every input in
                    // that set must be non-empty and valid, and the other set is ignored.
                    if (isRussianProfile) {
                        passportNumber is InputField.NonEmpty.Valid &&
                                passportSeries is InputField.NonEmpty.Valid &&
                                passportOrganizationCode is InputField.NonEmpty.Valid &&
                                passportOrganizationName is InputField.NonEmpty.Valid &&
                                birthPlace is InputField.NonEmpty.Valid &&
                                passportDate is InputElement.NonEmpty.Valid &&
                                registrationAddress is InputElement.NonEmpty.Valid
                    } else {
                        foreignPassportNumber is InputField.NonEmpty.Valid &&
                                foreignPassportBirthplace is InputField.NonEmpty.Valid &&
                                foreignPassportIssueDate is InputElement.NonEmpty.Valid &&
                                foreignPassportExpirationDate is InputElement.NonEmpty.Valid &&
                                foreignAddress is InputField.NonEmpty.Valid
                    }
                } ?: true
            }

        // As with the motivation letter, a visible field of this type alone makes the input
        // mandatory.
        val isInstagramValid: Boolean
            get() {
                val instagramField = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.Instagram }
                return instagramField?.let {
                    instagram is InputField.NonEmpty.Valid
                } ?: true
            }

        // As with the motivation letter, a visible field of this type alone makes the input
        // mandatory.
        val isYoutubeValid: Boolean
            get() {
                val youtubeField = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.Youtube }
                return youtubeField?.let {
                    youtube is InputField.NonEmpty.Valid
                } ?: true
            }
    }
}
