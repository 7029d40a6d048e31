/*
 * Backs the profile edit screen. setUser copies a loaded User into text controls, picker controls
 * and state flows. The screen then changes those through the input, toggle and list methods, and
 * onEditProfileClick validates the form and sends a save request. The User kept in userState is
 * the baseline: buildSaveUserRequest compares each edited value against it and wraps the result as
 * an InputChange of None, Removed or Changed, so unchanged fields go out as None. Navigation and
 * messages leave as UiEffect values on a shared flow, and picked results come back through the
 * matching input methods, with list rows addressed by position.
 */
package ru.melrero.main.profile_edit

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Option
import arrow.core.toOption
import common.library.android.input.InputChange
import common.library.android.string.RString
import common.library.core.email.buildEmail
import common.library.core.email.formatDefault
import common.library.core.logging.Logger
import common.library.core.orTrue
import common.library.core.personId.buildPersonId
import common.library.core.phone_number.buildPhone
import common.library.core.phone_number.formatE164
import common.library.core.string.nullIfEmpty
import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import java.time.ZonedDateTime
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.melrero.address_selector.Country
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.profile.ProfileApi
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.api.profile.dto.SaveUserRequest
import ru.melrero.api.settings.Settings
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.input.PhoneNumberVisualTransformation
import ru.melrero.core.input.RussianPhoneNumberVisualTransformation
import ru.melrero.core.validation.SocialsValidation
import ru.melrero.domain.Education
import ru.melrero.domain.EducationLevel
import ru.melrero.domain.File
import ru.melrero.domain.Job
import ru.melrero.domain.LanguageLevel
import ru.melrero.domain.Passport
import ru.melrero.domain.TypeOfEmployment
import ru.melrero.domain.UserId
import ru.melrero.domain.common.Location
import ru.melrero.domain.profile.Language
import ru.melrero.domain.profile.Organization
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
import ru.melrero.main.profile_edit.passport.PassportEditRequest
import ru.welsavia.kmm_form_validation.control.InputControl
import ru.welsavia.kmm_form_validation.control.PickerControl
import ru.welsavia.kmm_form_validation.options.ImeAction
import ru.welsavia.kmm_form_validation.options.KeyboardCapitalization
import ru.welsavia.kmm_form_validation.options.KeyboardOptions
import ru.welsavia.kmm_form_validation.options.TextTransformation
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult

/**
 * settings is public, and a successful save sets its profile-updated flag. displayFormat is used
 * only to render the birth date picker text.
 */
