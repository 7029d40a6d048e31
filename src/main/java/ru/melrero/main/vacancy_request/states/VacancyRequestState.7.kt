package ru.melrero.main.vacancy_request.states

import arrow.core.none
import com.google.i18n.phonenumbers.Phonenumber
import common.library.android.input.InputElement
import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import java.io.Serializable
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.api.vacancy.VacancyApi
import ru.melrero.domain.File
import ru.melrero.domain.profile.User
import ru.melrero.domain.vacancy.Requirement
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.image_picker.GalleryState
import ru.melrero.main.vacancy_request.VacancyRequestFields

sealed class VacancyRequestState : InputRequestState<VacancyRequestFields, VacancyRequestState> {

    /**
     * Immutable form state: every edit returns a new copy, so callers must keep the returned value
     * rather than this instance.
     */
    data class Input(
        private val vacancyRequest: VacancyRequest,

        private val user: User,

        private val periods: PersistentList<VacancyApi.VacancyRequestBody.Period>,

        private val requirements: InputElement<PersistentList<Requirement>>,

        private val personName: InputField<String>,
        private val personSurname: InputField<String>,
        private val phone: InputField<Phonenumber.PhoneNumber>,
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
        private val birthPlace: InputField<String>,
        private val foreignPassportNumber: InputField<String>,
        private val foreignPassportBirthplace: InputField<String>,
        private val foreignAddress: InputField<String>,
        private val motivationLetter: InputField<String>,

        private val selectTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        private val imageTypeFields: InputElement<PersistentList<VacancyRequestField>>,
        private val isOfferAccepted: Boolean

    ) : VacancyRequestState(), InputRequestState.Input<VacancyRequestFields, VacancyRequestState> {


        // This `when` is an expression, so every VacancyRequestFields value needs a branch here,
        // in input and in focus.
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

        override fun input(id: VacancyRequestFields, value: String): VacancyRequestState = when (id) {
            VacancyRequestFields.Name -> inputPersonName(value)
            VacancyRequestFields.Surname -> inputPersonSurname(value)
            // Phone holds a parsed Phonenumber.PhoneNumber, so raw text typed for it is ignored
            // and the state is returned unchanged.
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

        // Stores the chosen value for one select-type field. A null value clears the field's
        // values.
        fun inputSelectType(value: String?, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
            selectTypeFields = when (selectTypeFields) {
                is InputElement.NonEmpty -> {
                    // The id must be in the list. indexOfFirst returns -1 when it is not, and
                    // indexing with -1 throws.
                    val j = selectTypeFields.data.indexOfFirst {
                        it.id == vacancyRequestFieldId
                    }
                    val field = selectTypeFields.data[j]
                    val i = selectTypeFields.data.indexOfFirst {
                        it.id == vacancyRequestFieldId
                    }
                    selectTypeFields.data.set(
                        index = i,
                        element = field.let {
                            // Only values and variants change. Variants become an empty list, and
                            // every other property is copied from the old field.
                            VacancyRequestField(
                                id = it.id,
                                sortOrder = it.sortOrder,
                                title = it.title,
                                hint = it.hint,
                                isRequired = it.isRequired,
                                isEnabled = it.isEnabled,
                                values = value?.let(VacancyRequestFieldContent::SimpleString),
                                type = it.type,
                                subtype = it.subtype,
                                variants = persistentListOf(),
                                visibilityConditionField = it.visibilityConditionField,
                                visibilityConditionValue = it.visibilityConditionValue
                            )
                        }
                    )
                        .let {
                            // The updated list is wrapped through valid(), so the element is
                            // marked valid whatever value was stored.
                            selectTypeFields.valid(it)
                        }

                }

                is InputElement.Empty -> InputElement.empty()
            }
        )

        // Stores the picked file as the Image content of one image-type field. Variants are
        // cleared the same way as in inputSelectType.
        fun inputImageType(value: File, vacancyRequestFieldId: VacancyRequestFieldId) = copy(
            imageTypeFields = when (imageTypeFields) {
                is InputElement.NonEmpty -> {
                    // The id must be in the list. indexOfFirst returns -1 when it is not, and
                    // indexing with -1 throws.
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
                                values = VacancyRequestFieldContent.Image(value),
                                type = it.type,
                                subtype = it.subtype,
                                variants = persistentListOf(),
                                visibilityConditionField = it.visibilityConditionField,
                                visibilityConditionValue = it.visibilityConditionValue
                            )
                        }
                    )
                        .let {
                            // As in inputSelectType, the list is wrapped through valid() after the
                            // update.
                            imageTypeFields.valid(it)
                        }

                }

                is InputElement.Empty -> InputElement.empty()
            },
            gallery = GalleryState.Idle,
            pickedImage = none()
        )

        fun isRussianProfile() = user.isFromRussia

        // This toggles the flag instead of setting it, so two calls restore the previous state.
        fun checkOffer() = copy(isOfferAccepted = !isOfferAccepted)

        // Only the named field is marked focused. All other fields keep their current focus state.
        override fun focus(id: VacancyRequestFields): VacancyRequestState = when (id) {
            VacancyRequestFields.Name -> copy(personName = personName.markFocused())
            VacancyRequestFields.Surname -> copy(personSurname = personSurname.markFocused())
            VacancyRequestFields.Phone -> copy(phone = phone.markFocused())
            VacancyRequestFields.Vk -> copy(vk = vk.markFocused())
            VacancyRequestFields.Telegram -> copy(telegram = telegram.markFocused())
            VacancyRequestFields.Facebook -> copy(facebook = facebook.markFocused())
            VacancyRequestFields.Youtube -> copy(youtube = youtube.markFocused())
            VacancyRequestFields.Ok -> copy(ok = ok.markFocused())
            VacancyRequestFields.Instagram -> copy(instagram = instagram.markFocused())
            VacancyRequestFields.MotivationLetter -> copy(motivationLetter = motivationLetter.markFocused())
            VacancyRequestFields.PassportNumber -> copy(passportNumber = passportNumber.markFocused())
            VacancyRequestFields.PassportSeries -> copy(passportSeries = passportSeries.markFocused())
            VacancyRequestFields.PassportOrganizationName -> copy(passportOrganizationName = passportOrganizationName.markFocused())
            VacancyRequestFields.PassportOrganizationCode -> copy(passportOrganizationCode = passportOrganizationCode.markFocused())
            VacancyRequestFields.BirthPlace -> copy(birthPlace = birthPlace.markFocused())
            VacancyRequestFields.ForeignPassportNumber -> copy(foreignPassportNumber = foreignPassportNumber.markFocused())
            VacancyRequestFields.ForeignPassportBirthplace -> copy(foreignPassportBirthplace = foreignPassportBirthplace.markFocused())
            VacancyRequestFields.ForeignAddress -> copy(foreignAddress = foreignAddress.markFocused())
        }

        // The checks are joined with &&, so evaluation stops at the first failing check. The offer
        // must be accepted for the form to be valid.
        override fun isValid(): Boolean = isPersonNameValid() &&
                isSettlementValid() &&
                isActualAddressValid() &&
                isBirthValid() &&
                isGenderValid() &&
                isPhoneValid() &&
                isVolunteerOrganizationValid() &&
                isLanguagesValid() &&
                isTypeOfEmploymentValid() &&
                isEducationLevelValid() &&
                isEducationsValid() &&
                isJobsValid() &&
                isTShirtSizeValid() &&
                isVkValid() &&
                isTelegramValid() &&
                isFacebookValid() &&
                isOkValid() &&
                isYoutubeValid() &&
                isInstagramValid() &&
                isPassportValid() &&
                isContactPersonValid() &&
                isMotivationLetterValid() &&
                isDriverLicenseValid() &&
                isTextTypeFieldsListValid() &&
                isIntegerTypeFieldsListValid() &&
                isBooleanTypeFieldsListValid() &&
                isCheckboxesTypeFieldsListValid() &&
                isSelectTypeFieldsListValid() &&
                isImageTypeFieldsListValid() &&
                isRequirementsValid() &&
                isVacancyPeriodsValid() &&
                isOfferAccepted

        // Example: if the vacancy defines no periods (null), this check passes. If it defines any
        // periods, even an empty list, the applicant must pick at least one.
        fun isVacancyPeriodsValid(): Boolean {
            return if (vacancyRequest.periods == null) true
            else periods.isNotEmpty()
        }

        // Only a NonEmpty.Valid element can pass, and then only when every requirement is checked.
        // An empty list inside it passes, because all() is true for no items. Empty or invalid
        // elements always fail.
        fun isRequirementsValid(): Boolean {
            return when (val element = requirements) {
                is InputElement.NonEmpty.Valid -> element.data.all { it.isChecked }
                else -> false
            }
        }
    }
}
