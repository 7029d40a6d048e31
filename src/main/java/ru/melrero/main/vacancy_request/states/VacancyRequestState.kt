/*
 * Models a vacancy application form as immutable states, where each edit or step returns a new
 * state that the caller must keep. Idle.load starts loading the vacancy's request and the current
 * user's profile in VacancyRequestLoading, and toInput turns both results into an Input that the
 * form edits and checks with isValid. Input.processing starts the submission in Processing, which
 * ends in Completed.Success or in Completed.Fail holding the Input to return to. An image for a
 * custom field goes from Input through UploadImageProcessing to SuccessUploadImage or
 * FailedImageUpload, whose backToInput restores the form.
 */
package ru.melrero.main.vacancy_request.states

import android.net.Uri
import arrow.core.Option
import arrow.core.Some
import arrow.core.none
import arrow.core.some
import arrow.core.toOption
import com.google.i18n.phonenumbers.Phonenumber
import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.input.OriginalInput
import common.library.android.string.RString
import common.library.android.string.rString
import common.library.core.EqualityComparators
import common.library.core.PersonNameWithoutToggle
import common.library.core.collection.orEmptyList
import common.library.core.orTrue
import common.library.core.phone_number.formatE164
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.load.LoadDataPlainState
import common.library.core.state.task.TaskActionState
import common.library.core.state.task.TaskState
import java.io.File as JavaFile
import java.io.Serializable
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.R
import ru.melrero.api.global.NullableField
import ru.melrero.api.global.toNullableField
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.core.error.ErrorMessages
import ru.melrero.core.validation.PhoneNumberInternationalInputValidator
import ru.melrero.core.validation.SocialsValidation
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.File
import ru.melrero.domain.Job
import ru.melrero.domain.Language
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.Passport
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.profile.User
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.TimeSetting
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.image_picker.GalleryState
import ru.melrero.main.vacancy_request.VacancyRequestFields

/**
 * Root of every form state. Each subclass offers only the transitions allowed from it, and each
 * transition returns a new value rather than changing the receiver, so the result has to replace
 * the current state. The text-input contract is keyed by VacancyRequestFields and is implemented
 * by Input alone.
 */