internal class ProfileEditViewModel(
    private val profileRepository: ProfileRepository,
    private val logger: Logger,
    private val displayFormat: DisplayFormat,
    val settings: Settings,
) : ViewModel() {

    /**
     * Created with no replay and no buffer, so emit suspends until current collectors take the
     * effect, and an effect emitted while nothing collects is lost. Callers emit from launched
     * coroutines so that they do not wait themselves.
     */
    internal val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow = uiEffects.asSharedFlow()

    /**
     * Null until setUser runs. It holds the profile as loaded, edits never change it, and every
     * diff in buildSaveUserRequest compares against it.
     */
    private val _userState = MutableStateFlow<User?>(null)
    val userState = _userState.asStateFlow()

    private val _isInProgressState = MutableStateFlow(false)
    val isInProgressState = _isInProgressState.asStateFlow()

    /**
     * One row per language entry. A row may have a null language or level while it is being filled
     * in, and the screen addresses rows by list index.
     */
    private val _languagesState = MutableStateFlow<List<LanguagesState>>(listOf())
    val languagesState = _languagesState.asStateFlow()

    private val _educationsState = MutableStateFlow<List<Education>>(listOf())
    val educationsState = _educationsState.asStateFlow()

    private val _jobsState = MutableStateFlow<List<Job>>(listOf())
    val jobsState = _jobsState.asStateFlow()

    private val _organizationState = MutableStateFlow<Organization?>(null)
    val organizationState = _organizationState.asStateFlow()

    private val _passportState = MutableStateFlow<Passport?>(null)
    val passportState = _passportState.asStateFlow()

    /**
     * Only inputAvatar writes this. setUser does not.
     */
    private val _avatarState = MutableStateFlow<File?>(null)
    val avatarState = _avatarState.asStateFlow()

    private val _locationState = MutableStateFlow<Location?>(null)
    val locationState = _locationState.asStateFlow()

    private val _withoutSecondNameState = MutableStateFlow(false)
    val withoutSecondNameState = _withoutSecondNameState.asStateFlow()

    /**
     * Null means the profile gave no value. The check toggles map null to null, so this flag and
     * the two below cannot be switched until setUser supplies true or false.
     */
    private val _isRussianCitizenshipState = MutableStateFlow<Boolean?>(null)
    val isRussianCitizenshipState = _isRussianCitizenshipState.asStateFlow()

    private val _hasMedicalHistoryState = MutableStateFlow<Boolean?>(null)
    val hasMedicalHistoryState = _hasMedicalHistoryState.asStateFlow()

    private val _hasDriverLicenceState = MutableStateFlow<Boolean?>(null)
    val hasDriverLicenceState = _hasDriverLicenceState.asStateFlow()

    /**
     * The foreign passport dates live in state flows rather than controls.
     * isForeignPassportDataEmpty and buildSaveUserRequest read them directly.
     */
    private val _foreignPassportIssueDateState = MutableStateFlow<ZonedDateTime?>(null)
    val foreignPassportIssueDateState = _foreignPassportIssueDateState.asStateFlow()

    private val _foreignPassportExpirationDateState = MutableStateFlow<ZonedDateTime?>(null)
    val foreignPassportExpirationDateState = _foreignPassportExpirationDateState.asStateFlow()

    /**
     * Each section flag starts expanded and is flipped by its own change method, independently of
     * the others.
     */
    private val _isInfoExpandedState = MutableStateFlow(true)
    val isInfoExpandedState = _isInfoExpandedState.asStateFlow()

    private val _isLanguagesExpandedState = MutableStateFlow(true)
    val isLanguagesExpandedState = _isLanguagesExpandedState.asStateFlow()

    private val _isEducationsExpandedState = MutableStateFlow(true)
    val isEducationsExpandedState = _isEducationsExpandedState.asStateFlow()

    private val _isJobsExpandedState = MutableStateFlow(true)
    val isJobsExpandedState = _isJobsExpandedState.asStateFlow()

    private val _isContactsExpandedState = MutableStateFlow(true)
    val isContactsExpandedState = _isContactsExpandedState.asStateFlow()

    private val _isSocialsExpandedState = MutableStateFlow(true)
    val isSocialsExpandedState = _isSocialsExpandedState.asStateFlow()

    private val _isAboutExpandedState = MutableStateFlow(true)
    val isAboutExpandedState = _isAboutExpandedState.asStateFlow()

    private val _isAdditionalExpandedState = MutableStateFlow(true)
    val isAdditionalExpandedState = _isAdditionalExpandedState.asStateFlow()

    val nameInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val surnameInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val secondNameInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    /**
     * The transformation keeps digits only; for example, typed text "+7 (900)" becomes "7900". The
     * phone format is applied later, at save.
     */
    val phoneInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
        textTransformation = TextTransformation { text -> text.filter { it.isDigit() } },
    )

    val contactsEmailInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val socialsVkInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val socialsOkInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val socialsTelegramInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val socialsFacebookInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val socialsInstagramInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )

    val socialsYoutubeInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )

    val socialsTiktokInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val aboutInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val additionalPersonIdInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val additionalSnilsInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val additionalForeignPassportNumberInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val additionalForeignPassportBirthplaceInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )
    val additionalForeignAddressInputControl: InputControl = InputControl(
        viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Done,
        ),
    )

    /**
     * Each picker holds a typed value, and its lambda turns that value into display text. A null
     * value yields no text.
     */
    val genderPickerControl: PickerControl<String?> =
        PickerControl(viewModelScope, null) { it?.desc() }
    /**
     * Dates are shown through the date formatter supplied by displayFormat.
     */
    val birthPickerControl: PickerControl<ZonedDateTime?> =
        PickerControl(viewModelScope, null) {
            it?.let {
                displayFormat.dateZonedFormatter().format(it).desc()
            }
        }
    val typeOfEmploymentPickerControl: PickerControl<TypeOfEmployment?> =
        PickerControl(viewModelScope, null) { it?.title?.desc() }
    val tShirtPickerControl: PickerControl<String?> =
        PickerControl(viewModelScope, null) { it?.desc() }
    /**
     * Uses Option with None as the empty value instead of null. The chosen organization is also
     * mirrored in _organizationState, and the save diff reads that flow, not this picker.
     */
    val organizationPickerControl: PickerControl<Option<Organization>> =
        PickerControl(viewModelScope, None) { it?.orNull()?.name?.desc() }

    val educationLevelPickerControl: PickerControl<EducationLevel?> =
        PickerControl(viewModelScope, null) { it?.title?.desc() }
    /**
     * Holds a whole Location but shows only its country. isRussianProfile reads this picker, so it
     * also drives the phone format used at save.
     */
    val countryPickerControl: PickerControl<Location?> =
        PickerControl(viewModelScope, null) { it?.country?.desc() }
    /**
     * The settlement and address pickers both show the settlement field of their Location.
     */
    val settlementPickerControl: PickerControl<Location?> =
        PickerControl(viewModelScope, null) { it?.settlement?.desc() }
    val actualAddressPickerControl: PickerControl<Location?> =
        PickerControl(viewModelScope, null) { it?.settlement?.desc() }

    /**
     * Built once inside the ProfileEditValidator scope. Every save click runs validate on it.
     */
    private val formValidator = with(ProfileEditValidator) { buildFormValidator() }

    fun isRussianProfile(): Boolean = countryPickerControl.value.value?.isRussia.orTrue()

    /**
     * When no country is selected, this returns false, so the domestic phone format is used.
     */
    fun isInternationalPhone(): Boolean = !isRussianProfile()

    /**
     * True only when all five foreign passport inputs are blank: the three text fields hold empty
     * strings and both dates are null.
     */
    fun isForeignPassportDataEmpty(): Boolean {
        return additionalForeignPassportNumberInputControl.value.value.isEmpty() &&
                _foreignPassportIssueDateState.value == null &&
                _foreignPassportExpirationDateState.value == null &&
                additionalForeignPassportBirthplaceInputControl.value.value.isEmpty() &&
                additionalForeignAddressInputControl.value.value.isEmpty()
    }

    /**
     * Only non-null fields are written. A field missing from this user therefore keeps whatever
     * the control already held, rather than being cleared.
     */
    fun setUser(user: User) {
        user.name.name?.let { nameInputControl.onValueChange(it) }
        user.name.surname?.let { surnameInputControl.onValueChange(it) }
        user.name.secondName?.let { secondNameInputControl.onValueChange(it) }
        user.email?.let { contactsEmailInputControl.onValueChange(it.formatDefault()) }
        user.phone?.let { phoneInputControl.onValueChange(it.formatE164()) }
        user.socialsVk?.let { socialsVkInputControl.onValueChange(it) }
        user.socialsOk?.let { socialsOkInputControl.onValueChange(it) }
        user.socialsTelegram?.let { socialsTelegramInputControl.onValueChange(it) }
        user.socialsFacebook?.let { socialsFacebookInputControl.onValueChange(it) }
        user.socialsInstagram?.let { socialsInstagramInputControl.onValueChange(it) }
        user.socialsYoutube?.let { socialsYoutubeInputControl.onValueChange(it) }
        user.socialsTiktok?.let { socialsTiktokInputControl.onValueChange(it) }
        user.about?.let { aboutInputControl.onValueChange(it) }
        // An empty SNILS is turned to null first, so an empty value is not written either.
        user.snils.nullIfEmpty()?.let { additionalSnilsInputControl.onValueChange(it) }
        user.personId?.let { additionalPersonIdInputControl.onValueChange(it.asString()) }
        user.foreignPassportNumber?.let { additionalForeignPassportNumberInputControl.onValueChange(it) }
        user.foreignPassportBirthplace?.let { additionalForeignPassportBirthplaceInputControl.onValueChange(it) }
        user.foreignAddress?.let { additionalForeignAddressInputControl.onValueChange(it) }
        user.gender?.let { genderPickerControl.onValueChange(it) }
        user.birthDate?.let { birthPickerControl.onValueChange(it) }
        user.typeOfEmployment?.let { typeOfEmploymentPickerControl.onValueChange(it) }
        user.tShirtSize?.let { tShirtPickerControl.onValueChange(it) }
        // Organization is always written: a null organization becomes None and clears the picker.
        organizationPickerControl.onValueChange(user.organization.toOption())
        user.educationLevel?.let { educationLevelPickerControl.onValueChange(it) }
        // The country picker gets the whole settlement Location. The settlement picker gets it
        // only when its settlement name is present.
        user.settlement?.let { countryPickerControl.onValueChange(it) }
        user.settlement?.takeIf { it.settlement != null }?.let { settlementPickerControl.onValueChange(it) }
        user.actualAddress?.let { actualAddressPickerControl.onValueChange(it) }
        _withoutSecondNameState.value = user.name.withoutSecondName.orTrue()
        _isRussianCitizenshipState.update { user.isRussiaCitizenship }
        _hasMedicalHistoryState.update { user.hasMedicalHistory }
        _hasDriverLicenceState.update { user.hasDriverLicence }
        // This snapshot is the baseline for every diff at save time.
        _userState.update { user }
        _organizationState.update { user.organization }
        // Rows are built the same way buildSaveUserRequest builds originalLanguages, so an
        // untouched list is compared against rows made identically.
        _languagesState.update {
            user.languages.map {
                LanguagesState(
                    language = ru.melrero.domain.Language.restore(it.identity, it.title),
                    level = it.level,
                )
            }
        }
        _educationsState.update {
            user.educations
        }
        _jobsState.update { user.jobs }
        _passportState.update { user.passport }
        _isInfoExpandedState.value = true
        _isEducationsExpandedState.value = true
        _isJobsExpandedState.value = true
        _isContactsExpandedState.value = true
        _isSocialsExpandedState.value = true
        _isAboutExpandedState.value = true
        _foreignPassportIssueDateState.value = user.foreignPassportIssueDate
        _foreignPassportExpirationDateState.value = user.foreignPassportExpirationDate
    }

    /**
     * Runs under safeLaunch. onError logs a warning and emits SaveUserFailed with no message, and
     * onFinally clears the progress flag whatever the outcome.
     */
    fun onEditProfileClick() = viewModelScope.safeLaunch(
        onError = {
            logger.warning { "Failed to save user" }
            viewModelScope.launch {
                uiEffects.emit(UiEffect.SaveUserFailed(null))
            }
        },
        onFinally = {
            _isInProgressState.value = false
        },
    ) {
        // The save is refused both when any control is invalid and when ProfileEditValidator
        // reports no changed data. If nothing changed and every control is valid, no control is
        // focused, no message is shown, and the method returns quietly.
        val validationResult = formValidator.validate()
        if (!with(ProfileEditValidator) { hasAnyDataChanged() } || validationResult.isInvalid) {
            // controlResults pairs each control with its result. The first invalid pair in
            // iteration order receives focus.
            validationResult
                .controlResults
                .toList()
                .firstOrNull { it.second is ValidationResult.Invalid }
                ?.let { inputControl ->
                    inputControl.first.requestFocus()
                    // Focus is requested once directly and again from a new coroutine, which runs
                    // only after the current code yields.
                    viewModelScope.launch {
                        inputControl.first.requestFocus()
                    }
                }

            // Only the first invalid result's message is shown. An invalid result without a
            // message shows nothing.
            validationResult
                .controlResults
                .values
                .toList()
                .filterIsInstance<ValidationResult.Invalid>()
                .firstOrNull()
                ?.let { invalidResult ->
                    viewModelScope.launch {
                        invalidResult.errorMessage?.let { uiEffects.emit(UiEffect.ShowMessage(it)) }
                    }
                }

            return@safeLaunch
        }
        // Throws when setUser has not run. The throw happens before the progress flag is set.
        val user = userState.value ?: error("User is null")
        _isInProgressState.value = true
        // saveUser suspends. The profile-updated flag and SaveUserCompleted follow only if it
        // returns without throwing.
        profileRepository.saveUser(buildSaveUserRequest(user))
        settings.flags.setProfileUpdated(true)
        viewModelScope.launch { uiEffects.emit(UiEffect.SaveUserCompleted) }
    }

    /**
     * Emits nothing when no user is loaded.
     */
    fun onChangeEmailClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToChangeEmail(_userState.value?.id ?: return@launch))
    }

    fun onAddLanguageClick() {
        _languagesState.update { state ->
            state.toMutableList().apply {
                // Appends an empty row with no language and no level. Incomplete rows are dropped
                // from the save request.
                add(LanguagesState())
            }
        }
    }

    /**
     * position must be a valid index. Otherwise removeAt throws out of update, and the list keeps
     * its old value.
     */
    fun onRemoveLanguageClick(position: Int) {
        _languagesState.update { state ->
            state.toMutableList().apply {
                removeAt(position)
            }
        }
    }

    fun onSelectLanguageClick(position: Int) = viewModelScope.launch {
        // Hidden languages are every chosen language except the one at position; minus removes
        // only the first equal element. Example: rows [English, null, French] at position 0 give
        // hidden [French]. At position 1, checked is null, the null is removed, and hidden is
        // [English, French].
        val checkedLanguage = languagesState.value[position].language
        val hiddenLanguages = languagesState.value
            .map { it.language }
            .minus(checkedLanguage)
            .filterNotNull()
            .toPersistentList()
        uiEffects.emit(
            UiEffect.NavigateToSelectLanguage(
                position = position,
                checkedLanguage = checkedLanguage,
                hiddenLanguages = hiddenLanguages,
            ),
        )
    }

    /**
     * Passes the row's current level so the level screen can mark it. The position is handed back
     * through inputLanguageLevel.
     */
    fun onSelectLanguageLevelClick(position: Int) = viewModelScope.launch {
        uiEffects.emit(
            UiEffect.NavigateToSelectLanguageLevel(
                position = position,
                languageLevel = _languagesState.value[position].level,
            ),
        )
    }

    /**
     * Each select method below passes the picker's current value, which may be null, so the next
     * screen can preselect it.
     */
    fun onSelectGenderClick() = viewModelScope.launch {
        uiEffects.emit(
            UiEffect.NavigateToSelectGender(gender = genderPickerControl.value.value),
        )
    }

    fun onSelectOrganizationClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToSelectOrganization)
    }

    fun onSelectTypeOfEmploymentClick() = viewModelScope.launch {
        uiEffects.emit(
            UiEffect.NavigateToSelectTypeOfEmployment(typeOfEmployment = typeOfEmploymentPickerControl.value.value),
        )
    }

    fun onSelectTShirtSizeClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToSelectTShirtSize(tShirtSize = tShirtPickerControl.value.value))
    }

    fun onSelectEducationLevelClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToSelectEducationLevel(educationLevel = educationLevelPickerControl.value.value))
    }

    fun onSelectCountryClick() = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToSelectCountry)
    }

    /**
     * The country comes from the caller, not from countryPickerControl.
     */
    fun onSelectSettlementClick(country: Country?) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToSelectSettlement(country))
    }

    fun onSelectAddressClick(country: Country?) = viewModelScope.launch {
        uiEffects.emit(UiEffect.NavigateToSelectAddress(country))
    }

    /**
     * Emits only when both a user and a passport are held. The request carries the stored actual
     * address from the user, not the address picker's edited value, along with the user's
     * isEsiaVerified value and the caller's requestKey.
     */
    fun onEditPassportClick(requestKey: String) = viewModelScope.launch {
        val user = _userState.value ?: return@launch
        val passport = passportState.value ?: return@launch
        uiEffects.emit(
            UiEffect.NavigateToEditPassport(
                PassportEditRequest(
                    user.id,
                    passport,
                    user.actualAddress,
                    user.isEsiaVerified,
                    requestKey,
                ),
            ),
        )
    }

    /**
     * Adds an entry built by Education.restore with no arguments. At save, entries whose four
     * fields are all null are dropped.
     */
    fun onAddEducationClick() {
        _educationsState.update { state ->
            state.toMutableList().apply {
                add(Education.restore())
            }
        }
    }

    fun onRemoveEducationClick(position: Int) {
        _educationsState.update { state ->
            state.toMutableList().apply {
                removeAt(position)
            }
        }
    }

    /**
     * Adds an entry built by Job.restore with no arguments. At save, entries whose organization
     * and post are both null are dropped.
     */
    fun onAddJobClick() {
        _jobsState.update { state ->
            state.toMutableList().apply {
                add(Job.restore())
            }
        }
    }

    fun onRemoveJobClick(position: Int) {
        _jobsState.update { state ->
            state.toMutableList().apply {
                removeAt(position)
            }
        }
    }

    /**
     * While this flag is set, the save sends a null second name, whatever the second name field
     * holds.
     */
    fun checkWithoutSecondName() {
        _withoutSecondNameState.update { !it }
    }

    /**
     * A null value stays null. Only a known true or false is flipped.
     */
    fun checkRussianCitizenShip() {
        _isRussianCitizenshipState.update { it?.not() }
    }

    fun checkMedicalHistory() {
        _hasMedicalHistoryState.update { it?.not() }
    }

    fun checkDriverLicence() {
        _hasDriverLicenceState.update { it?.not() }
    }

    /**
     * Each section toggle flips one flag and touches no other state.
     */
    fun changeInfoExpanding() {
        _isInfoExpandedState.update { !it }
    }

    fun changeLanguagesExpanding() {
        _isLanguagesExpandedState.update { !it }
    }

    fun changeEducationsExpanding() {
        _isEducationsExpandedState.update { !it }
    }

    fun changeJobsExpanding() {
        _isJobsExpandedState.update { !it }
    }

    fun changeContactsExpanding() {
        _isContactsExpandedState.update { !it }
    }

    fun changeSocialsExpanding() {
        _isSocialsExpandedState.update { !it }
    }

    fun changeAboutExpanding() {
        _isAboutExpandedState.update { !it }
    }

    fun changeAdditionalExpanding() {
        _isAdditionalExpandedState.update { !it }
    }

    /**
     * The two date setters take non-null values only; inputCountry is what clears them.
     */
    fun inputForeignPassportIssueDate(value: ZonedDateTime) {
        _foreignPassportIssueDateState.update { value }
    }

    fun inputForeignPassportExpirationDate(value: ZonedDateTime) {
        _foreignPassportExpirationDateState.update { value }
    }

    fun inputGender(value: String?) {
        genderPickerControl.onValueChange(value)
    }

    fun inputBirth(value: ZonedDateTime) {
        birthPickerControl.onValueChange(value)
    }

    fun inputTypeOfEmployment(value: TypeOfEmployment?) {
        typeOfEmploymentPickerControl.onValueChange(value)
    }

    fun inputTShirtSize(value: String?) {
        tShirtPickerControl.onValueChange(value)
    }

    /**
     * Writes both the state flow and the picker, so the shown name and the saved organization stay
     * in step. Null clears both.
     */
    fun inputOrganization(value: Organization?) {
        _organizationState.value = value
        organizationPickerControl.onValueChange(value.toOption())
    }

    /**
     * Replaces the row at position and keeps its level. The row must already exist.
     */
    fun inputLanguage(position: Int, value: ru.melrero.domain.Language?) {
        _languagesState.update { state ->
            state.toMutableList().apply {
                this[position] = LanguagesState(language = value, level = this[position].level)
            }
        }
    }

    /**
     * Replaces the row at position and keeps its language.
     */
    fun inputLanguageLevel(position: Int, value: LanguageLevel?) {
        _languagesState.update { state ->
            state.toMutableList().apply {
                this[position] = LanguagesState(language = this[position].language, level = value)
            }
        }
    }

    fun inputEducationLevel(value: EducationLevel?) {
        educationLevelPickerControl.onValueChange(value)
    }

    /**
     * Each education setter rebuilds the entry through Education.restore and copies the other
     * three fields from the current row, so each call changes only one field.
     */
    fun inputEducationInstitution(position: Int, value: String) {
        _educationsState.update { state ->
            state.toMutableList().apply {
                this[position] = Education.restore(
                    institution = value,
                    speciality = this[position].speciality,
                    fromYear = this[position].fromYear,
                    toYear = this[position].toYear,
                )
            }
        }
    }

    fun inputEducationSpeciality(position: Int, value: String) {
        _educationsState.update { state ->
            state.toMutableList().apply {
                this[position] = Education.restore(
                    institution = this[position].institution,
                    speciality = value,
                    fromYear = this[position].fromYear,
                    toYear = this[position].toYear,
                )
            }
        }
    }

    /**
     * Empty text clears the year. Any other text must parse as an Int, or toInt throws
     * NumberFormatException out of update and the list stays unchanged. Example: "2015" gives
     * 2015, and "" gives null.
     */
    fun inputEducationFromYear(position: Int, value: String) {
        _educationsState.update { state ->
            state.toMutableList().apply {
                this[position] = Education.restore(
                    institution = this[position].institution,
                    speciality = this[position].speciality,
                    fromYear = if (value.isEmpty()) null else value.toInt(),
                    toYear = this[position].toYear,
                )
            }
        }
    }

    fun inputEducationToYear(position: Int, value: String) {
        _educationsState.update { state ->
            state.toMutableList().apply {
                this[position] = Education.restore(
                    institution = this[position].institution,
                    speciality = this[position].speciality,
                    fromYear = this[position].fromYear,
                    toYear = if (value.isEmpty()) null else value.toInt(),
                )
            }
        }
    }

    /**
     * Rebuilds the job through Job.restore, keeping the current post. inputJobPost below mirrors
     * this and keeps the organization.
     */
    fun inputJobOrganization(position: Int, value: String) {
        _jobsState.update { state ->
            state.toMutableList().apply {
                this[position] = Job.restore(
                    organization = value,
                    post = this[position].post,
                )
            }
        }
    }

    fun inputJobPost(position: Int, value: String) {
        _jobsState.update { state ->
            state.toMutableList().apply {
                this[position] = Job.restore(
                    organization = this[position].organization,
                    post = value,
                )
            }
        }
    }

    fun inputCountry(value: Location) {
        // The new side is judged by the country name text, while the old side comes from
        // isRussianProfile. The old value must therefore be read before the picker changes.
        val newIsRussia = value.country == "Россия"
        val oldIsRussia = isRussianProfile()
        countryPickerControl.onValueChange(value)
        // The settlement and address are always cleared, since they were chosen under the previous
        // country.
        settlementPickerControl.onValueChange(null)
        actualAddressPickerControl.onValueChange(null)
        // Only a switch across the Russia boundary drops the passport and the foreign passport
        // number, dates and birthplace. For example, moving from one foreign country to another
        // keeps them, while moving from Russia to a foreign country clears them.
        if (newIsRussia != oldIsRussia) {
            _passportState.value = null
            _foreignPassportIssueDateState.value = null
            _foreignPassportExpirationDateState.value = null
            additionalForeignPassportNumberInputControl.onValueChange("")
            additionalForeignPassportBirthplaceInputControl.onValueChange("")
        }
    }

    fun inputSettlement(value: Location) {
        settlementPickerControl.onValueChange(value)
    }

    fun inputAddress(value: Location) {
        actualAddressPickerControl.onValueChange(value)
    }

    /**
     * Null clears the held passport. The save then sends null unless a complete foreign passport
     * is entered.
     */
    fun inputPassport(value: Passport?) {
        _passportState.value = value
    }

    fun inputAvatar(value: File) {
        _avatarState.value = value
    }

    /**
     * Clears focus on every input control. The picker controls are not touched.
     */
    fun resetInputFocus() {
        nameInputControl.onFocusChange(false)
        surnameInputControl.onFocusChange(false)
        secondNameInputControl.onFocusChange(false)
        phoneInputControl.onFocusChange(false)
        contactsEmailInputControl.onFocusChange(false)
        socialsVkInputControl.onFocusChange(false)
        socialsOkInputControl.onFocusChange(false)
        socialsTelegramInputControl.onFocusChange(false)
        socialsFacebookInputControl.onFocusChange(false)
        socialsInstagramInputControl.onFocusChange(false)
        socialsYoutubeInputControl.onFocusChange(false)
        socialsTiktokInputControl.onFocusChange(false)
        aboutInputControl.onFocusChange(false)
        additionalPersonIdInputControl.onFocusChange(false)
        additionalSnilsInputControl.onFocusChange(false)
        additionalForeignPassportNumberInputControl.onFocusChange(false)
        additionalForeignPassportBirthplaceInputControl.onFocusChange(false)
        additionalForeignAddressInputControl.onFocusChange(false)
    }

    /**
     * Builds the request body from the current form. Most fields are diffed against the loaded
     * user, a few are sent as they stand, and values that the API carries by identity are mapped
     * to their identity.
     */
    private fun buildSaveUserRequest(user: User): SaveUserRequest {
        // A changed avatar is sent as its identity rather than as the whole File.
        val avatar = when (val change = avatarState.getDataChange(user.avatar)) {
            InputChange.None -> InputChange.None
            InputChange.Removed -> InputChange.Removed
            is InputChange.Changed -> InputChange.Changed(change.value!!.identity)
        }
        // The name block is not diffed. It is always sent from the current text.
        val fio = ProfileApi.UserSaveBody.Fio(
            nameInputControl.value.value,
            surnameInputControl.value.value,
            if (withoutSecondNameState.value) null else secondNameInputControl.value.value,
            withoutSecondNameState.value,
        )
        val gender = genderPickerControl.getDataChange(user.gender)
        val birthDate = birthPickerControl.getDataChange(user.birthDate)
        // A changed education level is sent as its identity. typeOfEmployment below follows the
        // same pattern.
        val educationLevel = when (val change = educationLevelPickerControl.getDataChange(user.educationLevel)) {
            InputChange.None -> InputChange.None
            InputChange.Removed -> InputChange.Removed
            is InputChange.Changed -> InputChange.Changed(change.value!!.identity)
        }
        // A changed list drops entries whose institution, speciality, fromYear and toYear are all
        // null before sending.
        val educations = when (val change = educationsState.getDataChange(user.educations)) {
            InputChange.None -> InputChange.None
            InputChange.Removed -> InputChange.Removed
            is InputChange.Changed -> InputChange.Changed(
                change.value
                    .toPersistentList()
                    .builder()
                    .apply {
                        removeIf {
                            it.institution == null && it.speciality == null && it.fromYear == null && it.toYear == null
                        }
                    }
                    .build(),
            )
        }
        // Latitude, longitude and title each diff the same settlement picker against
        // user.settlement, so all three carry the same kind of change. For example, clearing the
        // settlement makes all three Removed.
        val latitude = when (val change = settlementPickerControl.getDataChange(user.settlement)) {
            InputChange.None -> InputChange.None
            InputChange.Removed -> InputChange.Removed
            is InputChange.Changed -> InputChange.Changed(change.value!!.coordinates.latitude)
        }
        val longitude = when (val change = settlementPickerControl.getDataChange(user.settlement)) {
            InputChange.None -> InputChange.None
            InputChange.Removed -> InputChange.Removed
            is InputChange.Changed -> InputChange.Changed(change.value!!.coordinates.longitude)
        }
        val settlementTitle = when (val change = settlementPickerControl.getDataChange(user.settlement)) {
            InputChange.None -> InputChange.None
            InputChange.Removed -> InputChange.Removed
            is InputChange.Changed -> InputChange.Changed(change.value!!.title)
        }
        val selectedSettlement = settlementPickerControl.value.value
        val selectedCountry = countryPickerControl.value.value
        // Built from the current pickers without diffing, whether or not anything changed.
        // Uncollected fields are passed as null, and the arguments are positional, so their order
        // must match the constructor. Region keeps at most its first two characters: "ABC" becomes
        // "AB".
        val settlement = ProfileApi.UserSaveBody.Settlement(
            selectedSettlement?.title,
            selectedSettlement?.region?.take(2),
            selectedSettlement?.municipality,
            selectedSettlement?.municipalityCode,
            selectedSettlement?.cityAlternative,
            null,
            null,
            null,
            selectedSettlement?.street,
            selectedSettlement?.house,
            selectedSettlement?.flat,
            null,
            selectedCountry?.countryISO,
            selectedSettlement?.coordinates?.longitude,
            selectedSettlement?.coordinates?.latitude,
        )
        // The actual address is diffed as a whole Location, so any changed part marks it Changed.
        val actualAddress = actualAddressPickerControl.getDataChange(user.actualAddress)
        // A missing about is compared as an empty string, so an empty field on a profile without
        // about yields None. InputControl diffs never produce Removed, because the text is never
        // null: clearing a filled field sends Changed with an empty string.
        val about = aboutInputControl.getDataChange(user.about ?: "")
        val originalLanguages = user.languages.map {
            LanguagesState(
                language = ru.melrero.domain.Language.restore(it.identity, it.title),
                level = it.level,
            )
        }
        // Only rows with both a language and a level are sent. Incomplete rows are left out of a
        // Changed list.
        val languages = when (val change = languagesState.getDataChange(originalLanguages)) {
            InputChange.None -> InputChange.None
            InputChange.Removed -> InputChange.Removed
            is InputChange.Changed -> InputChange.Changed(
                change.value
                    .filter { it.language != null && it.level != null }
                    .map { Language.restore(it.language!!.identity, it.language.title, it.level!!) }
                    .toPersistentList(),
            )
        }
        // A stored e-mail that cannot be parsed back is sent as removed
        val email = try {
            // The stored e-mail is compared in its default format. Differing text is parsed by
            // buildEmail, and a null result makes the !! throw NullPointerException, which the
            // catch turns into Removed.
            when (val change = contactsEmailInputControl.getDataChange(user.email?.formatDefault() ?: "")) {
                InputChange.None -> InputChange.None
                InputChange.Removed -> InputChange.Removed
                is InputChange.Changed -> InputChange.Changed(change.value.buildEmail()!!)
            }
        } catch (e: NullPointerException) {
            InputChange.Removed
        }
        // All seven networks are sent together as soon as any one differs from its stored value,
        // with a missing stored value counting as empty text. When none differs, null is sent.
        val socials = if (
            socialsVkInputControl.hasValueChanged(user.socialsVk ?: "") ||
            socialsOkInputControl.hasValueChanged(user.socialsOk ?: "") ||
            socialsTelegramInputControl.hasValueChanged(user.socialsTelegram ?: "") ||
            socialsFacebookInputControl.hasValueChanged(user.socialsFacebook ?: "") ||
            socialsYoutubeInputControl.hasValueChanged(user.socialsYoutube ?: "") ||
            socialsInstagramInputControl.hasValueChanged(user.socialsInstagram ?: "") ||
            socialsTiktokInputControl.hasValueChanged(user.socialsTiktok ?: "")
        ) {
            // Each non-empty handle is expanded by the matching SocialsValidation helper, and
            // empty fields become null.
            val vk = socialsVkInputControl.value.value.nullIfEmpty()?.let { SocialsValidation.getFullVkUrl(it) }
            val ok = socialsOkInputControl.value.value.nullIfEmpty()?.let { SocialsValidation.getFullOkUrl(it) }
            val telegram = socialsTelegramInputControl.value.value.nullIfEmpty()
                ?.let { SocialsValidation.getFullTelegramUrl(it) }
            val facebook = socialsFacebookInputControl.value.value.nullIfEmpty()
                ?.let { SocialsValidation.getFullFacebookUrl(it) }
            val youtube = socialsYoutubeInputControl.value.value.nullIfEmpty()
                ?.let { SocialsValidation.getFullYoutubeUrl(it) }
            val instagram = socialsInstagramInputControl.value.value.nullIfEmpty()
                ?.let { SocialsValidation.getFullInstagramUrl(it) }
            val tiktok = socialsTiktokInputControl.value.value.nullIfEmpty()
                ?.let { SocialsValidation.getFullTiktokUrl(it) }
            // The arguments are positional, in the order facebook, vk, youtube, ok, instagram,
            // tiktok, telegram, so they must match that constructor.
            ProfileApi.Socials(facebook, vk, youtube, ok, instagram, tiktok, telegram)
        } else {
            null
        }
        // The stored digits pass through the transformation for the current phone format before
        // buildPhone parses them, and the result is diffed against the stored phone.
        val phone = buildPhone(
            (if (isInternationalPhone()) PhoneNumberVisualTransformation else RussianPhoneNumberVisualTransformation)
                .filter(phoneInputControl.value.value).text,
        ).getDataChange(user.phone)
        // The Boolean flags are diffed as nullable values. For example, stored true and current
        // false gives Changed(false).
        val isRussianCitizenship = isRussianCitizenshipState.getDataChange(user.isRussiaCitizenship)
        val typeOfEmployment = when (val change = typeOfEmploymentPickerControl.getDataChange(user.typeOfEmployment)) {
            InputChange.None -> InputChange.None
            InputChange.Removed -> InputChange.Removed
            is InputChange.Changed -> InputChange.Changed(change.value!!.identity)
        }
        val tShirtSize = tShirtPickerControl.getDataChange(user.tShirtSize)
        val hasMedicalHistory = hasMedicalHistoryState.getDataChange(user.hasMedicalHistory)
        val hasDriverLicence = hasDriverLicenceState.getDataChange(user.hasDriverLicence)
        // Diffs the mirrored organization flow, which setUser and inputOrganization keep in step
        // with the picker.
        val organization = organizationState.getDataChange(user.organization)
        // A changed list drops jobs whose organization and post are both null.
        val jobs = when (val change = jobsState.getDataChange(user.jobs)) {
            InputChange.None -> InputChange.None
            InputChange.Removed -> InputChange.Removed
            is InputChange.Changed -> InputChange.Changed(
                change.value
                    .toPersistentList()
                    .builder()
                    .apply { removeIf { it.organization == null && it.post == null } }
                    .build(),
            )
        }
        // A missing stored person id is replaced by what an empty string builds, so the current
        // field is always compared against a built value.
        val personId = buildPersonId(additionalPersonIdInputControl.value.value)
            .getDataChange(user.personId ?: buildPersonId(""))
        // The transform applies only to the current text, not to the stored value: "123 456" is
        // compared as "123-456".
        val snils = additionalSnilsInputControl.getDataChange(user.snils.orEmpty()) { it.replace(" ", "-") }

        val foreignPassportNumber = additionalForeignPassportNumberInputControl.value.value.nullIfEmpty()
        val foreignPassportIssueDate = foreignPassportIssueDateState.value
        val foreignPassportExpirationDate = foreignPassportExpirationDateState.value
        val foreignPassportBirthplace = additionalForeignPassportBirthplaceInputControl.value.value.nullIfEmpty()
        val foreignPassportAddress = additionalForeignAddressInputControl.value.value.nullIfEmpty()
        // A foreign passport is assembled only when all five pieces are present. Any gap leaves it
        // null.
        val foreignPassport = if (
            foreignPassportNumber != null &&
            foreignPassportIssueDate != null &&
            foreignPassportExpirationDate != null &&
            foreignPassportBirthplace != null &&
            foreignPassportAddress != null
        ) {
            Passport.restoreForeignPassport(
                foreignPassportNumber,
                foreignPassportIssueDate,
                foreignPassportBirthplace,
                foreignPassportExpirationDate,
                foreignPassportAddress,
            )
        } else {
            null
        }
        // A complete foreign passport is sent in place of the held passport. Otherwise the held
        // passport, possibly null, is sent. Neither is diffed.
        val passport = foreignPassport ?: passportState.value

        // UserSaveBody takes positional arguments, so adding or reordering a field means matching
        // the constructor's order exactly.
        return SaveUserRequest(
            user.id,
            ProfileApi.UserSaveBody(
                avatar,
                fio,
                gender,
                birthDate,
                about,
                languages,
                socials,
                latitude,
                longitude,
                settlementTitle,
                actualAddress,
                phone,
                isRussianCitizenship,
                educationLevel,
                educations,
                hasMedicalHistory,
                hasDriverLicence,
                typeOfEmployment,
                tShirtSize,
                organization,
                jobs,
                snils,
                personId,
                settlement,
                passport,
                email,
            ),
        )
    }

    /**
     * The three overloads below all read the current value and hand off to the nullable
     * getDataChange.
     */
    fun <T : Any> StateFlow<T?>.getDataChange(original: T?): InputChange<T> {
        return value.getDataChange(original)
    }

    fun <T : Any> PickerControl<T?>.getDataChange(original: T?): InputChange<T> {
        return value.value.getDataChange(original)
    }

    /**
     * transform changes only the current text before comparing, never the original.
     */
    fun InputControl.getDataChange(original: String, transform: (String) -> String = { it }): InputChange<String> {
        return transform(value.value).getDataChange(original)
    }

    /**
     * Compares by equality. Stored "M" with current null gives Removed, stored null with current
     * "F" gives Changed("F"), and "F" against "F" gives None.
     */
    fun <T : Any> T?.getDataChange(original: T?): InputChange<T> {
        if (original != this) {
            if (this == null) {
                return InputChange.Removed
            }
            return InputChange.Changed(this)
        }
        return InputChange.None
    }

    /**
     * A plain text inequality with no transform. It is used where only a yes or no answer is
     * needed.
     */
    fun InputControl.hasValueChanged(original: String): Boolean {
        return original != value.value
    }

    /**
     * Effects the screen acts on once each. The navigation effects carry current values for
     * preselection, and row-based ones carry a position that the screen passes back to
     * inputLanguage or inputLanguageLevel.
     */
    sealed interface UiEffect {
        data class NavigateToChangeEmail(val userId: UserId) : UiEffect
        data class NavigateToSelectGender(val gender: String?) : UiEffect
        /**
         * hiddenLanguages lists the languages already taken by other rows.
         */
        data class NavigateToSelectLanguage(
            val position: Int,
            val checkedLanguage: ru.melrero.domain.Language?,
            val hiddenLanguages: List<ru.melrero.domain.Language>,
        ) : UiEffect
        data class NavigateToSelectLanguageLevel(val position: Int, val languageLevel: LanguageLevel?) : UiEffect
        data class NavigateToSelectTypeOfEmployment(val typeOfEmployment: TypeOfEmployment?) : UiEffect
        data class NavigateToSelectTShirtSize(val tShirtSize: String?) : UiEffect
        data object NavigateToSelectOrganization : UiEffect
        data class NavigateToSelectEducationLevel(val educationLevel: EducationLevel?) : UiEffect
        data class NavigateToSelectSettlement(val country: Country?) : UiEffect
        data class NavigateToSelectAddress(val country: Country?) : UiEffect
        data class NavigateToEditPassport(val request: PassportEditRequest) : UiEffect
        data object NavigateToSelectCountry : UiEffect

        data object SaveUserCompleted : UiEffect
        /**
         * This class always creates it with a null error.
         */
        data class SaveUserFailed(val error: RString?) : UiEffect
        /**
         * Carries the first validation error message found on a refused save.
         */
        data class ShowMessage(val message: StringDesc) : UiEffect
    }
}
