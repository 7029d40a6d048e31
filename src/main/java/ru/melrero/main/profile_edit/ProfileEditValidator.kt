/*
 * Detects unsaved edits on the profile edit screen and validates its fields, using extension
 * functions on ProfileEditViewModel and String. hasAnyDataChanged compares each control and state
 * of the view model with the loaded User, turning nulls into empty strings so a blank field
 * matches a missing value. buildFormValidator registers input and picker controls with a form
 * validator tied to viewModelScope, and every input it registers calls one of the String
 * validators further down. Optional text validators let empty text pass and check only text that
 * is not empty, while name and surname reject empty text.
 */
package ru.melrero.main.profile_edit

import androidx.lifecycle.viewModelScope
import common.library.core.email.formatDefault
import common.library.core.phone_number.buildPhone
import dev.icerock.moko.resources.desc.strResDesc
import ru.melrero.R
import ru.melrero.core.input.PhoneNumberVisualTransformation
import ru.melrero.core.input.RussianPhoneNumberVisualTransformation
import ru.melrero.core.input.ValidateOnValueChanged
import ru.melrero.core.validation.EmailInputValidator
import ru.melrero.core.validation.PersonIdInputValidator
import ru.melrero.core.validation.PhoneNumberInternationalInputValidator
import ru.melrero.core.validation.SocialsValidation
import ru.melrero.domain.Language
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.foreignAddress
import ru.melrero.domain.profile.foreignPassportBirthplace
import ru.melrero.domain.profile.foreignPassportExpirationDate
import ru.melrero.domain.profile.foreignPassportIssueDate
import ru.melrero.domain.profile.foreignPassportNumber
import ru.melrero.domain.profile.socialsFacebook
import ru.melrero.domain.profile.socialsInstagram
import ru.melrero.domain.profile.socialsOk
import ru.melrero.domain.profile.socialsTelegram
import ru.melrero.domain.profile.socialsTiktok
import ru.melrero.domain.profile.socialsVk
import ru.melrero.domain.profile.socialsYoutube
import ru.welsavia.kmm_form_validation.options.VisualTransformation
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult
import ru.welsavia.kmm_form_validation.validation.form.FormValidator
import ru.welsavia.kmm_form_validation.validation.form.ValidateOnFocusLost
import ru.welsavia.kmm_form_validation.validation.form.formValidator

/**
 * Stateless holder; every function works only on its receiver, its parameters and, for the
 * extensions, the view model's current control values.
 */
internal object ProfileEditValidator {

