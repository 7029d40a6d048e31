package ru.melrero.main.vacancy_request.states

import arrow.core.Option

import com.google.i18n.phonenumbers.Phonenumber

import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.Job
import ru.melrero.domain.Language
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.profile.User
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.TimeSetting
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.image_picker.GalleryState
import ru.melrero.main.vacancy_request.VacancyRequestFields

// The Input state carries the values of a vacancy request form, with its equality,
// hash code and text form; Languages pairs a language with its level.
sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    /**
     * Form state for one vacancy request. Because equals, hashCode and toString are written out
     * here, the compiler does not generate them; copy() and the componentN functions are still
     * generated. A constructor property added without being added to all three overrides below is
     * ignored by equality, hashing and the text form.
     */
    data class Input(
        private val vacancyRequest: VacancyRequest,
        private val vacancy: Vacancy,
        private val user: User,
        private val timeSettings: PersistentList<TimeSetting>,
        private val fields: PersistentList<VacancyRequestField>,
        private val periods: PersistentList<VacancyApi.VacancyRequestBody.Period>,
        private val requirements: InputElement<PersistentList<Requirement>>,
        private val personName: InputField<String>,
        private val personSurname: InputField<String>,
        private val phone: InputField<Phonenumber.PhoneNumber>,
        private val gender: InputElement<String>,
        private val birth: InputElement<ZonedDateTime>,
        private val date: InputElement<ZonedDateTime>,
        private val settlement: InputElement<Location>,
        private val volunteerOrganization: InputElement<Organization>,
        private val languages: InputElement<PersistentList<Languages>>,
        private val typeOfEmployment: InputElement<TypeOfEmployment>,
        private val educationLevel: InputElement<EducationLevel>,
        private val educations: InputElement<PersistentList<Education>>,
        private val jobs: InputElement<PersistentList<Job>>,
        private val tShirtSize: InputElement<String>,
        private val actualAddress: InputElement<Location>,
        private val driverLicence: InputElement<Boolean>,
        private val vk: InputField<String>,
        private val telegram: InputField<String>,
        private val facebook: InputField<String>,
        private val youtube: InputField<String>,
        private val ok: InputField<String>,
        private val instagram: InputField<String>,
        private val passportSeries: InputField<String>,
        private val passportNumber: InputField<String>,
        private val passportOrganizationName: InputField<String>,
        private val passportOrganizationCode: InputField<String>,
        private val passportDate: InputElement<ZonedDateTime>,
        private val birthPlace: InputField<String>,
        private val registrationAddress: InputElement<Location>,
        private val foreignPassportNumber: InputField<String>,
        private val foreignPassportIssueDate: InputElement<ZonedDateTime>,
        private val foreignPassportExpirationDate: InputElement<ZonedDateTime>,
        private val foreignPassportBirthplace: InputField<String>,
        private val foreignAddress: InputField<String>,
        private val contactPersons: PersistentList<ContactPerson>,
        private val motivationLetter: InputField<String>,
        private val textTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        private val integerTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        private val booleanTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        private val checkboxesTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        private val selectTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        private val imageTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        private val invisibleFields: PersistentList<VacancyRequestField>,
        private val galleryState: GalleryState,
        private val tempFieldId: Option<VacancyRequestFieldId>,
        private val isOfferAccepted: Boolean,
    ) : VacancyRequestState(),
        InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {

        // Two Input values are equal only when every constructor property is equal. A state of any
        // other VacancyRequestState subtype is never equal to an Input.
        override operator fun equals(other: Any?): Boolean {
            // Identity shortcut skips the property-by-property comparison when both references are
            // the same object.
            if (this === other) return true
            // The smart cast after this check lets the code read the private properties of other,
            // which Kotlin allows within the same class.
            if (other !is Input) return false

            // Properties are checked in constructor order, and the first mismatch returns false.
            // The list must name the same properties as hashCode, or equal states could hash
            // differently.
            if (vacancyRequest != other.vacancyRequest) return false
            if (vacancy != other.vacancy) return false
            if (user != other.user) return false
            if (timeSettings != other.timeSettings) return false
            if (fields != other.fields) return false
            if (periods != other.periods) return false
            if (requirements != other.requirements) return false
            if (personName != other.personName) return false
            if (personSurname != other.personSurname) return false
            if (phone != other.phone) return false
            if (gender != other.gender) return false
            if (birth != other.birth) return false
            if (date != other.date) return false
            if (settlement != other.settlement) return false
            if (volunteerOrganization != other.volunteerOrganization) return false
            if (languages != other.languages) return false
            if (typeOfEmployment != other.typeOfEmployment) return false
            if (educationLevel != other.educationLevel) return false
            if (educations != other.educations) return false
            if (jobs != other.jobs) return false
            if (tShirtSize != other.tShirtSize) return false
            if (actualAddress != other.actualAddress) return false
            if (driverLicence != other.driverLicence) return false
            if (vk != other.vk) return false
            if (telegram != other.telegram) return false
            if (facebook != other.facebook) return false
            if (youtube != other.youtube) return false
            if (ok != other.ok) return false
            if (instagram != other.instagram) return false
            if (passportSeries != other.passportSeries) return false
            if (passportNumber != other.passportNumber) return false
            if (passportOrganizationName != other.passportOrganizationName) return false
            if (passportOrganizationCode != other.passportOrganizationCode) return false
            if (passportDate != other.passportDate) return false
            if (birthPlace != other.birthPlace) return false
            if (registrationAddress != other.registrationAddress) return false
            if (foreignPassportNumber != other.foreignPassportNumber) return false
            if (foreignPassportIssueDate != other.foreignPassportIssueDate) return false
            if (foreignPassportExpirationDate != other.foreignPassportExpirationDate) return false
            if (foreignPassportBirthplace != other.foreignPassportBirthplace) return false
            if (foreignAddress != other.foreignAddress) return false
            if (contactPersons != other.contactPersons) return false
            if (motivationLetter != other.motivationLetter) return false
            if (textTypeFields != other.textTypeFields) return false
            if (integerTypeFields != other.integerTypeFields) return false
            if (booleanTypeFields != other.booleanTypeFields) return false
            if (checkboxesTypeFields != other.checkboxesTypeFields) return false
            if (selectTypeFields != other.selectTypeFields) return false
            if (imageTypeFields != other.imageTypeFields) return false
            if (invisibleFields != other.invisibleFields) return false
            if (galleryState != other.galleryState) return false
            if (tempFieldId != other.tempFieldId) return false
            if (isOfferAccepted != other.isOfferAccepted) return false

            // Reached only when all properties matched.
            return true
        }

        // Standard 31-multiplier hash over the same properties as equals, in the same order, so
        // equal states always give equal hashes. For two properties with hashes 1 and 2 the result
        // is 31 * 1 + 2 = 33. Swapping them gives 31 * 2 + 1 = 63, so order matters.
        override fun hashCode(): Int {
            // Starting from the first property's hash rather than a constant still keeps the rule
            // that equal states hash equally. Int overflow in the steps below wraps silently,
            // which is expected for hashing.
            var result = vacancyRequest.hashCode()
            result = 31 * result + vacancy.hashCode()
            result = 31 * result + user.hashCode()
            result = 31 * result + timeSettings.hashCode()
            result = 31 * result + fields.hashCode()
            result = 31 * result + periods.hashCode()
            result = 31 * result + requirements.hashCode()
            result = 31 * result + personName.hashCode()
            result = 31 * result + personSurname.hashCode()
            result = 31 * result + phone.hashCode()
            result = 31 * result + gender.hashCode()
            result = 31 * result + birth.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + settlement.hashCode()
            result = 31 * result + volunteerOrganization.hashCode()
            result = 31 * result + languages.hashCode()
            result = 31 * result + typeOfEmployment.hashCode()
            result = 31 * result + educationLevel.hashCode()
            result = 31 * result + educations.hashCode()
            result = 31 * result + jobs.hashCode()
            result = 31 * result + tShirtSize.hashCode()
            result = 31 * result + actualAddress.hashCode()
            // No property here is nullable, so hashCode is called directly without a null check.
            result = 31 * result + driverLicence.hashCode()
            result = 31 * result + vk.hashCode()
            result = 31 * result + telegram.hashCode()
            result = 31 * result + facebook.hashCode()
            result = 31 * result + youtube.hashCode()
            result = 31 * result + ok.hashCode()
            result = 31 * result + instagram.hashCode()
            result = 31 * result + passportSeries.hashCode()
            result = 31 * result + passportNumber.hashCode()
            result = 31 * result + passportOrganizationName.hashCode()
            result = 31 * result + passportOrganizationCode.hashCode()
            result = 31 * result + passportDate.hashCode()
            result = 31 * result + birthPlace.hashCode()
            result = 31 * result + registrationAddress.hashCode()
            result = 31 * result + foreignPassportNumber.hashCode()
            result = 31 * result + foreignPassportIssueDate.hashCode()
            result = 31 * result + foreignPassportExpirationDate.hashCode()
            result = 31 * result + foreignPassportBirthplace.hashCode()
            result = 31 * result + foreignAddress.hashCode()
            result = 31 * result + contactPersons.hashCode()
            result = 31 * result + motivationLetter.hashCode()
            result = 31 * result + textTypeFields.hashCode()
            result = 31 * result + integerTypeFields.hashCode()
            result = 31 * result + booleanTypeFields.hashCode()
            result = 31 * result + checkboxesTypeFields.hashCode()
            result = 31 * result + selectTypeFields.hashCode()
            result = 31 * result + imageTypeFields.hashCode()
            result = 31 * result + invisibleFields.hashCode()
            result = 31 * result + galleryState.hashCode()
            result = 31 * result + tempFieldId.hashCode()
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so toggling the
            // offer flag alone changes the result.
            result = 31 * result + isOfferAccepted.hashCode()
            return result
        }

        // The text lists every property in constructor order, each printed by its own toString.
        // This includes the phone, passport and address fields, so any place that prints or stores
        // this string holds those values too. A property added to the constructor must also be
        // added here, or it will not appear.
        override fun toString(): String {
            return "Input(vacancyRequest=$vacancyRequest, vacancy=$vacancy, user=$user, timeSettings=$timeSettings, fields=$fields, periods=$periods, requirements=$requirements, personName=$personName, personSurname=$personSurname, phone=$phone, gender=$gender, birth=$birth, date=$date, settlement=$settlement, volunteerOrganization=$volunteerOrganization, languages=$languages, typeOfEmployment=$typeOfEmployment, educationLevel=$educationLevel, educations=$educations, jobs=$jobs, tShirtSize=$tShirtSize, actualAddress=$actualAddress, driverLicence=$driverLicence, vk=$vk, telegram=$telegram, facebook=$facebook, youtube=$youtube, ok=$ok, instagram=$instagram, passportSeries=$passportSeries, passportNumber=$passportNumber, passportOrganizationName=$passportOrganizationName, passportOrganizationCode=$passportOrganizationCode, passportDate=$passportDate, birthPlace=$birthPlace, registrationAddress=$registrationAddress, foreignPassportNumber=$foreignPassportNumber, foreignPassportIssueDate=$foreignPassportIssueDate, foreignPassportExpirationDate=$foreignPassportExpirationDate, foreignPassportBirthplace=$foreignPassportBirthplace, foreignAddress=$foreignAddress, contactPersons=$contactPersons, motivationLetter=$motivationLetter, textTypeFields=$textTypeFields, integerTypeFields=$integerTypeFields, booleanTypeFields=$booleanTypeFields, checkboxesTypeFields=$checkboxesTypeFields, selectTypeFields=$selectTypeFields, imageTypeFields=$imageTypeFields, invisibleFields=$invisibleFields, galleryState=$galleryState, tempFieldId=$tempFieldId, isOfferAccepted=$isOfferAccepted)"
        }
    }

    /**
     * Both parts are nullable and default to null, so Languages() is a row with neither a language
     * nor a level chosen. The generated equality compares both parts, so two rows with the same
     * pair are equal.
     */
    data class Languages(
        val language: Language? = null,
        val level: LanguageLevel? = null
    )
}
