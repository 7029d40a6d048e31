package ru.melrero.main.vacancy_request.states

import arrow.core.Option
import arrow.core.Some
import arrow.core.some
import com.google.i18n.phonenumbers.Phonenumber
import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.core.state.task.TaskState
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

sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    // Input state: holds every field of a vacancy request form; the helpers
    // return a modified copy of the state.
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
        val isOfferAccepted: Boolean
    ) : VacancyRequestState(),
        InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {

        // Replaces the whole list rather than merging with the current one.
        fun inputInvisibleFields(invisibleFields: PersistentList<VacancyRequestField>): Input {
            return copy(invisibleFields = invisibleFields)
        }

        // Returns VacancyRequestState rather than Input because a finished pick can move the form
        // into another state. A successful pick only starts an upload when tempFieldId names the
        // field that is waiting for the image. Without that, the result is just stored here.
        fun updateGalleryState(action: (GalleryState) -> GalleryState): VacancyRequestState {
            val newState = action(galleryState)
            return when {
                newState is GalleryState.Completed.Success -> {
                    if (tempFieldId is Some) {
                        // Starts the upload task for the picked file and carries this Input along,
                        // so the form can be restored later. The Input passed on still holds the
                        // previous galleryState, not newState.
                        UploadImageProcessing(TaskState.Idle.awaiting().execute(newState.file), tempFieldId.t, this)
                    } else {
                        copy(galleryState = newState)
                    }
                }
                newState is GalleryState.Completed.Fail -> {
                    // A failed pick leaves the Input state whether or not tempFieldId is set. The
                    // error and this Input are both kept.
                    Completed.FailedImageUpload(newState.error, this)
                }
                else -> {
                    // Intermediate gallery states are stored without starting any upload.
                    copy(galleryState = newState)
                }
            }
        }

        // Records which field the next picked image belongs to. It replaces any earlier id, so
        // only the most recent field is targeted.
        fun inputTempImage(vacancyRequestFieldId: VacancyRequestFieldId): Input {
            return copy(tempFieldId = vacancyRequestFieldId.some())
        }

        // Replaces every period at once; passing an empty list clears them.
        fun inputPeriods(value: PersistentList<VacancyApi.VacancyRequestBody.Period>): Input {
            return copy(periods = value)
        }
    }

}