    /**
     * Returns false when no user is loaded. Otherwise the chain of || comparisons stops at the
     * first difference and returns true.
     */
    fun ProfileEditViewModel.hasAnyDataChanged(): Boolean {
        val user = userState.value ?: return false

        // The filter for the current phone mode turns the raw input into text that buildPhone can
        // parse, so the comparison further down is phone against phone rather than raw input
        // against a stored value.
        val phoneTransformation: VisualTransformation = if (isInternationalPhone()) {
            PhoneNumberVisualTransformation
        } else {
            RussianPhoneNumberVisualTransformation
        }

        // Switching between international and Russian mode changes which filter runs, so the same
        // digits can produce a different phone value and be reported as a change.
        val phone = buildPhone(phoneTransformation.filter(phoneInputControl.value.value).text)

        // The optional string fields are compared with `?: ""`, so a null value on the user and an
        // empty field count as unchanged. SNILS input has its spaces replaced with hyphens before
        // the compare. A stored settlement counts for the settlement picker only when its
        // settlement part is not null; otherwise the picker is compared against null.
        return avatarState.value != user.avatar ||
            nameInputControl.value.value != user.name.name ||
            surnameInputControl.value.value != user.name.surname ||
            hasSecondNameChanged(user) ||
            withoutSecondNameState.value != user.name.withoutSecondName ||
            birthPickerControl.value.value != user.birthDate ||
            genderPickerControl.value.value != user.gender ||
            isRussianCitizenshipState.value != user.isRussiaCitizenship ||
            organizationState.value != user.organization ||
            typeOfEmploymentPickerControl.value.value != user.typeOfEmployment ||
            tShirtPickerControl.value.value != user.tShirtSize ||
            hasMedicalHistoryState.value != user.hasMedicalHistory ||
            hasDriverLicenceState.value != user.hasDriverLicence ||
            educationLevelPickerControl.value.value != user.educationLevel ||
            educationsState.value != user.educations ||
            languagesState.value != user.languages.map {
                // Stored languages are rebuilt as LanguagesState so both sides are lists of the
                // same element type. List equality depends on order, so reordering languages
                // counts as a change.
                LanguagesState(Language.restore(it.identity, it.title), it.level)
            } ||
            jobsState.value != user.jobs ||
            phone != user.phone ||
            contactsEmailInputControl.value.value != (user.email?.formatDefault() ?: "") ||
            countryPickerControl.value.value != user.settlement ||
            settlementPickerControl.value.value != user.settlement.takeIf { settlement ->
                settlement?.settlement != null
            } ||
            actualAddressPickerControl.value.value != user.actualAddress ||
            aboutInputControl.value.value != (user.about ?: "") ||
            socialsVkInputControl.value.value != (user.socialsVk ?: "") ||
            socialsOkInputControl.value.value != (user.socialsOk ?: "") ||
            socialsTelegramInputControl.value.value != (user.socialsTelegram ?: "") ||
            socialsFacebookInputControl.value.value != (user.socialsFacebook ?: "") ||
            socialsYoutubeInputControl.value.value != (user.socialsYoutube ?: "") ||
            socialsInstagramInputControl.value.value != (user.socialsInstagram ?: "") ||
            socialsTiktokInputControl.value.value != (user.socialsTiktok ?: "") ||
            additionalPersonIdInputControl.value.value != (user.personId?.asString() ?: "") ||
            additionalSnilsInputControl.value.value.replace(" ", "-") != (user.snils ?: "") ||
            additionalForeignPassportNumberInputControl.value.value != (user.foreignPassportNumber ?: "") ||
            foreignPassportIssueDateState.value != user.foreignPassportIssueDate ||
            foreignPassportExpirationDateState.value != user.foreignPassportExpirationDate ||
            additionalForeignPassportBirthplaceInputControl.value.value != (user.foreignPassportBirthplace ?: "") ||
            additionalForeignAddressInputControl.value.value != (user.foreignAddress ?: "")
    }

