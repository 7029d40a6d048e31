package ru.melrero.main.vacancy_request.states

import arrow.core.Option
import arrow.core.none

import com.google.i18n.phonenumbers.Phonenumber

import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.RString
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.load.LoadDataPlainState
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.File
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

sealed class VacancyRequestState :
    InputRequestState<VacancyRequestFields, VacancyRequestState> {

    data object Idle : VacancyRequestState() {
        /**
         * Both loads start together from empty Idle states: one is keyed by the vacancy identity,
         * the other takes no key.
         */
        fun load(vacancy: Vacancy): VacancyRequestState =
            VacancyRequestLoading(
                vacancy,
                LoadDataByIdentityState.Idle.empty().load(vacancy.identity),
                LoadDataPlainState.Idle.empty().load()
            )
    }

    /**
     * Custom questionnaire fields are split into one list per field type, and invisibleFields are
     * held apart from them.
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
        private val educationLevel: InputElement<EducationLevel?>,
        private val educations: InputElement<PersistentList<Education>>,
        private val jobs: InputElement<PersistentList<Job>>,
        private val tShirtSize: InputElement<String?>,
        private val actualAddress: InputElement<Location?>,
        private val driverLicence: InputElement<Boolean?>,

        // Соц сети.
        private val vk: InputField<String>,
        private val telegram: InputField<String>,
        private val facebook: InputField<String>,
        private val youtube: InputField<String>,
        private val ok: InputField<String>,
        private val instagram: InputField<String>,

        // Паспорт.
        private val passportSeries: InputField<String>,
        private val passportNumber: InputField<String>,
        private val passportOrganizationName: InputField<String>,
        private val passportOrganizationCode: InputField<String>,
        private val passportDate: InputElement<ZonedDateTime?>,
        private val birthPlace: InputField<String>,
        private val registrationAddress: InputElement<Location?>,

        // Зарубежный паспорт.
        private val foreignPassportNumber: InputField<String>,
        private val foreignPassportIssueDate: InputElement<ZonedDateTime?>,
        private val foreignPassportExpirationDate: InputElement<ZonedDateTime?>,
        private val foreignPassportBirthplace: InputField<String>,
        private val foreignAddress: InputField<String>,

        // Контактные лица.
        private val contactPersons: PersistentList<ContactPerson>,
        private val motivationLetter: InputField<String>,

        // Кастомные поля анкеты.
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
    ) : VacancyRequestState(), InputRequestState.Input<VacancyRequestFields, VacancyRequestState>

    /**
     * Every outcome except Success keeps the Input it came from, so the form can be restored with
     * its answers.
     */
    sealed class Completed : VacancyRequestState() {
        // The file is paired with the id of the field it was picked for.
        data class SuccessUploadImage(
            val file: File,
            val vacancyRequestFieldId: VacancyRequestFieldId,
            private val input: Input,
        ): Completed() {
            /**
             * The return path goes through inputImageType with the uploaded file and its field id,
             * not through a plain copy of the saved input.
             */
            fun backToInput() = input.inputImageType(file, vacancyRequestFieldId)
        }

        // The error may be null.
        data class FailedImageUpload(
            val error: RString?,
            private val input: Input,
        ): Completed() {
            /**
             * Going back to the form resets the gallery to Ready and clears tempFieldId, so the
             * picker is not left busy and no field stays marked as pending after a failed upload.
             * All other answers keep their values.
             */
            fun backToInput(): VacancyRequestState =
                input.copy(
                    galleryState = GalleryState.Ready,
                    tempFieldId = none(),
                )
        }

        // Success keeps no Input, so there is no way back to the form from this state.
        data object Success : Completed()

        data class Fail(
            val error: RString?,
            private val input: Input
        ) : Completed() {
            /**
             * Same return path as after a failed upload: the gallery goes back to Ready and no
             * field id stays pending, while the entered answers are kept.
             */
            fun backToInput(): VacancyRequestState =
                input.copy(
                    galleryState = GalleryState.Ready,
                    tempFieldId = none(),
                )
        }
    }
}
