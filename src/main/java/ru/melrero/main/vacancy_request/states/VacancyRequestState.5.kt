package ru.melrero.main.vacancy_request.states

import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.rString
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.R
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.common.Location
import ru.melrero.main.vacancy_request.VacancyRequestFields

/**
 * Implements InputRequestState, so a form screen can switch between its states through one sealed
 * type.
 */
sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    /**
     * Immutable form state: every input method returns a new Input and leaves this one unchanged.
     * The contact list is copied to a mutable list, changed, then turned back into a persistent
     * list.
     */
    data class Input(
        private val driverLicence: InputElement<Boolean>,
        private val passportSeries: InputField<String>,
        private val passportNumber: InputField<String>,
        private val passportOrganizationName: InputField<String>,
        private val birthPlace: InputField<String>,
        private val foreignPassportNumber: InputField<String>,
        private val foreignPassportIssueDate: InputElement<ZonedDateTime>,
        private val foreignPassportExpirationDate: InputElement<ZonedDateTime>,
        private val contactPersons: PersistentList<ContactPerson>
    ) : VacancyRequestState(), InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {
        // Toggles the flag; an unset value stays empty.
        fun checkDriverLicence() = copy(
            driverLicence = when (driverLicence) {
                is InputElement.Empty -> InputElement.empty()
                is InputElement.NonEmpty -> driverLicence.valid(!driverLicence.data)
            }
        )

        /**
         * Only the length is checked, and it must be exactly 4: "1234" is valid, while "123" or
         * "12345" is stored but marked invalid.
         */
        fun inputSeries(value: String) = copy(
            passportSeries = if (value.length == 4) passportSeries.valid(value, value) else passportSeries.invalid(value, R.string.field_empty.rString)
        )

        /**
         * Only the length is checked, and it must be exactly 6: "123456" is valid, while "12345"
         * is stored but marked invalid.
         */
        fun inputNumber(value: String) = copy(
            passportNumber = if (value.length == 6) passportNumber.valid(value, value) else passportNumber.invalid(value, R.string.field_empty.rString)
        )

        /**
         * Appends a contact with every field null, which the form shows as a new blank entry.
         */
        fun addContactPerson() = copy(
            contactPersons = contactPersons.toMutableList().also { it.add(ContactPerson.restore(null, null, null, null, null, null, null)) }
                .toPersistentList()
        )

        /**
         * When this is the only contact, a blank one replaces it, so this call never leaves the
         * list empty. A position outside 0 until size throws IndexOutOfBoundsException in either
         * branch.
         */
        fun removeContact(position: Int) =
            if (contactPersons.size == 1) {
                copy(
                    contactPersons = contactPersons.toMutableList().also {
                        it.removeAt(position)
                        it.add(ContactPerson.restore(null, null, null, null, null, null, null))
                    }.toPersistentList()
                )
            } else {
                copy(
                    contactPersons = contactPersons.toMutableList().also {
                        it.removeAt(position)
                    }.toPersistentList()
                )
            }

        /**
         * Replaces the entry at position, which must be in range or IndexOutOfBoundsException is
         * thrown.
         */
        fun updateContact(contactPerson: ContactPerson, position: Int) = copy(
            contactPersons = contactPersons.toMutableList().also {
                it[position] = contactPerson
            }.toPersistentList()
        )

        /**
         * Replaces the whole list as given, with no checks or blank-entry padding.
         */
        fun updateContacts(contactPersons: PersistentList<ContactPerson>) = copy(
            contactPersons = contactPersons
        )

        /**
         * A type other than the sentinel string resets the subtype to "", because the old subtype
         * may not fit the new type. Choosing the sentinel keeps the current subtype.
         */
        fun inputContactType(value: String, position: Int) = if (value != "Нет вышеперечисленных родственников") {
            copy(
                contactPersons = contactPersons.toMutableList().also {
                    it[position] = ContactPerson.restore(
                        type = value,
                        subtype = "",
                        name = it[position].name,
                        telephone = it[position].telephone,
                        snils = it[position].snils,
                        registrationAddress = it[position].registrationAddress,
                        actualAddress = it[position].actualAddress
                    )
                }.toPersistentList()
            )
        } else {
            copy(
                contactPersons = contactPersons.toMutableList().also {
                    it[position] = ContactPerson.restore(
                        type = value,
                        subtype = it[position].subtype,
                        name = it[position].name,
                        telephone = it[position].telephone,
                        snils = it[position].snils,
                        registrationAddress = it[position].registrationAddress,
                        actualAddress = it[position].actualAddress
                    )
                }.toPersistentList()
            )
        }

        /**
         * Choosing the sentinel string nulls the name, telephone, SNILS and both addresses and
         * keeps the type. Any other subtype keeps all of these fields.
         */
        fun inputContactSubtype(value: String, position: Int) = if (value == "Нет вышеперечисленных родственников") {
            copy(
                contactPersons = contactPersons.toMutableList().also {
                    it[position] = ContactPerson.restore(
                        type = it[position].type,
                        subtype = value,
                        name = null,
                        telephone = null,
                        snils = null,
                        registrationAddress = null,
                        actualAddress = null
                    )
                }.toPersistentList()
            )
        } else {
            copy(
                contactPersons = contactPersons.toMutableList().also {
                    it[position] = ContactPerson.restore(
                        type = it[position].type,
                        subtype = value,
                        name = it[position].name,
                        telephone = it[position].telephone,
                        snils = it[position].snils,
                        registrationAddress = it[position].registrationAddress,
                        actualAddress = it[position].actualAddress
                    )
                }.toPersistentList()
            )
        }

        /**
         * Like the other per-field setters, this rebuilds the contact at position with one field
         * changed and copies the rest unchanged.
         */
        fun inputContactPersonRegistrationAddress(value: Location, position: Int) = copy(
            contactPersons = contactPersons.toMutableList().also {
                it[position] = ContactPerson.restore(
                    type = it[position].type,
                    subtype = it[position].subtype,
                    name = it[position].name,
                    telephone = it[position].telephone,
                    snils = it[position].snils,
                    registrationAddress = value,
                    actualAddress = it[position].actualAddress
                )
            }.toPersistentList()
        )

        fun inputContactActualAddress(value: Location, position: Int) = copy(
            contactPersons = contactPersons.toMutableList().also {
                it[position] = ContactPerson.restore(
                    type = it[position].type,
                    subtype = it[position].subtype,
                    name = it[position].name,
                    telephone = it[position].telephone,
                    snils = it[position].snils,
                    registrationAddress = it[position].registrationAddress,
                    actualAddress = value
                )
            }.toPersistentList()
        )

        fun inputContactSnils(value: String, position: Int) = copy(
            contactPersons = contactPersons.toMutableList().also {
                it[position] = ContactPerson.restore(
                    type = it[position].type,
                    subtype = it[position].subtype,
                    name = it[position].name,
                    telephone = it[position].telephone,
                    snils = value,
                    registrationAddress = it[position].registrationAddress,
                    actualAddress = it[position].actualAddress
                )
            }.toPersistentList()
        )

        fun inputContactName(value: String, position: Int) = copy(
            contactPersons = contactPersons.toMutableList().also {
                it[position] = ContactPerson.restore(
                    type = it[position].type,
                    subtype = it[position].subtype,
                    name = value,
                    telephone = it[position].telephone,
                    snils = it[position].snils,
                    registrationAddress = it[position].registrationAddress,
                    actualAddress = it[position].actualAddress
                )
            }.toPersistentList()
        )

        fun inputContactTelephone(value: String, position: Int) = copy(
            contactPersons = contactPersons.toMutableList().also {
                it[position] = ContactPerson.restore(
                    type = it[position].type,
                    subtype = it[position].subtype,
                    name = it[position].name,
                    telephone = value,
                    snils = it[position].snils,
                    registrationAddress = it[position].registrationAddress,
                    actualAddress = it[position].actualAddress
                )
            }.toPersistentList()
        )

        /**
         * Any non-empty text is valid, so a single space passes.
         */
        fun inputOrganizationName(value: String) = copy(
            passportOrganizationName = if (value.isNotEmpty()) passportOrganizationName.valid(value, value) else passportOrganizationName.invalid(value, R.string.field_empty.rString)
        )

        /**
         * Any non-empty text is valid, so a single space passes.
         */
        fun inputBirthPlace(value: String) = copy(
            birthPlace = if (value.isNotEmpty()) birthPlace.valid(value, value) else birthPlace.invalid(value, R.string.field_empty.rString)
        )

        /**
         * With isRussianProfile true, any value, even "", is valid. Otherwise the number must be
         * non-empty.
         */
        fun inputForeignPassportNumber(value: String) = copy(
            foreignPassportNumber = if (isRussianProfile || value.isNotEmpty()) foreignPassportNumber.valid(value, value)
            else foreignPassportNumber.invalid(value, R.string.field_passport_empty.rString)
        )

        /**
         * Every date is marked valid, and it is not compared with the expiration date.
         */
        fun inputForeignPassportIssueDate(value: ZonedDateTime) = copy(
            foreignPassportIssueDate = foreignPassportIssueDate.valid(value)
        )

        /**
         * Every date is marked valid, and it is not compared with the issue date.
         */
        fun inputForeignPassportExpirationDate(value: ZonedDateTime) = copy(
            foreignPassportExpirationDate = foreignPassportExpirationDate.valid(value)
        )

    }
}