    /**
     * The validator is built in viewModelScope, so it lives as long as the view model does. Each
     * validation lambda runs against the control's current value when the validator triggers.
     */
    fun ProfileEditViewModel.buildFormValidator(): FormValidator = formValidator(viewModelScope) {
        // Validation runs both while the user types and when a field loses focus.
        features = listOf(ValidateOnValueChanged, ValidateOnFocusLost)

        // Name and surname are the only inputs registered without the false argument, and their
        // validators reject empty text.
        input(nameInputControl) {
            validation { value ->
                value.validateName()
            }
        }

        input(surnameInputControl) {
            validation { value ->
                value.validateSurname()
            }
        }

        // These pickers are registered with empty configuration blocks, so no validation rule is
        // given for them here.
        picker(birthPickerControl) {}

        picker(countryPickerControl) {}

        picker(settlementPickerControl) {}

        // Every input registered with false uses a validator that accepts empty text, except the
        // three foreign-passport fields, which depend on profile state.
        input(contactsEmailInputControl, false) {
            validation { value ->
                value.validateEmail()
            }
        }

        input(socialsVkInputControl, false) {
            validation { value ->
                value.validateVkLink()
            }
        }

        input(socialsOkInputControl, false) {
            validation { value ->
                value.validateOkLink()
            }
        }

        input(socialsTelegramInputControl, false) {
            validation { value ->
                value.validateTelegramLink()
            }
        }

        input(socialsFacebookInputControl, false) {
            validation { value ->
                value.validateFacebookLink()
            }
        }

        input(socialsYoutubeInputControl, false) {
            validation { value ->
                value.validateYoutubeLink()
            }
        }

        input(socialsInstagramInputControl, false) {
            validation { value ->
                value.validateInstagramLink()
            }
        }

        input(socialsTiktokInputControl, false) {
            validation { value ->
                value.validateTiktokLink()
            }
        }

        input(additionalSnilsInputControl, false) {
            validation { value ->
                value.validateSnils()
            }
        }

        input(additionalPersonIdInputControl, false) {
            validation { value ->
                value.validatePersonId()
            }
        }

        // isRussianProfile() and isForeignPassportDataEmpty() are read each time validation runs,
        // not once at build time. This lets the result follow later changes to citizenship or
        // passport data.
        input(additionalForeignPassportNumberInputControl, false) {
            validation { value ->
                value.validateForeignPassportNumber(
                    isRussianProfile = isRussianProfile(),
                    isForeignPassportDataEmpty = isForeignPassportDataEmpty()
                )
            }
        }

        input(additionalForeignPassportBirthplaceInputControl, false) {
            validation { value ->
                value.validateForeignPassportBirthplace(
                    isRussianProfile = isRussianProfile(),
                    isForeignPassportDataEmpty = isForeignPassportDataEmpty()
                )
            }
        }

        input(additionalForeignAddressInputControl, false) {
            validation { value ->
                value.validateForeignAddress(
                    isRussianProfile = isRussianProfile(),
                    isForeignPassportDataEmpty = isForeignPassportDataEmpty()
                )
            }
        }
    }

    /**
     * Empty text is valid. Anything else is handed to the international phone validator.
     */
    fun String.validatePhone(): ValidationResult = when (isEmpty()) {
        true -> ValidationResult.Valid
        false -> PhoneNumberInternationalInputValidator.validate(this)
    }

    /**
     * Empty text fails with the shared field_empty message. Text made only of spaces is not empty
     * and passes.
     */
    fun String.validateName(): ValidationResult =
        if (isEmpty()) {
            ValidationResult.Invalid(R.string.field_empty.strResDesc())
        } else {
            ValidationResult.Valid
        }

    fun String.validateSurname(): ValidationResult =
        if (isEmpty()) {
            ValidationResult.Invalid(R.string.field_empty.strResDesc())
        } else {
            ValidationResult.Valid
        }

    /**
     * Email is optional. Only text that is not empty goes to EmailInputValidator.
     */
    fun String.validateEmail(): ValidationResult = when (isEmpty()) {
        true -> ValidationResult.Valid
        false -> EmailInputValidator.validate(this)
    }

    /**
     * The seven social-link validators follow one pattern: empty passes, otherwise the matching
     * SocialsValidation check decides, and a failure carries a message specific to that network.
     */
    fun String.validateVkLink(): ValidationResult =
        when {
            isEmpty() -> ValidationResult.Valid
            SocialsValidation.isValidVkUrl(this) -> ValidationResult.Valid
            else -> ValidationResult.Invalid(R.string.profile_edit_socials_vk_not_valid.strResDesc())
        }

    fun String.validateOkLink(): ValidationResult =
        when {
            isEmpty() -> ValidationResult.Valid
            SocialsValidation.isValidOkUrl(this) -> ValidationResult.Valid
            else -> ValidationResult.Invalid(R.string.profile_edit_socials_ok_not_valid.strResDesc())
        }

    fun String.validateTelegramLink(): ValidationResult =
        when {
            isEmpty() -> ValidationResult.Valid
            SocialsValidation.isValidTelegramUrl(this) -> ValidationResult.Valid
            else -> ValidationResult.Invalid(R.string.profile_edit_socials_telegram_not_valid.strResDesc())
        }

    fun String.validateFacebookLink(): ValidationResult =
        when {
            isEmpty() -> ValidationResult.Valid
            SocialsValidation.isValidFacebookUrl(this) -> ValidationResult.Valid
            else -> ValidationResult.Invalid(R.string.profile_edit_socials_facebook_not_valid.strResDesc())
        }

