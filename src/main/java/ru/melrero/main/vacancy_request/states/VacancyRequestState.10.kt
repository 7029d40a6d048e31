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

/**
 * Sealed, so every state must be declared in this package and module, and a `when` over the states
 * can be exhaustive. The second type argument is this class itself, so code written against
 * InputRequestState works with VacancyRequestState values rather than a wider type.
 */
sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    /**
     * Data class, so equality compares every property and a changed state is made with copy().
     * Free text is held in InputField, and other picked values such as dates, locations and lists
     * are held in InputElement. The custom fields are split by type into separate InputElement
     * lists. The fields, periods, timeSettings, contactPersons and invisibleFields lists and the
     * flag isOfferAccepted are not wrapped in an input type.
     */
    data class Input(
        val vacancyRequest: VacancyRequest,
        val vacancy: Vacancy,
        val user: User,
        val timeSettings: PersistentList<TimeSetting>,
        val fields: PersistentList<VacancyRequestField>,
        val periods: PersistentList<VacancyApi.VacancyRequestBody.Period>,
        val requirements: InputElement<PersistentList<Requirement>>,
        val personName: InputField<String>,
        val personSurname: InputField<String>,
        val phone: InputField<Phonenumber.PhoneNumber>,
        val gender: InputElement<String>,
        val birth: InputElement<ZonedDateTime>,
        val date: InputElement<ZonedDateTime>,
        val settlement: InputElement<Location>,
        val volunteerOrganization: InputElement<Organization>,
        val languages: InputElement<PersistentList<Languages>>,
        val typeOfEmployment: InputElement<TypeOfEmployment>,
        val educationLevel: InputElement<EducationLevel>,
        val educations: InputElement<PersistentList<Education>>,
        val jobs: InputElement<PersistentList<Job>>,
        val tShirtSize: InputElement<String>,
        val actualAddress: InputElement<Location>,
        val driverLicence: InputElement<Boolean>,
        val vk: InputField<String>,
        val telegram: InputField<String>,
        val facebook: InputField<String>,
        val youtube: InputField<String>,
        val ok: InputField<String>,
        val instagram: InputField<String>,

        val passportSeries: InputField<String>,
        val passportNumber: InputField<String>,
        val passportOrganizationName: InputField<String>,
        val passportOrganizationCode: InputField<String>,
        val passportDate: InputElement<ZonedDateTime>,
        val birthPlace: InputField<String>,
        val registrationAddress: InputElement<Location>,
        val foreignPassportNumber: InputField<String>,
        val foreignPassportIssueDate: InputElement<ZonedDateTime>,
        val foreignPassportExpirationDate: InputElement<ZonedDateTime>,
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
        val galleryState: GalleryState,
        val tempFieldId: Option<VacancyRequestFieldId>,
        val isOfferAccepted: Boolean,
    ) : VacancyRequestState(), InputRequestState.Input<VacancyRequestFields, VacancyRequestState>
}