sealed class VacancyRequestState :
    InputRequestState<VacancyRequestFields, VacancyRequestState> {

    /**
     * Starting state, holding no vacancy and no data yet.
     */
    data object Idle : VacancyRequestState() {
        /**
         * Starts both loads in one step. The request data is moved from an empty Idle state into
         * loading for vacancy.identity, and the profile of the current user is moved into loading
         * as well. VacancyRequestLoading then holds both load states next to the vacancy, and its
         * toInput needs the request and the user they produce.
         */
        fun load(vacancy: Vacancy): VacancyRequestState =
            VacancyRequestLoading(
                vacancy,
                LoadDataByIdentityState.Idle.empty<VacancyRequest, VacancyId>().load(vacancy.identity),
                LoadDataPlainState.Idle.empty<User>().load()
            )
    }

    /**
     * Custom questionnaire fields are split into one list per field type, and invisibleFields are
     * held apart from them.
     *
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
    ) : VacancyRequestState(), InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {


        // Replaces the whole list of hidden fields. The visibility checks in the is*Valid
        // properties, the *InvalidCondition helpers and processing all read this list and match
        // entries by id alone. A field listed here is therefore neither required nor sent, even if
        // it is marked required or holds content.
        fun inputInvisibleFields(invisibleFields: PersistentList<VacancyRequestField>): Input {
            return copy(invisibleFields = invisibleFields)
        }

        // Applies a gallery transition and routes its outcome. A successful pick while tempFieldId
        // holds a field id starts UploadImageProcessing for that field. A successful pick without
        // a field id only stores the new gallery state. A failed pick leaves the form for
        // Completed.FailedImageUpload with the gallery's error. Any other gallery state is stored
        // as is. Call inputTempImage before the pick so the upload knows which image field it
        // fills.
        fun updateGalleryState(action: (GalleryState) -> GalleryState): VacancyRequestState {
            val newState = action(galleryState)
            return when {
                newState is GalleryState.Completed.Success -> {
                    // tempFieldId is set by inputTempImage and cleared again by inputImageType and
                    // by the backToInput methods of FailedImageUpload and Fail.
                    if (tempFieldId is Some) {
                        // The upload task is created awaiting and started at once with the picked
                        // java.io.File. This Input goes along unchanged so the form can be
                        // restored when the upload ends, and tempFieldId.t is the id of the image
                        // field that will receive the result.
                        UploadImageProcessing(TaskState.Idle.awaiting<File, JavaFile>().execute(newState.file), tempFieldId.t, this)
                    } else {
                        copy(galleryState = newState)
                    }
                }
                // The failed gallery state is not stored; the kept Input still holds the gallery
                // state from before the pick, which FailedImageUpload.backToInput resets to Ready.
                newState is GalleryState.Completed.Fail -> {
                    Completed.FailedImageUpload(newState.error, this)
                }
                else -> {
                    copy(galleryState = newState)
                }
            }
        }

        // Remembers which image field the next gallery pick is for; updateGalleryState reads it
        // when the pick succeeds. A second call replaces the earlier id, so only the most recently
        // tapped image field is filled.
        fun inputTempImage(vacancyRequestFieldId: VacancyRequestFieldId): Input {
            return copy(tempFieldId = vacancyRequestFieldId.some())
        }

        // Stores the chosen periods exactly as given. isVacancyPeriodsValid needs this list to be
        // non-empty whenever the loaded request has periods, and processing sends the list
        // unchanged in the request body.
        fun inputPeriods(value: PersistentList<VacancyApi.VacancyRequestBody.Period>): Input {
            return copy(periods = value)
        }


        // Replaces the given requirement in place with a copy whose checked flag is toggled
        fun inputRequirement(value: Requirement): Input {
            // An Empty requirements element stays empty, so nothing can be toggled until the
            // requirements are loaded.
            return copy(
                requirements = when (requirements) {
                    is InputElement.Empty -> InputElement.empty()
                    is InputElement.NonEmpty -> {
                        // position is filled inside the builder block below; -1 is only its
                        // starting value.
                        var position = -1
                        // The toggled list is always marked valid here. Whether every requirement
                        // is checked is judged later by isRequirementsValid.
                        requirements.valid(
                            requirements.data.builder().apply {
                                // indexOf compares by equality, so value must equal an element of
                                // the current list. With no match it returns -1, which removeAt
                                // does not accept.
                                position = indexOf(value)
                                // Removing and then adding at the same index keeps every other
                                // requirement in its place: toggling the second of three
                                // requirements leaves it second.
                                removeAt(position)
                                add(
                                    position,
                                    with(value) {
                                        // restore is given every property of the requirement
                                        // unchanged except isChecked, which is inverted.
                                        Requirement.restore(
                                            identity,
                                            type,
                                            satisfy,
                                            title,
                                            isChecked = isChecked.not(),
                                            isCheckable
                                        )
                                    }
                                )
                            }.build()
                        )
                    }
                }
            )
        }

        // Empty text clears the field so it counts as unfilled. Any other text is accepted as both
        // the shown value and the data, with no length or character check. isPersonNameValid needs
        // this and the surname to be NonEmpty and Valid while the name field is visible.
        fun inputPersonName(value: String): Input {
            return copy(
                personName = if (value.isEmpty()) personName.clear()
                else personName.valid(value, value)
            )
        }

        // Same rule as inputPersonName: empty text clears the surname, any other text is valid
        // exactly as typed.
        fun inputPersonSurname(value: String): Input {
            return copy(
                personSurname = if (value.isEmpty()) personSurname.clear()
                else personSurname.valid(value, value)
            )
        }

        // A picked birthday is always valid; no range or age check is made here.
        fun inputBirthday(value: ZonedDateTime): Input {
            return copy(birth = birth.valid(value))
        }

        // Selecting a gender always makes the element valid, whatever string is passed.
        fun inputGender(value: String): Input {
            return copy(gender = gender.valid(value))
        }

        // Clearing the gender fails isGenderValid while the gender field is visible, and
        // processing then sends null for that field.
        fun removeGender(): Input {
            return copy(gender = gender.clear())
        }

        // A picked settlement is accepted without checks; processing sends it wrapped as Location
        // content.
        fun inputSettlement(value: Location): Input {
            return copy(settlement = settlement.valid(value))
        }

        // Same as inputSettlement for the actual address, which is sent as its own field with
        // Location content.
        fun inputActualAddress(value: Location): Input {
            return copy(actualAddress = actualAddress.valid(value))
        }

        // A picked organization is always valid; removeOrganization clears it, which fails
        // isVolunteerOrganizationValid while that field is visible.
        fun inputOrganization(value: Organization): Input {
            return copy(volunteerOrganization = volunteerOrganization.valid(value))
        }

        fun removeOrganization(): Input {
            return copy(volunteerOrganization = volunteerOrganization.clear())
        }

        // Sets the language of the row at position and keeps that row's level. From an Empty
        // element a one-row list is created and position is not used. For NonEmpty, position must
        // be a current index, since set does not grow the list. Example: rows [(English, B1)] with
        // inputLanguage(0, German) give [(German, B1)]. The element is marked valid even while a
        // row lacks its level; isLanguagesValid checks the rows.
        fun inputLanguage(position: Int, value: Language?): Input {
            return copy(
                languages = when (languages) {
                    is InputElement.Empty -> languages.valid(persistentListOf(Languages(value)))
                    is InputElement.NonEmpty -> languages.valid(
                        languages.data.builder().apply {
                            set(position, Languages(value, this[position].level))
                        }.build()
                    )
                }
            )
        }

        // Mirror of inputLanguage for the level: the row's language is kept and its level
        // replaced. A null value clears the level, which makes isLanguagesValid fail while the
        // languages field is visible.
        fun inputLanguageLevel(position: Int, value: LanguageLevel?): Input {
            return copy(
                languages = when (languages) {
                    is InputElement.Empty -> languages.valid(persistentListOf(Languages(level = value)))
                    is InputElement.NonEmpty -> languages.valid(
                        languages.data.builder().apply {
                            set(position, Languages(this[position].language, value))
                        }.build()
                    )
                }
            )
        }

        // Appends a row with both parts null and marks the list valid. isLanguagesValid fails
        // until that row gets a language and a level, so a row added by mistake has to be removed
        // again before submission.
        fun addLanguage(): Input {
            return copy(
                languages = when (languages) {
                    is InputElement.Empty -> languages.valid(persistentListOf(Languages()))
                    is InputElement.NonEmpty -> languages.valid(languages.data.add(Languages()))
                }
            )
        }

        // Removes the row at position. From Empty the result is a valid empty list, which
        // isLanguagesValid rejects while the languages field is visible, because it needs at least
        // one row.
        fun removeLanguage(position: Int): Input {
            return copy(
                languages = when (languages) {
                    is InputElement.Empty -> languages.valid(persistentListOf())
                    is InputElement.NonEmpty -> languages.valid(
                        languages.data.builder().apply {
                            // position must be a current index; removeAt throws for any other.
                            removeAt(position)
                        }.build()
                    )
                }
            )
        }

        // A picked type of employment is always valid; removeTypeOfEmployment clears it again.
        fun inputTypeOfEmployment(value: TypeOfEmployment): Input {
            return copy(
                typeOfEmployment = typeOfEmployment.valid(value)
            )
        }

        // Clearing fails isTypeOfEmploymentValid while the type-of-employment field is visible.
        fun removeTypeOfEmployment(): Input {
            return copy(
                typeOfEmployment = typeOfEmployment.clear()
            )
        }

        // A picked education level is always valid; removeEducationLevel clears it again.
        fun inputEducationLevel(value: EducationLevel): Input {
            return copy(
                educationLevel = educationLevel.valid(value)
            )
        }

        // Clearing fails isEducationLevelValid while the education-level field is visible.
        fun removeEducationLevel(): Input {
            return copy(
                educationLevel = educationLevel.clear()
            )
        }

        // Sets the institution of the education row at position and re-checks that row alone: it
        // is valid only with a non-empty institution and a fromYear. Example: a row (no
        // institution, fromYear 2015) given "School 5" becomes valid, while a row (no institution,
        // no fromYear) given "School 5" stays invalid with the field_empty message. An earlier
        // incomplete row does not affect the result, since only the edited row is checked.
        fun inputEducationInstitution(position: Int, value: String): Input {
            // The same field_empty message is used for both a missing institution and a missing
            // fromYear.
            val requiredMessage = R.string.field_empty.rString
            return copy(
                educations = when (educations) {
                    is InputElement.Empty -> educations.invalid(
                        data = persistentListOf(
                            Education.restore(institution = value)
                        ),
                        error = requiredMessage
                    )
                    is InputElement.NonEmpty -> {
                        // The row is rebuilt through restore with speciality and both years
                        // copied, so only the institution changes.
                        val data = educations.data.builder().apply {
                            this[position] = Education.restore(
                                institution = value,
                                speciality = this[position].speciality,
                                fromYear = this[position].fromYear,
                                toYear = this[position].toYear,
                            )
                        }.build()

                        // Only institution and fromYear are required; speciality and toYear do not
                        // affect validity.
                        val institution = data[position].institution
                        val areFirstTwoRequiredFieldsFulfilled =
                            !institution.isNullOrEmpty() &&
                                    data[position].fromYear != null

                        if (areFirstTwoRequiredFieldsFulfilled) {
                            educations.valid(data)
                        } else {
                            educations.invalid(
                                data = data,
                                error = requiredMessage
                            )
                        }
                    }
                }
            )
        }

        // Replaces the speciality of the row at position, copying the other three properties. Both
        // branches mark the list valid and no row check is made here. From Empty a one-row list is
        // created and position is not used.
        fun inputEducationSpeciality(position: Int, value: String): Input =
            copy(
                educations = when (educations) {
                    is InputElement.Empty -> educations.valid(
                        persistentListOf(
                            Education.restore(
                                speciality = value
                            )
                        )
                    )
                    is InputElement.NonEmpty -> educations.valid(
                        educations.data.builder().apply {
                            this[position] = Education.restore(
                                institution = this[position].institution,
                                speciality = value,
                                fromYear = this[position].fromYear,
                                toYear = this[position].toYear
                            )
                        }.build()
                    )
                }
            )

        // Sets fromYear from text and re-checks the edited row like inputEducationInstitution.
        // Empty text sets fromYear to null; other text goes through toInt, which throws
        // NumberFormatException on anything but an optionally signed whole number, so the caller
        // must pass digits only. Example: "2019" with an institution present gives a valid list;
        // "" gives an invalid one. From Empty the single new row is always invalid, because its
        // institution is missing.
        fun inputEducationFromYear(position: Int, value: String): Input {
            val requiredMessage = R.string.field_empty.rString
            return copy(
                educations = when (educations) {
                    is InputElement.Empty -> educations.invalid(
                        data = persistentListOf(
                            Education.restore(
                                fromYear = value.takeUnless { it.isEmpty() }?.toInt()
                            )
                        ),
                        error = requiredMessage
                    )
                    is InputElement.NonEmpty -> {
                        // The builder changes a copy; build() returns the new list and leaves
                        // educations.data as it was.
                        val data = educations.data.builder().apply {
                            this[position] = Education.restore(
                                institution = this[position].institution,
                                speciality = this[position].speciality,
                                fromYear = value.takeUnless { it.isEmpty() }?.toInt(),
                                toYear = this[position].toYear
                            )
                        }.build()

                        // The check reads the row after the edit, so the new fromYear already
                        // counts.
                        val institution = data[position].institution
                        val areFirstTwoRequiredFieldsFulfilled =
                            !institution.isNullOrEmpty() &&
                                    data[position].fromYear != null

                        if (areFirstTwoRequiredFieldsFulfilled) {
                            educations.valid(data)
                        } else {
                            educations.invalid(
                                data = data,
                                error = requiredMessage
                            )
                        }
                    }
                }
            )
        }



        // Sets toYear with the same parsing as inputEducationFromYear: empty text is null, other
        // text goes through toInt. toYear is not required, so no row check is made and both
        // branches return a valid element. mutate applies the change to a mutable copy and returns
        // a new persistent list.
        inline fun inputEducationToYear(position: Int, value: String): Input {
            return copy(
                educations = when (val inputElement = educations) {
                    is InputElement.Empty -> {
                        inputElement.valid(
                            data = persistentListOf(
                                Education.restore(toYear = if (value.isNotEmpty()) value.toInt() else null)
                            )
                        )
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.valid(
                            data = inputElement.data.mutate {
                                it[position] = Education.restore(
                                    institution = it[position].institution,
                                    speciality = it[position].speciality,
                                    fromYear = it[position].fromYear,
                                    toYear = if (value.isNotEmpty()) value.toInt() else null
                                )
                            }
                        )
                    }
                }
            )
        }

        // Appends a row with no values and marks the list valid. isEducationsValid reads only that
        // valid mark, so a blank row does not block submission until an edit of its institution or
        // fromYear marks the list invalid.
        fun addEducation(): Input {
            return copy(
                educations = when (val inputElement = educations) {
                    is InputElement.Empty -> {
                        inputElement.valid(data = persistentListOf(Education.restore()))
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.valid(
                            data = inputElement.data.add(
                                Education.restore()
                            )
                        )
                    }
                }
            )
        }

        // Removes the row at position and marks the result valid. From Empty it yields one blank
        // row rather than an empty list, the same single blank row that toInput starts with when
        // the request has no education.
        fun removeEducation(position: Int): Input {
            return copy(
                educations = when (val inputElement = educations) {
                    is InputElement.Empty -> {
                        inputElement.valid(data = persistentListOf(Education.restore()))
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.valid(
                            data = inputElement.data.mutate {
                                it.removeAt(position)
                            }
                        )
                    }
                }
            )
        }

        // Sets the organization of the job at position; restore is given only the organization and
        // the row's post. The list is invalid while the edited row lacks either value, with
        // orEmpty treating null as empty. Example: (no organization, "Driver") given "Depot"
        // becomes valid, and ("Depot", no post) stays invalid. Only the edited row is checked.
        inline fun inputJobOrganization(position: Int, value: String): Input {
            return copy(
                jobs = when (val inputElement = jobs) {
                    is InputElement.Empty -> {
                        // From Empty one row is created and marked invalid, since its post is
                        // still missing.
                        inputElement.invalid(
                            data = persistentListOf(Job.restore(organization = value)),
                            error = R.string.field_empty.rString
                        )
                    }

                    is InputElement.NonEmpty -> {
                        // mutate returns a new list, so the check below reads the job as edited.
                        inputElement.data.mutate {
                            it[position] = Job.restore(organization = value, post = it[position].post)
                        }.let { jobsUpdated ->
                            if (jobsUpdated[position].post.orEmpty().isEmpty() || jobsUpdated[position].organization.orEmpty().isEmpty())
                                inputElement.invalid(
                                    data = jobsUpdated,
                                    error = R.string.field_empty.rString
                                )
                            else inputElement.valid(data = jobsUpdated)
                        }
                    }
                }
            )
        }

        // Mirror of inputJobOrganization for the post: the row keeps its organization, and the
        // edited row alone decides validity. From Empty the new row is invalid because its
        // organization is missing.
        fun inputJobPost(position: Int, value: String): Input {
            return copy(
                jobs = when (val inputElement = jobs) {
                    is InputElement.Empty -> {
                        inputElement.invalid(
                            data = persistentListOf(Job.restore(post = value)),
                            error = R.string.field_empty.rString
                        )
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.data.mutate {
                            it[position] = Job.restore(organization = it[position].organization, post = value)
                        }.let { jobsUpdated ->
                            if (jobsUpdated[position].post.orEmpty().isEmpty() || jobsUpdated[position].organization.orEmpty().isEmpty())
                                inputElement.invalid(
                                    data = jobsUpdated,
                                    error = R.string.field_empty.rString
                                )
                            else inputElement.valid(data = jobsUpdated)
                        }
                    }
                }
            )
        }

        // Appends a row built by Job.restore() with no arguments. From Empty that single row is
        // marked valid.
        fun addJob(): Input {
            return copy(
                jobs = when (val inputElement = jobs) {
                    is InputElement.Empty -> {
                        inputElement.valid(data = persistentListOf(Job.restore()))
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.data.add(
                            Job.restore()
                        ).let { jobsUpdated ->
                            // Invalid once every job has both fields filled in, valid while any job is incomplete
                            if (jobsUpdated.all { it.organization.orEmpty().isNotEmpty() && it.post.orEmpty().isNotEmpty() }) {
                                inputElement.invalid(
                                    data = jobsUpdated,
                                    error = R.string.field_empty.rString
                                )
                            } else {
                                inputElement.valid(data = jobsUpdated)
                            }
                        }
                    }
                }
            )
        }

        // Removes the job at position and re-checks every remaining row, not only one. Example:
        // from [complete, (organization only)], removing index 1 leaves [complete], which is
        // valid, and removing index 0 leaves the incomplete row, which is invalid. Removing the
        // only row leaves an empty list, for which all() is true, so it is marked valid. From
        // Empty it yields a valid empty list.
        fun removeJob(position: Int): Input {
            return copy(
                jobs = when (val inputElement = jobs) {
                    is InputElement.Empty -> {
                        inputElement.valid(
                            data = persistentListOf()
                        )
                    }

                    is InputElement.NonEmpty -> {
                        inputElement.data.mutate {
                            it.removeAt(position)
                        }.let { jobsUpdated ->
                            // Valid once every job has both fields filled in, invalid while any job is incomplete
                            if (!jobsUpdated.all { it.organization.orEmpty().isNotEmpty() && it.post.orEmpty().isNotEmpty() }) {
                                inputElement.invalid(
                                    data = jobsUpdated,
                                    error = R.string.field_empty.rString
                                )
                            } else {
                                inputElement.valid(data = jobsUpdated)
                            }
                        }
                    }
                }
            )
        }

        // A picked size is always valid; removeTShirtSize clears it, which fails isTShirtSizeValid
        // while that field is visible.
        fun inputTShirtSize(value: String): Input {
            return copy(tShirtSize = tShirtSize.valid(data = value))
        }

        fun removeTShirtSize(): Input {
            return copy(tShirtSize = tShirtSize.clear())
        }

        // Takes the masked input's state rather than raw text; input() for Phone returns the state
        // unchanged, so phone edits must come through here. Empty extracted digits clear the
        // field. A partly filled mask stores the formatted text as invalid with field_not_valid.
        // Only a fully filled mask goes on to PhoneNumberInternationalInputValidator, which
        // receives the formatted text and decides the outcome. Example: with extracted "" the
        // field clears; with a half-typed number it is invalid.
        inline fun inputPhone(
            maskFilled: Boolean,
            extractedValue: String,
            formattedValue: String,
        ): Input {
            return if (extractedValue.isEmpty()) copy(phone = phone.clear())
            else {
                if (maskFilled) copy(phone = PhoneNumberInternationalInputValidator.validateInput(phone, formattedValue))
                else copy(
                    phone = phone.invalid(
                        value = formattedValue,
                        error = R.string.field_not_valid.rString
                    )
                )
            }
        }

        // Empty text clears the field, and isVkValid treats a cleared field as missing while the
        // Vk field is visible. Other text must pass isValidVkUrl; text that fails is still stored,
        // with the Vk error message, so the user keeps what they typed. The text is stored as
        // typed, and processing expands it to a full link with getFullVkUrl.
        fun inputVk(value: String): Input {
            return copy(
                vk = if (value.isEmpty()) vk.clear() else {
                    if (SocialsValidation.isValidVkUrl(value)) {
                        vk.valid(value, value)
                    } else {
                        vk.invalid(value = value, error = R.string.profile_edit_socials_vk_not_valid.rString)
                    }
                }
            )
        }

        // Same rules as inputVk, with the Telegram URL check and the Telegram error message.
        fun inputTelegram(value: String): Input {
            return copy(
                telegram = if (value.isEmpty()) telegram.clear() else {
                    if (SocialsValidation.isValidTelegramUrl(value)) {
                        telegram.valid(value, value)
                    } else {
                        telegram.invalid(value = value, error = R.string.profile_edit_socials_telegram_not_valid.rString)
                    }
                }
            )
        }

        // Same rules as inputVk, with the Facebook URL check and the Facebook error message.
        fun inputFacebook(value: String): Input {
            return copy(
                facebook = if (value.isEmpty()) facebook.clear() else {
                    if (SocialsValidation.isValidFacebookUrl(value)) {
                        facebook.valid(value, value)
                    } else {
                        facebook.invalid(value = value, error = R.string.profile_edit_socials_facebook_not_valid.rString)
                    }
                }
            )
        }

        // Same rules as inputVk, with the Instagram URL check and the Instagram error message.
        fun inputInstagram(value: String): Input {
            return copy(
                instagram = if (value.isEmpty()) instagram.clear() else {
                    if (SocialsValidation.isValidInstagramUrl(value)) {
                        instagram.valid(value, value)
                    } else {
                        instagram.invalid(value = value, error = R.string.profile_edit_socials_instagram_not_valid.rString)
                    }
                }
            )
        }

        // Same rules as inputVk, with the Ok URL check and the Ok error message.
        fun inputOk(value: String): Input {
            return copy(
                ok = if (value.isEmpty()) ok.clear() else {
                    if (SocialsValidation.isValidOkUrl(value)) {
                        ok.valid(value, value)
                    } else {
                        ok.invalid(value = value, error = R.string.profile_edit_socials_ok_not_valid.rString)
                    }
                }
            )
        }

        // Same rules as inputVk, with the YouTube URL check and the YouTube error message.
        fun inputYoutube(value: String): Input {
            return copy(
                youtube = if (value.isEmpty()) youtube.clear() else {
                    if (SocialsValidation.isValidYoutubeUrl(value)) {
                        youtube.valid(value, value)
                    } else {
                        youtube.invalid(value = value, error = R.string.profile_edit_socials_youtube_not_valid.rString)
                    }
                }
            )
        }

        // Empty text clears the letter, so isMotivationLetterValid fails while a letter field is
        // visible. Any other text is valid as typed and is sent from the typed value, not from
        // data.
        fun inputMotivationLetter(value: String): Input {
            return copy(
                motivationLetter = if (value.isEmpty()) {
                    motivationLetter.clear()
                }
                else{
                    motivationLetter.valid(value, value)
                }
            )
        }

        // Toggles the flag; an unset value stays empty.
        fun checkDriverLicence() = copy(
            driverLicence = when (driverLicence) {
                is InputElement.Empty -> InputElement.empty()
                is InputElement.NonEmpty -> driverLicence.valid(!driverLicence.data)
            }
        )

        // Only the length is checked: exactly 4 characters is valid, and any other length is kept
        // as invalid with the field_empty message, so "12" and "12345" both fail. The characters
        // themselves are not checked.
        fun inputSeries(value: String) = copy(
            passportSeries = if (value.length == 4) passportSeries.valid(value, value) else passportSeries.invalid(value, R.string.field_empty.rString)
        )

        // Same rule as inputSeries with a length of exactly 6; "12345" and "1234567" both stay
        // invalid.
        fun inputNumber(value: String) = copy(
            passportNumber = if (value.length == 6) passportNumber.valid(value, value) else passportNumber.invalid(value, R.string.field_empty.rString)
        )

        // Appends a contact with all seven properties null. While a contact-person field is
        // visible, isContactPersonValid fails until this contact is filled or answered with the
        // no-relatives choice for both type and subtype.
        fun addContactPerson() = copy(
            contactPersons = contactPersons.toMutableList().also { it.add(ContactPerson.restore(null, null, null, null, null, null, null)) }
                .toPersistentList()
        )

        // Keeps at least one contact: removing the only contact replaces it with a blank one, so
        // this method does not leave the list empty. Example: a list of one becomes [blank];
        // removing index 1 from three contacts leaves two. position must be a current index.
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

        // Replaces the contact at position with the given one as is; position must be a current
        // index.
        fun updateContact(contactPerson: ContactPerson, position: Int) = copy(
            contactPersons = contactPersons.toMutableList().also {
                it[position] = contactPerson
            }.toPersistentList()
        )

        // Replaces the whole list with no check. An empty list passes isContactPersonValid,
        // because all() holds on an empty list.
        fun updateContacts(contactPersons: PersistentList<ContactPerson>) = copy(
            contactPersons = contactPersons
        )

        // Sets the type of the contact at position. For any type other than the no-relatives
        // answer the subtype is reset to an empty string, so a subtype picked for an earlier type
        // does not remain. Choosing the no-relatives answer as the type keeps the current subtype.
        // The other five properties are copied in both branches.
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

        // Choosing the no-relatives answer as the subtype sets name, telephone, snils and both
        // addresses to null. isContactPersonValid then accepts the contact when its type is that
        // answer too. Any other subtype keeps the contact's details.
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

        // Rebuilds the contact at position with only the registration address replaced; restore is
        // passed every other property, so nothing else is lost.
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

        // Same pattern as the registration address, replacing only the actual address.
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

        // Same pattern, replacing only the snils; the text is stored as typed with no format
        // check.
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

        // Same pattern, replacing only the name.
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

        // Same pattern, replacing only the telephone; the text is stored as typed with no phone
        // check.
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

        // Any non-empty name is valid. Empty text is kept as an invalid value with field_empty,
        // unlike the social fields, which clear on empty text.
        fun inputOrganizationName(value: String) = copy(
            passportOrganizationName = if (value.isNotEmpty()) passportOrganizationName.valid(value, value) else passportOrganizationName.invalid(value, R.string.field_empty.rString)
        )

        // Same rule as inputOrganizationName for the birth place of the Russian passport.
        fun inputBirthPlace(value: String) = copy(
            birthPlace = if (value.isNotEmpty()) birthPlace.valid(value, value) else birthPlace.invalid(value, R.string.field_empty.rString)
        )

        // For a user from Russia any text, even empty, is valid, since isPassportValid checks only
        // the Russian passport for them. For everyone else empty text is invalid with
        // field_passport_empty and any other text is valid.
        fun inputForeignPassportNumber(value: String) = copy(
            foreignPassportNumber = if (isRussianProfile() || value.isNotEmpty()) foreignPassportNumber.valid(value, value)
            else foreignPassportNumber.invalid(value, R.string.field_passport_empty.rString)
        )

        // A picked issue date is always valid; no check against the expiration date is made.
        fun inputForeignPassportIssueDate(value: ZonedDateTime) = copy(
            foreignPassportIssueDate = foreignPassportIssueDate.valid(value)
        )

        // A picked expiration date is always valid, whether it lies before or after the issue
        // date.
        fun inputForeignPassportExpirationDate(value: ZonedDateTime) = copy(
            foreignPassportExpirationDate = foreignPassportExpirationDate.valid(value)
        )


        // Required only for users not from Russia: empty text from them is invalid with the
        // birth-place message. In every other case the text is valid as typed, even empty text
        // from a user from Russia.
        fun inputForeignPassportBirthplace(value: String) = when {
            !isRussianProfile() && value.isEmpty() -> copy(
                foreignPassportBirthplace = foreignPassportBirthplace.invalid(
                    value = value,
                    error = R.string.field_passport_details_birth_place_empty.rString
                )
            )
            else -> copy(
                foreignPassportBirthplace = foreignPassportBirthplace.valid(
                    data = value,
                    value = value
                )
            )
        }

        // Same rule as inputForeignPassportBirthplace for the foreign address, with the
        // actual-address message.
        fun inputForeignAddress(value: String) = when {
            !isRussianProfile() && value.isEmpty() -> copy(
                foreignAddress = foreignAddress.invalid(
                    value = value,
                    error = R.string.field_actual_address_empty.rString
                )
            )
            else -> copy(
                foreignAddress = foreignAddress.valid(
                    data = value,
                    value = value
                )
            )
        }

        // Valid only at exactly 7 characters, counted with count(). Example: "1234567" is valid
        // and "123456" is invalid with field_empty; the characters themselves are not checked.
        fun inputOrganizationCode(value: String) = when (value.count()) {
            7 -> copy(
                passportOrganizationCode = passportOrganizationCode.valid(
                    data = value,
                    value = value
                )
            )
            else -> copy(
                passportOrganizationCode = passportOrganizationCode.invalid(
                    value = value,
                    error = R.string.field_empty.rString
                )
            )
        }

        // A picked issue date of the Russian passport is always valid.
        fun inputPassportDate(value: ZonedDateTime) = copy(
            passportDate = passportDate.valid(value)
        )

        // A picked registration address is always valid; isPassportValid needs it for users from
        // Russia.
        fun inputRegistrationAddress(value: Location) = copy(
            registrationAddress = registrationAddress.valid(value)
        )

        // Stores the text as SimpleString content of the text field with this id, copying every
        // other property. An Empty list stays empty. The id must be in the list, since
        // indexOfFirst gives -1 otherwise and the lookup fails. The list is always marked valid;
        // required text fields are judged by textTypeFieldsInvalidCondition, where empty text
        // counts as unfilled.
        fun inputTextType(value: String, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
            textTypeFields = when (val element = textTypeFields) {
                is InputElement.NonEmpty -> {
                    // The builder changes only the copy that build() returns; element.data stays
                    // as it was.
                    var editedTextFields = element.data.builder()
                    val editedField = editedTextFields[editedTextFields.indexOfFirst { it.id == vacancyRequestFieldId }]
                    val editedFieldIndex = editedTextFields.indexOfFirst { it.id == vacancyRequestFieldId }
                    editedField.apply {
                        // The field is constructed property by property so that only content
                        // changes.
                        editedTextFields[editedFieldIndex] = VacancyRequestField(
                            id = id,
                            sortOrder = sortOrder,
                            title = title,
                            hint = hint,
                            isRequired = isRequired,
                            isEnabled = isEnabled,
                            type = type,
                            subtype = subtype,
                            content = VacancyRequestFieldContent.SimpleString(
                                value = value
                            ),
                            choices = choices,
                            visibilityConditionField = visibilityConditionField,
                            visibilityConditionValue = visibilityConditionValue
                        )
                    }
                    element.valid(editedTextFields.build())
                }
                else -> InputElement.empty()
            }
        )

        // Parses with toIntOrNull, so text that is not a whole number, such as "12a" or "", stores
        // null content instead of throwing. integerTypeFieldsInvalidCondition then treats a
        // required field as unfilled. Example: "42" stores SimpleInteger(42). An Empty list stays
        // empty, and the id must be in the list.
        fun inputIntegerType(value: String, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
            integerTypeFields = when (val element = integerTypeFields) {
                is InputElement.NonEmpty -> {
                    var editedIntegerFields = element.data.builder()
                    val editedField = editedIntegerFields[editedIntegerFields.indexOfFirst { it.id == vacancyRequestFieldId }]
                    val editedFieldIndex = editedIntegerFields.indexOfFirst { it.id == vacancyRequestFieldId }
                    editedField.apply {
                        editedIntegerFields[editedFieldIndex] = VacancyRequestField(
                            id = id,
                            sortOrder = sortOrder,
                            title = title,
                            hint = hint,
                            isRequired = isRequired,
                            isEnabled = isEnabled,
                            type = type,
                            subtype = subtype,
                            content = value.toIntOrNull()?.let { int ->
                                VacancyRequestFieldContent.SimpleInteger(
                                    value = int
                                )
                            },
                            choices = choices,
                            visibilityConditionField = visibilityConditionField,
                            visibilityConditionValue = visibilityConditionValue
                        )
                    }
                    element.valid(editedIntegerFields.build())
                }
                else -> InputElement.empty()
            }
        )

        // Changes the selection of the checkbox group with this id; value is the text of one
        // choice. Content that is null or not Choices counts as no selection, so the first call
        // adds value to an empty list. Example: selection [A, B] with value B gives [A]; value C
        // gives [A, B, C]. The list is marked valid; required groups are judged by
        // checkboxesTypeFieldsInvalidCondition.
        fun inputCheckboxesType(value: String, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
            checkboxesTypeFields = when (val element = checkboxesTypeFields) {
                is InputElement.NonEmpty -> {
                    // The builder changes only the copy that build() returns.
                    var editedCheckboxesFields = element.data.builder()
                    val editedField = editedCheckboxesFields[editedCheckboxesFields.indexOfFirst { it.id == vacancyRequestFieldId }]
                    val editedFieldIndex = editedCheckboxesFields.indexOfFirst { it.id == vacancyRequestFieldId }
                    editedField.apply {
                        // Toggles the choice: removes it when already selected, adds it otherwise
                        val fieldChoices = (content as? VacancyRequestFieldContent.Choices)
                            ?.value
                            .orEmptyList()
                            .let { choices ->
                                when {
                                    choices.contains(value) -> choices.remove(value)
                                    else -> choices.add(value)
                                }
                            }
                        // choices here is the field's own option list again, passed through
                        // unchanged; the selected values go in content.
                        editedCheckboxesFields[editedFieldIndex] = VacancyRequestField(
                            id = id,
                            sortOrder = sortOrder,
                            title = title,
                            hint = hint,
                            isRequired = isRequired,
                            isEnabled = isEnabled,
                            type = type,
                            subtype = subtype,
                            content = VacancyRequestFieldContent.Choices(
                                value = fieldChoices
                            ),
                            choices = choices,
                            visibilityConditionField = visibilityConditionField,
                            visibilityConditionValue = visibilityConditionValue
                        )
                    }
                    element.valid(editedCheckboxesFields.build())
                }
                else -> InputElement.empty()
            }
        )

        // Flips the single checkbox field with this id. SimpleBoolean content is negated; null
        // content and content of any other type both become true through the elvis fallback.
        // Example: null becomes true, then false, then true. booleanTypeFieldsInvalidCondition
        // needs true for a required field.
        fun checkBooleanType(vacancyRequestFieldId: VacancyRequestFieldId) = copy(
            booleanTypeFields = when (val element = booleanTypeFields) {
                is InputElement.NonEmpty -> {
                    var editedChecksFields = element.data.builder()
                    val editedField = editedChecksFields[editedChecksFields.indexOfFirst { it.id == vacancyRequestFieldId }]
                    val editedFieldIndex = editedChecksFields.indexOfFirst { it.id == vacancyRequestFieldId }
                    editedField.apply {
                        editedChecksFields[editedFieldIndex] = VacancyRequestField(
                            id = id,
                            sortOrder = sortOrder,
                            title = title,
                            hint = hint,
                            isRequired = isRequired,
                            isEnabled = isEnabled,
                            type = type,
                            subtype = subtype,
                            content = content?.let { content ->
                                when (content) {
                                    is VacancyRequestFieldContent.SimpleBoolean -> VacancyRequestFieldContent.SimpleBoolean(
                                        value = !content.value
                                    )
                                    else -> null
                                }
                            } ?: VacancyRequestFieldContent.SimpleBoolean(
                                value = true
                            ),
                            choices = choices,
                            visibilityConditionField = visibilityConditionField,
                            visibilityConditionValue = visibilityConditionValue
                        )
                    }
                    element.valid(editedChecksFields.build())
                }
                else -> InputElement.empty()
            }
        )



        // Maps each text-input key to its InputField. The when has no else branch, so a new
        // VacancyRequestFields key has to be handled here, in input and in focus before the code
        // compiles.
        override fun get(id: VacancyRequestFields): InputField<out Serializable> = when (id) {
            VacancyRequestFields.Name -> personName
            VacancyRequestFields.Surname -> personSurname
            VacancyRequestFields.Phone -> phone
            VacancyRequestFields.Vk -> vk
            VacancyRequestFields.Telegram -> telegram
            VacancyRequestFields.Facebook -> facebook
            VacancyRequestFields.Youtube -> youtube
            VacancyRequestFields.Ok -> ok
            VacancyRequestFields.Instagram -> instagram
            VacancyRequestFields.MotivationLetter -> motivationLetter
            VacancyRequestFields.PassportNumber -> passportNumber
            VacancyRequestFields.PassportSeries -> passportSeries
            VacancyRequestFields.PassportOrganizationName -> passportOrganizationName
            VacancyRequestFields.PassportOrganizationCode -> passportOrganizationCode
            VacancyRequestFields.BirthPlace -> birthPlace
            VacancyRequestFields.ForeignPassportNumber -> foreignPassportNumber
            VacancyRequestFields.ForeignPassportBirthplace -> foreignPassportBirthplace
            VacancyRequestFields.ForeignAddress -> foreignAddress
        }

        // Routes typed text to the matching input* method. Phone returns this unchanged, so phone
        // text must go through inputPhone with the mask data instead.
        override fun input(id: VacancyRequestFields, value: String): VacancyRequestState = when (id) {
            VacancyRequestFields.Name -> inputPersonName(value)
            VacancyRequestFields.Surname -> inputPersonSurname(value)
            VacancyRequestFields.Phone -> this
            VacancyRequestFields.Vk -> inputVk(value)
            VacancyRequestFields.Telegram -> inputTelegram(value)
            VacancyRequestFields.Facebook -> inputFacebook(value)
            VacancyRequestFields.Youtube -> inputYoutube(value)
            VacancyRequestFields.Ok -> inputOk(value)
            VacancyRequestFields.Instagram -> inputInstagram(value)
            VacancyRequestFields.MotivationLetter -> inputMotivationLetter(value)
            VacancyRequestFields.PassportSeries -> inputSeries(value)
            VacancyRequestFields.PassportNumber -> inputNumber(value)
            VacancyRequestFields.PassportOrganizationName -> inputOrganizationName(value)
            VacancyRequestFields.PassportOrganizationCode -> inputOrganizationCode(value)
            VacancyRequestFields.BirthPlace -> inputBirthPlace(value)
            VacancyRequestFields.ForeignPassportNumber -> inputForeignPassportNumber(value)
            VacancyRequestFields.ForeignPassportBirthplace -> inputForeignPassportBirthplace(value)
            VacancyRequestFields.ForeignAddress -> inputForeignAddress(value)

        }

        // Stores the picked option as SimpleString content of the select or radio field with this
        // id; a null value removes the content. The rebuilt field is given an empty choices list.
        // The id must be in the list, since indexOfFirst gives -1 otherwise. The list is marked
        // valid; required fields are judged by selectTypeFieldsInvalidCondition.
        fun inputSelectType(value: String?, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
            selectTypeFields = when (selectTypeFields) {
                is InputElement.NonEmpty -> {
                    val j = selectTypeFields.data.indexOfFirst {
                        it.id == vacancyRequestFieldId
                    }
                    val field = selectTypeFields.data[j]
                    val i = selectTypeFields.data.indexOfFirst {
                        it.id == vacancyRequestFieldId
                    }
                    // set on the persistent list returns a new list, which becomes the element's
                    // valid data.
                    selectTypeFields.data.set(
                        index = i,
                        element = field.let {
                            VacancyRequestField(
                                id = it.id,
                                sortOrder = it.sortOrder,
                                title = it.title,
                                hint = it.hint,
                                isRequired = it.isRequired,
                                isEnabled = it.isEnabled,
                                content = value?.let(VacancyRequestFieldContent::SimpleString),
                                type = it.type,
                                subtype = it.subtype,
                                choices = persistentListOf(),
                                visibilityConditionField = it.visibilityConditionField,
                                visibilityConditionValue = it.visibilityConditionValue
                            )
                        }
                    )
                        .let {
                            selectTypeFields.valid(it)
                        }

                }

                is InputElement.Empty -> InputElement.empty()
            }
        )

        // Puts the uploaded file into the image field with this id as Image content, and in the
        // same copy resets galleryState to Idle and tempFieldId to none, which ends the
        // pick-and-upload cycle begun by inputTempImage. Completed.SuccessUploadImage.backToInput
        // calls it. The id must be in the list, and an Empty list stays empty.
        fun inputImageType(value: File, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
            imageTypeFields = when (imageTypeFields) {
                is InputElement.NonEmpty -> {
                    val j = imageTypeFields.data.indexOfFirst {
                        it.id == vacancyRequestFieldId
                    }
                    val field = imageTypeFields.data[j]
                    val i = imageTypeFields.data.indexOfFirst {
                        it.id == vacancyRequestFieldId
                    }
                    imageTypeFields.data.set(
                        index = i,
                        element = field.let {
                            VacancyRequestField(
                                id = it.id,
                                sortOrder = it.sortOrder,
                                title = it.title,
                                hint = it.hint,
                                isRequired = it.isRequired,
                                isEnabled = it.isEnabled,
                                content = VacancyRequestFieldContent.Image(value),
                                type = it.type,
                                subtype = it.subtype,
                                choices = persistentListOf(),
                                visibilityConditionField = it.visibilityConditionField,
                                visibilityConditionValue = it.visibilityConditionValue
                            )
                        }
                    )
                        .let {
                            imageTypeFields.valid(it)
                        }

                }

                is InputElement.Empty -> InputElement.empty()
            },
            galleryState = GalleryState.Idle,
            tempFieldId = none()
        )

        // Decides which passport is required and checked: the Russian one when true, the foreign
        // one otherwise. It reads the user held in this state, so the answer does not change while
        // the form is edited.
        fun isRussianProfile() = user.isFromRussia()

        // Toggles acceptance; isValid requires it to be true, and toInput starts it as false.
        fun checkOffer() = copy(isOfferAccepted = !isOfferAccepted)

        // Marks the field with this key as focused and leaves every other field as it is.
        override fun focus(id: VacancyRequestFields): VacancyRequestState = when (id) {
            VacancyRequestFields.Name -> copy(personName = personName.markFocusedElement())
            VacancyRequestFields.Surname -> copy(personSurname = personSurname.markFocusedElement())
            VacancyRequestFields.Phone -> copy(phone = phone.markFocusedElement())
            VacancyRequestFields.Vk -> copy(vk = vk.markFocusedElement())
            VacancyRequestFields.Telegram -> copy(telegram = telegram.markFocusedElement())
            VacancyRequestFields.Facebook -> copy(facebook = facebook.markFocusedElement())
            VacancyRequestFields.Youtube -> copy(youtube = youtube.markFocusedElement())
            VacancyRequestFields.Ok -> copy(ok = ok.markFocusedElement())
            VacancyRequestFields.Instagram -> copy(instagram = instagram.markFocusedElement())
            VacancyRequestFields.MotivationLetter -> copy(motivationLetter = motivationLetter.markFocusedElement())
            VacancyRequestFields.PassportNumber -> copy(passportNumber = passportNumber.markFocusedElement())
            VacancyRequestFields.PassportSeries -> copy(passportSeries = passportSeries.markFocusedElement())
            VacancyRequestFields.PassportOrganizationName -> copy(passportOrganizationName = passportOrganizationName.markFocusedElement())
            VacancyRequestFields.PassportOrganizationCode -> copy(passportOrganizationCode = passportOrganizationCode.markFocusedElement())
            VacancyRequestFields.BirthPlace -> copy(birthPlace = birthPlace.markFocusedElement())
            VacancyRequestFields.ForeignPassportNumber -> copy(foreignPassportNumber = foreignPassportNumber.markFocusedElement())
            VacancyRequestFields.ForeignPassportBirthplace -> copy(foreignPassportBirthplace = foreignPassportBirthplace.markFocusedElement())
            VacancyRequestFields.ForeignAddress -> copy(foreignAddress = foreignAddress.markFocusedElement())
        }

        // True only when every check holds. Each check tied to a field type passes by itself when
        // no visible field of that type exists, while the requirements and the offer are checked
        // in every case. The checks run left to right and stop at the first false one.
        override fun isValid(): Boolean = isPersonNameValid &&
                isSettlementValid &&
                isActualAddressValid &&
                isBirthValid &&
                isGenderValid &&
                isPhoneValid &&
                isVolunteerOrganizationValid &&
                isLanguagesValid &&
                isTypeOfEmploymentValid &&
                isEducationLevelValid &&
                isEducationsValid &&
                isJobsValid &&
                isTShirtSizeValid &&
                isVkValid &&
                isTelegramValid &&
                isFacebookValid &&
                isOkValid &&
                isYoutubeValid &&
                isInstagramValid &&
                isPassportValid &&
                isContactPersonValid &&
                isMotivationLetterValid &&
                isDriverLicenseValid &&
                isTextTypeFieldsListValid &&
                isIntegerTypeFieldsListValid &&
                isBooleanTypeFieldsListValid &&
                isCheckboxesTypeFieldsListValid &&
                isSelectTypeFieldsListValid &&
                isImageTypeFieldsListValid &&
                isRequirementsValid &&
                isVacancyPeriodsValid &&
                isOfferAccepted

        // Periods are required only when the loaded request has a periods value; then at least one
        // must have been chosen through inputPeriods, since toInput starts the list empty.
        val isVacancyPeriodsValid: Boolean get() {
            return if (vacancyRequest.periods == null) true
            else periods.isNotEmpty()
        }

        // Needs a Valid element in which every requirement is checked; an Empty or invalid element
        // fails. A valid empty list passes, as all() holds on an empty list. Example: [checked,
        // unchecked] fails until the second is toggled by inputRequirement.
        val isRequirementsValid: Boolean get() {
            return when (val element = requirements) {
                is InputElement.NonEmpty.Valid -> element.data.all { it.isChecked }
                else -> false
            }
        }


        // Passes when no image field meets imageTypeFieldsInvalidCondition; an Empty element gives
        // an empty list and passes.
        val isImageTypeFieldsListValid: Boolean
            get() = imageTypeFields.tryGetData().orNull().orEmptyList()
                .none { imageTypeFieldsInvalidCondition(it) }

        // A field fails when it is not hidden, is required and has no content at all. Hidden
        // fields are found by id in invisibleFields.
        fun imageTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired && vacancyRequestField.content == null
        }

        // Passes when no select or radio field meets selectTypeFieldsInvalidCondition.
        val isSelectTypeFieldsListValid: Boolean
            get() = selectTypeFields.tryGetData().orNull().orEmptyList()
                .none { selectTypeFieldsInvalidCondition(it) }

        // A visible required field fails unless its content is a non-empty SimpleString; null
        // content and content of another type both count as empty.
        fun selectTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired &&
                    (vacancyRequestField.content as? VacancyRequestFieldContent.SimpleString)?.value.isNullOrEmpty()
        }

        // Passes when no checkbox group meets checkboxesTypeFieldsInvalidCondition.
        val isCheckboxesTypeFieldsListValid: Boolean
            get() = checkboxesTypeFields.tryGetData().orNull().orEmptyList()
                .none { checkboxesTypeFieldsInvalidCondition(it) }

        // A visible required group fails unless at least one choice is selected; content of
        // another type counts as no selection.
        fun checkboxesTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired &&
                    (vacancyRequestField.content as? VacancyRequestFieldContent.Choices)?.value.isNullOrEmpty()
        }

        // Passes when no single checkbox meets booleanTypeFieldsInvalidCondition.
        val isBooleanTypeFieldsListValid: Boolean
            get() = booleanTypeFields.tryGetData().orNull().orEmptyList()
                .none { booleanTypeFieldsInvalidCondition(it) }

        // A visible required checkbox passes only when its content is SimpleBoolean true. false
        // gives not() true, meaning invalid, and missing or other content gives null, which orTrue
        // also turns into true. Example: content true gives false and passes; null content gives
        // true and fails.
        fun booleanTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired &&
                    (vacancyRequestField.content as? VacancyRequestFieldContent.SimpleBoolean)?.value?.not().orTrue()
        }

        // Passes when no integer field meets integerTypeFieldsInvalidCondition.
        val isIntegerTypeFieldsListValid: Boolean
            get() = integerTypeFields.tryGetData().orNull().orEmptyList()
                .none { integerTypeFieldsInvalidCondition(it) }

        // Fails a visible required field with null content, which includes text that toIntOrNull
        // could not parse.
        fun integerTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired && vacancyRequestField.content == null
        }

        // Passes when no text field meets textTypeFieldsInvalidCondition.
        val isTextTypeFieldsListValid: Boolean
            get() = textTypeFields.tryGetData().orNull().orEmptyList()
                .none { textTypeFieldsInvalidCondition(it) }

        // A visible required field fails when its SimpleString content is null or empty.
        fun textTypeFieldsInvalidCondition(vacancyRequestField: VacancyRequestField): Boolean {
            return invisibleFields.find { it.id == vacancyRequestField.id } == null &&
                    vacancyRequestField.isRequired &&
                    (vacancyRequestField.content as? VacancyRequestFieldContent.SimpleString)?.value.isNullOrEmpty()
        }

        // Looks for a visible driver-licence field. With none, or when it is not required, the
        // check passes. A required one needs driverLicence to be a Valid element holding true, so
        // a required licence can only be answered yes. toInput starts the value from the request,
        // or from false when none was stored.
        val isDriverLicenseValid: Boolean
            get() {
                val driverLicence = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.DriverLicence }
                return driverLicence?.let {
                    !it.isRequired || (this.driverLicence as? InputElement.NonEmpty.Valid)?.data == true
                } ?: true
            }

        // Any visible motivation-letter field makes the letter mandatory, whether or not the field
        // is marked required: the letter must be NonEmpty and Valid.
        val isMotivationLetterValid: Boolean
            get() {
                val motivationLetterField = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.MotivationLetter }
                return motivationLetterField?.let {
                    motivationLetter is InputField.NonEmpty.Valid
                } ?: true
            }

        // Checked only when a visible contact-person field exists; then every contact must pass. A
        // contact whose type is the no-relatives answer passes if its subtype is that answer too;
        // otherwise it needs subtype, name, telephone, snils and titles for both addresses. Any
        // other type needs the same values except the subtype. Example: type and subtype both the
        // no-relatives answer with nothing else set passes; a contact missing only snils fails.
        val isContactPersonValid: Boolean
            get() {
                val contactPersonField = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.ContactPerson }
                // Answer meaning that the volunteer has none of the listed relatives.
                val noRelativesAnswer = "Нет вышеперечисленных родственников"
                return contactPersonField?.let {
                    contactPersons.all { contactPerson ->
                        if (contactPerson.type == noRelativesAnswer) {
                            if (contactPerson.subtype == noRelativesAnswer) true
                            else {
                                contactPerson.subtype?.isNotEmpty() == true &&
                                        contactPerson.name?.isNotEmpty() == true &&
                                        contactPerson.telephone?.isNotEmpty() == true &&
                                        contactPerson.registrationAddress?.title?.isNotEmpty() == true &&
                                        contactPerson.actualAddress?.title?.isNotEmpty() == true &&
                                        contactPerson.snils?.isNotEmpty() == true
                            }
                        } else {
                            contactPerson.name?.isNotEmpty() == true &&
                                    contactPerson.telephone?.isNotEmpty() == true &&
                                    contactPerson.registrationAddress?.title?.isNotEmpty() == true &&
                                    contactPerson.actualAddress?.title?.isNotEmpty() == true &&
                                    contactPerson.snils?.isNotEmpty() == true
                        }
                    }
                } ?: true
            }

        // With a visible passport field, a user from Russia needs all seven Russian passport
        // inputs NonEmpty and Valid, and anyone else needs the five foreign ones; the set for the
        // other kind of passport is not read. The passport field's isRequired flag is not read.
        val isPassportValid: Boolean
            get() {
                val passport = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.Passport }
                return passport?.let {
                    if (isRussianProfile()) {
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

        // An empty Instagram input is cleared rather than kept as invalid, so it fails here by not
        // being NonEmpty.
        val isInstagramValid: Boolean
            get() {
                val instagramField = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.Instagram }
                return instagramField?.let {
                    instagram is InputField.NonEmpty.Valid
                } ?: true
            }

        // Same as isInstagramValid for the YouTube link.
        val isYoutubeValid: Boolean
            get() {
                val youtubeField = fields
                    .filter { field -> invisibleFields.find { it.id == field.id } == null }
                    .find { it.type == VacancyRequestFieldType.Youtube }
                return youtubeField?.let {
                    youtube is InputField.NonEmpty.Valid
                } ?: true
            }

        // The checks below follow the same rule as the socials above: a visible field of the type
        // alone makes its input mandatory.
        private fun isVisible(type: VacancyRequestFieldType): Boolean = fields
            .filter { field -> invisibleFields.find { it.id == field.id } == null }
            .any { it.type == type }

        // Both name parts are needed; the surname has no field type of its own and follows the
        // person-name field's visibility.
        val isPersonNameValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.PersonName) ||
                    personName is InputField.NonEmpty.Valid && personSurname is InputField.NonEmpty.Valid

        val isSettlementValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Settlement) || settlement is InputElement.NonEmpty.Valid

        val isActualAddressValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.ActualAddress) || actualAddress is InputElement.NonEmpty.Valid

        val isBirthValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Birthday) || birth is InputElement.NonEmpty.Valid

        val isGenderValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Gender) || gender is InputElement.NonEmpty.Valid

        // A phone left with a partly filled mask is stored invalid by inputPhone and fails here.
        val isPhoneValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Phone) || phone is InputField.NonEmpty.Valid

        val isVolunteerOrganizationValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.VolunteerOrganization) ||
                    volunteerOrganization is InputElement.NonEmpty.Valid

        // Every row needs both a language and a level, as the request body takes both.
        val isLanguagesValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Languages) ||
                    languages.tryGetValidData().orNull()
                        ?.let { rows -> rows.isNotEmpty() && rows.all { it.language != null && it.level != null } } == true

        val isTypeOfEmploymentValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.TypeOfEmployment) || typeOfEmployment is InputElement.NonEmpty.Valid

        val isEducationLevelValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.EducationLevel) || educationLevel is InputElement.NonEmpty.Valid

        // Only the element's valid mark is read, so the outcome of the last education edit
        // decides.
        val isEducationsValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Education) || educations is InputElement.NonEmpty.Valid

        // Only the element's valid mark is read, so the outcome of the last job edit decides.
        val isJobsValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Job) || jobs is InputElement.NonEmpty.Valid

        val isTShirtSizeValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.TShirtSize) || tShirtSize is InputElement.NonEmpty.Valid

        val isVkValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Vk) || vk is InputField.NonEmpty.Valid

        val isTelegramValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Telegram) || telegram is InputField.NonEmpty.Valid

        val isFacebookValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Facebook) || facebook is InputField.NonEmpty.Valid

        val isOkValid: Boolean
            get() = !isVisible(VacancyRequestFieldType.Ok) || ok is InputField.NonEmpty.Valid


        // Builds the request body from the visible form fields and starts sending it.
        override fun processing(): VacancyRequestState {
            // A fresh awaiting task is started with the body built below; the whole Input is kept
            // in Processing so Completed.Fail can return to it. Hidden fields are left out of the
            // body, and each remaining field is mapped by its type.
            val status = TaskActionState.Idle.awaiting<VacancyRequestBody>()
            return Processing(
                status.execute(
                    params = VacancyRequestBody(
                        vacancyId = vacancy.identity,
                        periods = periods,
                        fields = fields
                            .filter { field -> field.id !in invisibleFields.map { it.id } }.toList()
                            .map { baseField ->
                                when (baseField.type) {
                                    // Sends the typed text of name and surname through tryGetValue
                                    // rather than their data; a cleared part goes in as null.
                                    VacancyRequestFieldType.PersonName -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = VacancyRequestFieldContent.Name(
                                            personName = PersonNameWithoutToggle.empty()
                                                .withName(this.personName.tryGetValue().orNull())
                                                .withSurname(this.personSurname.tryGetValue().orNull())
                                        ).toNullableField()
                                    )
                                    // Simple fields send their data when set and null otherwise,
                                    // wrapped by toNullableField.
                                    VacancyRequestFieldType.Settlement -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.settlement.tryGetData().orNull()?.let(VacancyRequestFieldContent::Location)
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Birthday -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.birth.tryGetData().orNull()?.let(VacancyRequestFieldContent::Birthday)
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Gender -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.gender.tryGetData().orNull()?.let(VacancyRequestFieldContent::SimpleString)
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Phone -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.phone.tryGetData().orNull()?.let(VacancyRequestFieldContent::Phone)
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.VolunteerOrganization -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.volunteerOrganization.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::VolunteerOrganization).toNullableField()
                                    )
                                    // Each row becomes a profile Language with the row's id, title
                                    // and level. The !! assertions need every row to have both
                                    // parts, which isLanguagesValid demands for a visible
                                    // languages field, so the body should be built only after
                                    // isValid passes.
                                    VacancyRequestFieldType.Languages -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.languages.tryGetData().orNull()
                                            ?.map { language ->
                                                ru.melrero.domain.profile.Language.restore(
                                                    id = language.language!!.identity,
                                                    title = language.language!!.title,
                                                    level = language.level!!
                                                )
                                            }?.toPersistentList()?.let(VacancyRequestFieldContent::Languages).toNullableField()
                                    )
                                    VacancyRequestFieldType.TypeOfEmployment -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.typeOfEmployment.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::Employment).toNullableField()
                                    )
                                    VacancyRequestFieldType.EducationLevel -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.educationLevel.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::EducationLevelContent).toNullableField()
                                    )
                                    VacancyRequestFieldType.Education -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.educations.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::EducationContent).toNullableField()
                                    )
                                    VacancyRequestFieldType.Job -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.jobs.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::JobContent).toNullableField()
                                    )
                                    VacancyRequestFieldType.TShirtSize -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.tShirtSize.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::SimpleString).toNullableField()
                                    )
                                    VacancyRequestFieldType.ActualAddress -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.actualAddress.tryGetData().orNull()?.let(VacancyRequestFieldContent::Location)
                                            .toNullableField()
                                    )
                                    // The stored text is expanded to a full link by getFullVkUrl
                                    // and parsed with Uri.parse before it is sent; the other
                                    // social fields below follow the same path with their own
                                    // expander.
                                    VacancyRequestFieldType.Vk -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.vk.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullVkUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Telegram -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.telegram.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullTelegramUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Facebook -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.facebook.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullFacebookUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Ok -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.ok.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullOkUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Youtube -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.youtube.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullYoutubeUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Instagram -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.instagram.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullInstagramUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    // Sends the current yes or no answer, or null when the element
                                    // is empty.
                                    VacancyRequestFieldType.DriverLicence -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.driverLicence.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::SimpleBoolean).toNullableField()
                                    )
                                    // Sends the typed letter text, not the data.
                                    VacancyRequestFieldType.MotivationLetter -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.motivationLetter.tryGetValue().orNull()?.let(VacancyRequestFieldContent::SimpleString)
                                            .toNullableField()
                                    )
                                    // Sends a Russian or a foreign passport according to the
                                    // user's profile. If any part of that kind is not NonEmpty and
                                    // Valid, the passport is sent as null rather than partly
                                    // filled.
                                    VacancyRequestFieldType.Passport -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = when (isRussianProfile()) {
                                            true -> {
                                                // The is checks smart-cast each input, so .data
                                                // below is read only from NonEmpty, Valid values.
                                                if (passportNumber is InputField.NonEmpty.Valid &&
                                                    passportSeries is InputField.NonEmpty.Valid &&
                                                    passportOrganizationName is InputField.NonEmpty.Valid &&
                                                    passportOrganizationCode is InputField.NonEmpty.Valid &&
                                                    passportDate is InputElement.NonEmpty.Valid &&
                                                    birthPlace is InputField.NonEmpty.Valid &&
                                                    registrationAddress is InputElement.NonEmpty.Valid
                                                ) Passport.restoreRussianPassport(
                                                    series = passportSeries.data,
                                                    number = passportNumber.data,
                                                    organization = passportOrganizationName.data,
                                                    organizationCode = passportOrganizationCode.data,
                                                    date = passportDate.data,
                                                    birthPlace = birthPlace.data,
                                                    address = registrationAddress.data
                                                )
                                                    .let(VacancyRequestFieldContent::PassportContent).toNullableField()
                                                else NullableField.Null
                                            }
                                            false -> {
                                                if (foreignPassportNumber is InputField.NonEmpty.Valid &&
                                                    foreignPassportIssueDate is InputElement.NonEmpty.Valid &&
                                                    foreignPassportExpirationDate is InputElement.NonEmpty.Valid &&
                                                    foreignPassportBirthplace is InputField.NonEmpty.Valid &&
                                                    foreignAddress is InputField.NonEmpty.Valid
                                                ) Passport.restoreForeignPassport(
                                                    number = foreignPassportNumber.data,
                                                    date = foreignPassportIssueDate.data,
                                                    birthPlace = foreignPassportBirthplace.data,
                                                    expirationDate = foreignPassportExpirationDate.data,
                                                    actualAddress = foreignAddress.data
                                                )
                                                    .let(VacancyRequestFieldContent::PassportContent).toNullableField()
                                                else NullableField.Null
                                            }
                                        }
                                    )
                                    // Custom fields send the content stored on the entry with the
                                    // same id in the list for their type; a field missing from
                                    // that list, or one without content, sends null.
                                    VacancyRequestFieldType.Text -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.textTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Integer -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.integerTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    // Radio and select fields share one list, as toInput puts both
                                    // types there.
                                    VacancyRequestFieldType.Select,
                                    VacancyRequestFieldType.Radio -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.selectTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Checkboxes -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.checkboxesTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Image -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.imageTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Checkbox -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.booleanTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    // Sends every contact in the list, each copied through restore
                                    // with all seven properties, whatever their fill state.
                                    VacancyRequestFieldType.ContactPerson -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.contactPersons
                                            .map { contactPerson -> ContactPerson.restore(
                                                type = contactPerson.type,
                                                subtype = contactPerson.subtype,
                                                name = contactPerson.name,
                                                telephone = contactPerson.telephone,
                                                snils = contactPerson.snils,
                                                registrationAddress = contactPerson.registrationAddress,
                                                actualAddress = contactPerson.actualAddress
                                            ) }
                                            .toPersistentList()
                                            .let(VacancyRequestFieldContent::ContactPerson)
                                            .toNullableField()
                                    )
                                    // Sends the date input's value wrapped as Birthday content, or
                                    // null when unset.
                                    VacancyRequestFieldType.Date -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = this.date.tryGetData().orNull()?.let(VacancyRequestFieldContent::Birthday)
                                            .toNullableField()
                                    )
                                    // Unsupported fields are still listed with their id but always
                                    // carry null.
                                    VacancyRequestFieldType.Unsupported -> VacancyApi.VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        value = NullableField.Null
                                    )
                                }
                            }.toPersistentList(),
                        requirements = this.requirements.tryGetData().orNull().orEmptyList()
                    )
                ), input = this
            )
        }


        // Compares every property in declaration order and returns at the first difference. A
        // property added to the constructor has to be added here and in hashCode as well, or
        // equal-looking states would compare wrongly.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false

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

            return true
        }

        // Combines the property hashes in the same order as equals, multiplying the running result
        // by 31 before each addition; Int arithmetic wraps on overflow. Example: two properties
        // with hashes 1 and 2 would give 31 * 1 + 2 = 33.
        override fun hashCode(): Int {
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
            result = 31 * result + isOfferAccepted.hashCode()
            return result
        }

        // Prints every property by name, including the passport, contact and phone values held in
        // the form.
        override fun toString(): String {
            return "Input(vacancyRequest=$vacancyRequest, vacancy=$vacancy, user=$user, timeSettings=$timeSettings, fields=$fields, periods=$periods, requirements=$requirements, personName=$personName, personSurname=$personSurname, phone=$phone, gender=$gender, birth=$birth, date=$date, settlement=$settlement, volunteerOrganization=$volunteerOrganization, languages=$languages, typeOfEmployment=$typeOfEmployment, educationLevel=$educationLevel, educations=$educations, jobs=$jobs, tShirtSize=$tShirtSize, actualAddress=$actualAddress, driverLicence=$driverLicence, vk=$vk, telegram=$telegram, facebook=$facebook, youtube=$youtube, ok=$ok, instagram=$instagram, passportSeries=$passportSeries, passportNumber=$passportNumber, passportOrganizationName=$passportOrganizationName, passportOrganizationCode=$passportOrganizationCode, passportDate=$passportDate, birthPlace=$birthPlace, registrationAddress=$registrationAddress, foreignPassportNumber=$foreignPassportNumber, foreignPassportIssueDate=$foreignPassportIssueDate, foreignPassportExpirationDate=$foreignPassportExpirationDate, foreignPassportBirthplace=$foreignPassportBirthplace, foreignAddress=$foreignAddress, contactPersons=$contactPersons, motivationLetter=$motivationLetter, textTypeFields=$textTypeFields, integerTypeFields=$integerTypeFields, booleanTypeFields=$booleanTypeFields, checkboxesTypeFields=$checkboxesTypeFields, selectTypeFields=$selectTypeFields, imageTypeFields=$imageTypeFields, invisibleFields=$invisibleFields, galleryState=$galleryState, tempFieldId=$tempFieldId, isOfferAccepted=$isOfferAccepted)"
        }

    }

    /**
     * One editable language row; both parts start null so a row can be shown before either is
     * chosen, and isLanguagesValid requires both before submission.
     */
    data class Languages(
        val language: Language? = null,
        val level: LanguageLevel? = null
    )

    /**
     * End states of the submit and image-upload flows; SuccessUploadImage and the failure states
     * keep the Input to return to, while Success keeps nothing.
     */
    sealed class Completed : VacancyRequestState() {
        /**
         * Upload finished: holds the uploaded file and the id of the image field it belongs to
         * until backToInput writes it in.
         */
        data class SuccessUploadImage(
            val file: File,
            val vacancyRequestFieldId: VacancyRequestFieldId,
            private val input: Input,
        ): Completed() {
            /**
             * Writes the uploaded file into its image field; inputImageType also resets the
             * gallery to Idle and clears the pending field id.
             */
            fun backToInput() = input.inputImageType(file, vacancyRequestFieldId)
        }

        /**
         * Reached from a failed gallery pick or a failed upload; error may be null when no message
         * is available.
         */
        data class FailedImageUpload(
            val error: RString?,
            private val input: Input,
        ): Completed() {
            /**
             * Returns the kept form with the gallery Ready and no pending field, so a new pick can
             * start; the image field keeps whatever content it had before the attempt.
             */
            fun backToInput(): VacancyRequestState =
                input.copy(
                    galleryState = GalleryState.Ready,
                    tempFieldId = none(),
                )
        }

        /**
         * Holds no form data, so there is no way back to the form from here.
         */
        data object Success : Completed()

        /**
         * Submission failed; error comes from ErrorMessages.ofException in Processing, and the
         * Input holds every answer entered.
         */
        data class Fail(
            val error: RString?,
            private val input: Input
        ) : Completed() {
            /**
             * Same reset as FailedImageUpload.backToInput; all answers stay in the returned Input,
             * so the user can submit again.
             */
            fun backToInput(): VacancyRequestState =
                input.copy(
                    galleryState = GalleryState.Ready,
                    tempFieldId = none(),
                )
        }
    }

    /**
     * Upload in progress for one image field. The task takes the picked java.io.File and yields
     * the domain File, while the field id and the Input stay private until the task ends.
     */
    data class UploadImageProcessing(
        val state: TaskState<File, JavaFile>,
        private val vacancyRequestFieldId: VacancyRequestFieldId,
        private val input: Input,
    ) : VacancyRequestState() {

        /**
         * Applies the task transition. Success moves to SuccessUploadImage with the result and the
         * field id; failure moves to FailedImageUpload with a message from
         * ErrorMessages.ofException; any other task state stays here with the new task.
         */
        fun updateTask(action: (TaskState<File, JavaFile>) -> TaskState<File, JavaFile>): VacancyRequestState {
            return when (val newTask = action(state)) {
                is TaskState.Idle.Completed.Success -> {
                    Completed.SuccessUploadImage(
                        newTask.result,
                        vacancyRequestFieldId,
                        input,
                    )
                }

                is TaskState.Idle.Completed.Fail -> {
                    Completed.FailedImageUpload(
                        ErrorMessages.ofException(newTask.error),
                        input,
                    )
                }

                else -> copy(state = newTask)
            }
        }
    }

    /**
     * Класс, представляющий не загруженную форму заявки
     *
     * Loading state that carries the vacancy and the data states for the vacancy
     * request and the current user's profile.
     */
    data class VacancyRequestLoading(
        val vacancy: Vacancy,
        val vacancyRequestDataState: LoadDataByIdentityState<VacancyRequest, VacancyId>,
        val profileMeDataState: LoadDataPlainState<User>,
    ) : VacancyRequestState() {

        /**
         * Replaces the request load state with the transition's result; the profile load state is
         * left as it is.
         */
        fun updateVacancyRequestDataState(
            action: (LoadDataByIdentityState<VacancyRequest, VacancyId>) -> LoadDataByIdentityState<VacancyRequest, VacancyId>,
        ): VacancyRequestState {
            return copy(
                vacancyRequestDataState = action(vacancyRequestDataState),
            )
        }

        /**
         * Replaces the profile load state with the transition's result; the request load state is
         * left as it is.
         */
        fun updateProfileMeDataState(action: (LoadDataPlainState<User>) -> LoadDataPlainState<User>)
                : VacancyRequestState {
            return copy(
                profileMeDataState = action(profileMeDataState),
            )
        }

        /**
         * Calls handle() on the request load state only when it is Failed; any other request
         * state, and the profile state in every case, are returned unchanged.
         */
        fun handleAnyFailed(): VacancyRequestLoading {
            return copy(
                vacancyRequestDataState = if (vacancyRequestDataState is LoadDataByIdentityState.Idle.Failed)
                    vacancyRequestDataState.handle()
                else vacancyRequestDataState,
            )
        }

        /**
         * Метод для получения входных данных формы из её представления
         */
        fun toInput(request: VacancyRequest, user: User): VacancyRequestState {
            // Each built-in field is read from the first request field of its type. A missing
            // field, or content of another type, gives null through the safe cast, and the
            // matching input then starts without a value.
            val personName = request.fields.find {
                it.type == VacancyRequestFieldType.PersonName
            }?.content as? VacancyRequestFieldContent.Name
            val name = personName?.personName?.name
            val surname = personName?.personName?.surname
            val gender = request.fields.find {
                it.type == VacancyRequestFieldType.Gender
            }?.content as? VacancyRequestFieldContent.SimpleString
            val genderString = gender?.value
            val phone = request.fields.find {
                it.type == VacancyRequestFieldType.Phone
            }?.content as? VacancyRequestFieldContent.Phone
            val phoneValue = phone?.phone
            val birthday = request.fields.find {
                it.type == VacancyRequestFieldType.Birthday
            }?.content as? VacancyRequestFieldContent.Birthday
            val birthdayValue = birthday?.date
            val date = request.fields.find {
                it.type == VacancyRequestFieldType.Date
            }?.content as? VacancyRequestFieldContent.Date
            val eventDate = date?.date
            val settlement = request.fields.find {
                it.type == VacancyRequestFieldType.Settlement
            }?.content as? VacancyRequestFieldContent.Location
            // The Location content is unwrapped to the inner location that the settlement input
            // holds.
            val settlementLocation = settlement?.getInnerLocation()
            val actualAddress = request.fields.find {
                it.type == VacancyRequestFieldType.ActualAddress
            }?.content as? VacancyRequestFieldContent.Location
            val actualAddressValue = actualAddress?.getInnerLocation()
            val volunteerOrganization = request.fields.find {
                it.type == VacancyRequestFieldType.VolunteerOrganization
            }?.content as? VacancyRequestFieldContent.VolunteerOrganization
            val volunteerOrganizationValue = volunteerOrganization?.organization
            val languages = request.fields.find {
                it.type == VacancyRequestFieldType.Languages
            }?.content as? VacancyRequestFieldContent.Languages
            val languagesValue = languages?.languages
            val typeOfEmployment = request.fields.find {
                it.type == VacancyRequestFieldType.TypeOfEmployment
            }?.content as? VacancyRequestFieldContent.Employment
            val typeOfEmploymentValue = typeOfEmployment?.typeOfEmployment
            val educationLevel = request.fields.find {
                it.type == VacancyRequestFieldType.EducationLevel
            }?.content as? VacancyRequestFieldContent.EducationLevelContent
            val educationLevelValue =
                educationLevel?.educationLevel
            val education = request.fields.find {
                it.type == VacancyRequestFieldType.Education
            }?.content as? VacancyRequestFieldContent.EducationContent
            // Education and job default to one blank row, so each list starts with an entry to
            // fill even when the request has none.
            val educationValue = education?.educations
                ?: persistentListOf(Education.restore())
            val job = request.fields.find {
                it.type == VacancyRequestFieldType.Job
            }?.content as? VacancyRequestFieldContent.JobContent
            val jobValue = job?.jobs
                ?: persistentListOf(Job.restore())
            val tShirtSize =
                request.fields.find {
                    it.type == VacancyRequestFieldType.TShirtSize
                }?.content as? VacancyRequestFieldContent.SimpleString
            val tShirtSizeValue =
                tShirtSize?.value
            val vk =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Vk
                }?.content as? VacancyRequestFieldContent.Social
            // Social links are loaded as the string form of their stored path, the same text the
            // input* methods store.
            val vkString = vk?.path?.toString()
            val telegram =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Telegram
                }?.content as? VacancyRequestFieldContent.Social
            val telegramString = telegram?.path?.toString()
            val facebook =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Facebook
                }?.content as? VacancyRequestFieldContent.Social
            val facebookString = facebook?.path?.toString()
            val ok =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Ok
                }?.content as? VacancyRequestFieldContent.Social
            val okString = ok?.path?.toString()
            val youtube =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Youtube
                }?.content as? VacancyRequestFieldContent.Social
            val youtubeString = youtube?.path?.toString()
            val instagram = request.fields.find {
                it.type == VacancyRequestFieldType.Instagram
            }?.content as? VacancyRequestFieldContent.Social
            val instagramString = instagram?.path?.toString()
            val motivationString = request.fields.find {
                it.type == VacancyRequestFieldType.MotivationLetter
            }?.content as? VacancyRequestFieldContent.SimpleString
            val motivation = motivationString?.value
            val driverLicence = request.fields.find {
                it.type == VacancyRequestFieldType.DriverLicence
            }?.content as? VacancyRequestFieldContent.SimpleBoolean
            // A missing driver-licence answer defaults to false rather than null.
            val driverLicenceValue = driverLicence?.value ?: false
            val passport =
                request.fields.find {
                    it.type == VacancyRequestFieldType.Passport
                }?.content as? VacancyRequestFieldContent.PassportContent
            val passportValue = passport?.passport
            val contactPerson =
                (request.fields.find {
                    it.type == VacancyRequestFieldType.ContactPerson
                }?.content as? VacancyRequestFieldContent.ContactPerson)?.contactPerson
            // Custom fields keep every entry of their type, in request order, each with its stored
            // content.
            val text =
                request.fields.filter { it.type == VacancyRequestFieldType.Text }
                    .toPersistentList()
            val integer =
                request.fields.filter { it.type == VacancyRequestFieldType.Integer }
                    .toPersistentList()
            val checkbox =
                request.fields.filter { it.type == VacancyRequestFieldType.Checkbox }
                    .toPersistentList()
            val checkboxes =
                request.fields.filter { it.type == VacancyRequestFieldType.Checkboxes }
                    .toPersistentList()
            // Radio and select entries go into one list, matching the single list processing reads
            // for both types.
            val choices =
                request.fields.filter {
                    it.type == VacancyRequestFieldType.Radio || it.type == VacancyRequestFieldType.Select
                }.toPersistentList()
            val images =
                request.fields.filter { it.type == VacancyRequestFieldType.Image }
                    .toPersistentList()
            // Arguments are positional and must follow the constructor order of Input exactly;
            // many neighbours share a type, such as the InputField<String> fields, so a swap would
            // still compile. Periods start empty, the contact list starts with one blank contact,
            // no field is hidden, the gallery is Idle, no image field is pending and the offer is
            // not accepted.
            return Input(
                request,
                vacancy,
                user,
                request.timeSettings,
                request.fields,
                persistentListOf(),
                InputElement.ofOriginal(request.requirements.some(), EqualityComparators.value()),
                name?.let {
                    // A loaded name becomes a field whose original value, original data, value and
                    // data are all that text, marked valid; without one the field starts empty.
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                surname?.let {
                    // Same construction as the name, for the surname.
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                phoneValue?.let {
                    // The phone keeps the E.164 text as its value and original value and the
                    // parsed PhoneNumber as its data and original data.
                    InputField.empty<Phonenumber.PhoneNumber>(
                        OriginalInput.some(
                            it.formatE164(),
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it.formatE164(), it)
                }
                    ?: InputField.empty(),
                InputElement.ofOriginal(genderString.toOption(), EqualityComparators.value()),
                InputElement.ofOriginal(birthdayValue.toOption(), EqualityComparators.value()),
                InputElement.ofOriginal(eventDate.toOption(), EqualityComparators.value()),
                InputElement.ofOriginal(settlementLocation.toOption(), EqualityComparators.value()),
                InputElement.ofOriginal(
                    volunteerOrganizationValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    persistentListOf<Languages>()
                        .builder()
                        .apply {
                            // With no stored languages the list starts with one blank row;
                            // otherwise every stored language is copied with its level.
                            if (languagesValue.isNullOrEmpty()) {
                                add(Languages())
                            } else {
                                addAll(
                                    languagesValue.map {
                                        // Language.restore builds the domain Language from the
                                        // stored language's identity and title.
                                        Languages(
                                            Language.restore(
                                                it.identity,
                                                it.title
                                            ),
                                            it.level
                                        )
                                    }
                                )
                            }
                        }
                        .build()
                        .some(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    typeOfEmploymentValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    educationLevelValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    educationValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    jobValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    tShirtSizeValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    actualAddressValue.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(driverLicenceValue.toOption(), EqualityComparators.value()),
                vkString?.let {
                    // The social fields are each filled from the loaded link text, or start empty
                    // when no link was stored.
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                telegramString?.let {
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                facebookString?.let {
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                youtubeString?.let {
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                okString?.let {
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                instagramString?.let {
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                passportValue?.series?.let {
                    // The Russian series field is filled from the stored passport whatever the
                    // user's profile is.
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                passportValue?.let {
                    // The generic passport number field is filled for every user. A second number
                    // field below is filled only for users not from Russia.
                    InputField.empty(
                        OriginalInput.some(
                            it.number,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it.number,
                            EqualityComparators.value(),
                        ),
                    ).valid(it.number, it.number)
                }
                    ?: InputField.empty(),
                passportValue?.organization?.let {
                    // The organization name, code and birth place of the Russian passport are
                    // filled from the stored passport for every user.
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                passportValue?.organizationCode?.let {
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                InputElement.ofOriginal(passportValue?.date.toOption(), EqualityComparators.value()),
                passportValue?.birthPlace?.let {
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                InputElement.ofOriginal(passportValue?.address.toOption(), EqualityComparators.value()),
                passportValue?.number?.takeIf { !user.isFromRussia() }?.let {
                    // This number field is populated only when user.isFromRussia is false. For
                    // users from Russia it stays empty even if the passport has a number.
                    InputField.empty<String>(
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                        OriginalInput.some(
                            it,
                            EqualityComparators.value(),
                        ),
                    ).valid(it, it)
                }
                    ?: InputField.empty(),
                InputElement.ofOriginal(
                    if (user.isFromRussia()) {
                        // For a user from Russia the foreign issue date starts empty, while the
                        // Russian passport date above takes the same stored date.
                        null
                    } else {
                        passportValue?.date
                    }.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    if (user.isFromRussia()) {
                        null
                    } else {
                        // The expiration date is loaded only for users not from Russia.
                        passportValue?.expirationDate
                    }.toOption(),
                    EqualityComparators.value()
                ),
                passportValue?.birthPlace?.takeIf { !user.isFromRussia() }
                    ?.let {
                        // The foreign birthplace, like the foreign address below, starts filled
                        // only for users not from Russia.
                        InputField.empty<String>(
                            OriginalInput.some(
                                it,
                                EqualityComparators.value(),
                            ),
                            OriginalInput.some(
                                it,
                                EqualityComparators.value(),
                            ),
                        ).valid(it, it)
                    }
                    ?: InputField.empty(),
                passportValue?.actualAddress?.takeIf { !user.isFromRussia() }
                    ?.let {
                        InputField.empty<String>(
                            OriginalInput.some(
                                it,
                                EqualityComparators.value(),
                            ),
                            OriginalInput.some(
                                it,
                                EqualityComparators.value(),
                            ),
                        ).valid(it, it)
                    }
                    ?: InputField.empty(),
                persistentListOf(
                    ContactPerson.restore(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                    )
                ),
                motivation?.let {
                    // A stored letter becomes a valid field with that text; without one the field
                    // starts empty.
                    InputField.empty<String>(
                        OriginalInput.some(it, EqualityComparators.value()),
                        OriginalInput.some(it, EqualityComparators.value())
                    ).valid(it, it)
                } ?: InputField.empty(),
                InputElement.ofOriginal(
                    text.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    integer.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    checkbox.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    checkboxes.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    choices.toOption(),
                    EqualityComparators.value()
                ),
                InputElement.ofOriginal(
                    images.toOption(),
                    EqualityComparators.value()
                ),
                persistentListOf(),
                GalleryState.Idle,
                none(),
                false
            )
        }
    }

    /**
     * Submission in progress; the Input is kept private so a failure can return to it.
     */
    data class Processing(
        val vacancyRequestTask: TaskActionState<VacancyRequestBody>,
        private val input: Input,
    ) : VacancyRequestState() {

        /**
         * Success goes to Completed.Success and drops the form; failure goes to Completed.Fail
         * with a message from ErrorMessages.ofException and the kept Input; any other task state
         * stays in Processing with the new task.
         */
        fun updateTask(action: (TaskActionState<VacancyRequestBody>) -> TaskActionState<VacancyRequestBody>): VacancyRequestState {
            return when (val newTask = action(vacancyRequestTask)) {
                is TaskActionState.Idle.Completed.Success -> {
                    Completed.Success
                }

                is TaskActionState.Idle.Completed.Fail -> {
                    Completed.Fail(
                        ErrorMessages.ofException(newTask.error),
                        input,
                    )
                }

                else -> copy(vacancyRequestTask = newTask)
            }
        }
    }
}

