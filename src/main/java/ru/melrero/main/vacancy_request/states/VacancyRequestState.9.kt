package ru.melrero.main.vacancy_request.states

import android.net.Uri
import com.google.i18n.phonenumbers.Phonenumber
import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.core.PersonNameWithoutToggle
import common.library.core.collection.orEmptyList
import common.library.core.state.task.TaskActionState
import java.time.ZonedDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.global.NullableField
import ru.melrero.api.global.toNullableField
import ru.melrero.api.vacancy.VacancyApi.VacancyRequestBody
import ru.melrero.core.validation.SocialsValidation
import ru.melrero.domain.ContactPerson
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.Job
import ru.melrero.domain.Passport
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.Organization
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.main.vacancy_request.VacancyRequestFields

/**
 * State of a vacancy application form. Input carries everything the user can fill in, and
 * processing() turns it into a Processing state holding the send task.
 */
sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    /**
     * Holds every possible input of the form, whether or not the vacancy asks for it. `fields`
     * lists what the vacancy requests, and only those entries are turned into body fields.
     * invisibleFields is private and is used only to drop entries while building the body.
     */
    data class Input(
        val vacancy: Vacancy,
        val fields: PersistentList<VacancyRequestField>,
        val periods: PersistentList<VacancyRequestBody.Period>,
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
        private val invisibleFields: PersistentList<VacancyRequestField>,
    ) : VacancyRequestState(), InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {

        // Builds the request body from the visible form fields and starts sending it.
        override fun processing(): VacancyRequestState {
            // The task starts from Idle, is moved to awaiting, and is then given the body to
            // execute.
            val status = TaskActionState.Idle.awaiting()
            // Field visibility is decided by id. A field whose id appears in invisibleFields is
            // left out of baseFields entirely, and the remaining fields keep the order of
            // `fields`. Requirements with no data are sent as an empty list, never null.
            // Processing keeps `data = this`, so the filled-in input state stays available
            // alongside the task status.
            return Processing(
                status.execute(
                    body = VacancyRequestBody(
                        vacancyId = vacancy.identity,
                        periods = periods,
                        baseFields = fields
                            .filter { field -> field.id !in invisibleFields.map { it.id } }.toList()
                            .map { baseField ->
                                when (baseField.type) {
                                    // Unlike the other fields, a Name content is always built
                                    // here, even when both name and surname are empty. A visible
                                    // name field therefore never becomes NullableField.Null; only
                                    // its parts may be null. This branch and MotivationLetter read
                                    // tryGetValue, while the rest read tryGetData.
                                    VacancyRequestFieldType.PersonName -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = VacancyRequestFieldContent.Name(
                                            nameAndSurname = PersonNameWithoutToggle.empty()
                                                .withName(this.personName.tryGetValue().orNull())
                                                .withSurname(this.personSurname.tryGetValue().orNull())
                                        ).toNullableField()
                                    )
                                    // Settlement and ActualAddress share the Location content
                                    // type. They differ only in which input they read.
                                    VacancyRequestFieldType.Settlement -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.settlement.tryGetData().orNull()?.let(VacancyRequestFieldContent::Location)
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Birthday -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.birth.tryGetData().orNull()?.let(VacancyRequestFieldContent::Birthday)
                                            .toNullableField()
                                    )
                                    // Gender is sent as a plain SimpleString, the same wrapper
                                    // used for the T-shirt size and the motivation letter.
                                    VacancyRequestFieldType.Gender -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.gender.tryGetData().orNull()?.let(VacancyRequestFieldContent::SimpleString)
                                            .toNullableField()
                                    )
                                    // The phone goes out as the parsed libphonenumber object, not
                                    // as the raw text typed by the user.
                                    VacancyRequestFieldType.Phone -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.phone.tryGetData().orNull()?.let(VacancyRequestFieldContent::Phone)
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.VolunteerOrganization -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.volunteerOrganization.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::VolunteerOrganization).toNullableField()
                                    )
                                    // Every selected language entry must have both language and
                                    // level set. The `!!` operators throw if either is null, and
                                    // that would abort building the whole body rather than
                                    // dropping just this field.
                                    VacancyRequestFieldType.Languages -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.languages.tryGetData().orNull()
                                            ?.map { language ->
                                                ru.melrero.domain.profile.Language.restore(
                                                    id = language.language!!.identity,
                                                    title = language.language!!.title,
                                                    level = language.level!!
                                                )
                                            }?.toPersistentList()?.let(VacancyRequestFieldContent::Languages).toNullableField()
                                    )
                                    VacancyRequestFieldType.TypeOfEmployment -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.typeOfEmployment.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::Employment).toNullableField()
                                    )
                                    VacancyRequestFieldType.EducationLevel -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.educationLevel.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::EducationLevelContent).toNullableField()
                                    )
                                    VacancyRequestFieldType.Education -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.educations.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::EducationContent).toNullableField()
                                    )
                                    VacancyRequestFieldType.Job -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.jobs.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::JobContent).toNullableField()
                                    )
                                    VacancyRequestFieldType.TShirtSize -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.tShirtSize.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::SimpleString).toNullableField()
                                    )
                                    VacancyRequestFieldType.ActualAddress -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.actualAddress.tryGetData().orNull()?.let(VacancyRequestFieldContent::Location)
                                            .toNullableField()
                                    )
                                    // Social handles are expanded to a full profile URL by
                                    // SocialsValidation before being parsed into a Uri. The same
                                    // chain, with the matching getFull…Url, is repeated for each
                                    // network below. Any step giving null sends Null.
                                    VacancyRequestFieldType.Vk -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.vk.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullVkUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Telegram -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.telegram.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullTelegramUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Facebook -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.facebook.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullFacebookUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Ok -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.ok.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullOkUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Youtube -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.youtube.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullYoutubeUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    VacancyRequestFieldType.Instagram -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.instagram.tryGetData().orNull()
                                            ?.let(SocialsValidation.Companion::getFullInstagramUrl)
                                            ?.let(Uri::parse)
                                            ?.let(VacancyRequestFieldContent::Social).toNullableField()
                                    )
                                    // false is real data here and is sent as SimpleBoolean(false).
                                    // Only the absence of data turns into Null.
                                    VacancyRequestFieldType.DriverLicence -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.driverLicence.tryGetData().orNull()
                                            ?.let(VacancyRequestFieldContent::SimpleBoolean).toNullableField()
                                    )
                                    VacancyRequestFieldType.MotivationLetter -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.motivationLetter.tryGetValue().orNull()?.let(VacancyRequestFieldContent::SimpleString)
                                            .toNullableField()
                                    )
                                    // The passport is all-or-nothing. Each branch sends a passport
                                    // only when every field of that kind is NonEmpty.Valid. If any
                                    // one is empty or invalid, the field is sent as
                                    // NullableField.Null, so a half-filled passport never reaches
                                    // the body. isRussianProfile alone picks which set of inputs
                                    // is read, and the other set is ignored even if it is filled.
                                    VacancyRequestFieldType.Passport -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = when (isRussianProfile) {
                                            true -> {
                                                // The `is` checks smart-cast each property to
                                                // NonEmpty.Valid, which is what makes `.data`
                                                // reachable in the restore call. This works only
                                                // because these are read-only constructor
                                                // properties. Adding a field to
                                                // restoreRussianPassport needs a matching check
                                                // here.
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
                                                    issuedBy = passportOrganizationName.data,
                                                    departmentCode = passportOrganizationCode.data,
                                                    issuedWhen = passportDate.data,
                                                    birthPlace = birthPlace.data,
                                                    registrationAddress = registrationAddress.data
                                                )
                                                    .let(VacancyRequestFieldContent::PassportContent).toNullableField()
                                                else NullableField.Null
                                            }
                                            false -> {
                                                // The foreign passport uses five inputs: number,
                                                // issue date, expiration date, birthplace and
                                                // foreign address. The Russian-only inputs such as
                                                // series, department code and registration address
                                                // play no part here.
                                                if (foreignPassportNumber is InputField.NonEmpty.Valid &&
                                                    foreignPassportIssueDate is InputElement.NonEmpty.Valid &&
                                                    foreignPassportExpirationDate is InputElement.NonEmpty.Valid &&
                                                    foreignPassportBirthplace is InputField.NonEmpty.Valid &&
                                                    foreignAddress is InputField.NonEmpty.Valid
                                                ) Passport.restoreForeignPassport(
                                                    number = foreignPassportNumber.data,
                                                    issuedWhen = foreignPassportIssueDate.data,
                                                    placeOfBirth = foreignPassportBirthplace.data,
                                                    expirationDate = foreignPassportExpirationDate.data,
                                                    foreignAddress = foreignAddress.data
                                                )
                                                    .let(VacancyRequestFieldContent::PassportContent).toNullableField()
                                                else NullableField.Null
                                            }
                                        }
                                    )
                                    // Dynamic fields are looked up by id in the list for their
                                    // type. If the list has no data or holds no entry with this
                                    // id, the field is sent as Null. With duplicate ids, only the
                                    // first match is used.
                                    VacancyRequestFieldType.Text -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.textTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Integer -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.integerTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    // Select and Radio share one list, selectTypeFields. An entry
                                    // of either type is found there by id.
                                    VacancyRequestFieldType.Select,
                                    VacancyRequestFieldType.Radio -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.selectTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Checkboxes -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.checkboxesTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    VacancyRequestFieldType.Image -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.imageTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    // A single Checkbox is looked up in booleanTypeFields, while
                                    // Checkboxes (plural) use checkboxesTypeFields. Mixing the two
                                    // lists would leave the lookup empty and send Null.
                                    VacancyRequestFieldType.Checkbox -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.booleanTypeFields.tryGetData().orNull()
                                            ?.firstOrNull { it.id == baseField.id }
                                            ?.content
                                            .toNullableField()
                                    )
                                    // Contact persons are always sent as a list, even when none
                                    // were added. An empty contactPersons yields an empty
                                    // ContactPerson content, not Null. Each entry is rebuilt
                                    // through ContactPerson.restore with the same seven values.
                                    VacancyRequestFieldType.ContactPerson -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.contactPersons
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
                                    // The generic Date field reads `date`, not `birth`, but it is
                                    // wrapped in the same Birthday content type as the birthday
                                    // field.
                                    VacancyRequestFieldType.Date -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = this.date.tryGetData().orNull()?.let(VacancyRequestFieldContent::Birthday)
                                            .toNullableField()
                                    )
                                    // An unsupported field is still sent with its id and a Null
                                    // value. The body therefore holds one entry for every visible
                                    // field, whatever its type.
                                    VacancyRequestFieldType.Unsupported -> VacancyRequestBody.VacancyRequestField(
                                        id = baseField.id,
                                        field = NullableField.Null
                                    )
                                }
                            }.toPersistentList(),
                        requirements = this.requirements.tryGetData().orNull().orEmptyList()
                    )
                ), data = this
            )
        }
    }

}