    fun String.validateInstagramLink(): ValidationResult =
        when {
            isEmpty() -> ValidationResult.Valid
            SocialsValidation.isValidInstagramUrl(this) -> ValidationResult.Valid
            else -> ValidationResult.Invalid(R.string.profile_edit_socials_instagram_not_valid.strResDesc())
        }

    fun String.validateYoutubeLink(): ValidationResult =
        when {
            isEmpty() -> ValidationResult.Valid
            SocialsValidation.isValidYoutubeUrl(this) -> ValidationResult.Valid
            else -> ValidationResult.Invalid(R.string.profile_edit_socials_youtube_not_valid.strResDesc())
        }

    fun String.validateTiktokLink(): ValidationResult =
        when {
            isEmpty() -> ValidationResult.Valid
            SocialsValidation.isValidTikTokUrl(this) -> ValidationResult.Valid
            else -> ValidationResult.Invalid(R.string.profile_edit_socials_tiktok_not_valid.strResDesc())
        }

    /**
     * Only the length is checked. 0 or 14 characters pass and anything else fails. For example,
     * "123-456-789 01" (14 characters) passes, "12345678901" (11) fails, and 14 letters would also
     * pass.
     */
    fun String.validateSnils(): ValidationResult =
        when {
            length == 0 -> ValidationResult.Valid
            length == 14 -> ValidationResult.Valid
            else -> ValidationResult.Invalid(R.string.field_snils_not_valid.strResDesc())
        }

    /**
     * Empty passes. Non-empty text is handed to PersonIdInputValidator.
     */
    fun String.validatePersonId(): ValidationResult =
        when {
            isEmpty() -> ValidationResult.Valid
            else -> PersonIdInputValidator.validate(this)
        }

    /**
     * Fails only when all three conditions hold: the profile is not Russian, the foreign passport
     * data is reported as not empty, and this field is empty. For example, a non-Russian profile
     * with an issue date set but no number fails. A Russian profile always passes.
     */
    fun String.validateForeignPassportNumber(
        isRussianProfile: Boolean,
        isForeignPassportDataEmpty: Boolean
    ): ValidationResult =
        when {
            !isRussianProfile && !isForeignPassportDataEmpty && isEmpty() -> ValidationResult.Invalid(
                R.string.field_passport_empty.strResDesc()
            )
            else -> ValidationResult.Valid
        }

    /**
     * Uses the same three-way condition as the passport number, with the birthplace-specific
     * message.
     */
    fun String.validateForeignPassportBirthplace(
        isRussianProfile: Boolean,
        isForeignPassportDataEmpty: Boolean
    ): ValidationResult =
        when {
            !isRussianProfile && !isForeignPassportDataEmpty && isEmpty() -> ValidationResult.Invalid(
                R.string.field_passport_details_birth_place_empty.strResDesc()
            )
            else -> ValidationResult.Valid
        }

    /**
     * Uses the same three-way condition again, but reports the field_actual_address_empty message.
     */
    fun String.validateForeignAddress(
        isRussianProfile: Boolean,
        isForeignPassportDataEmpty: Boolean
    ): ValidationResult =
        when {
            !isRussianProfile && !isForeignPassportDataEmpty && isEmpty() -> ValidationResult.Invalid(
                R.string.field_actual_address_empty.strResDesc()
            )
            else -> ValidationResult.Valid
        }

    /**
     * A different second name counts only while the "without second name" toggle is off, so text
     * left in the hidden field is ignored. For example, a stored null, typed "Ivanovich" and the
     * toggle on gives false. The toggle itself is compared separately in hasAnyDataChanged.
     */
    private fun ProfileEditViewModel.hasSecondNameChanged(user: User): Boolean {
        return secondNameInputControl.value.value != (user.name.secondName ?: "") && !withoutSecondNameState.value
    }
}
