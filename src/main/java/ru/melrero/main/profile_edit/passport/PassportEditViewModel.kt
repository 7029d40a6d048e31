/*
 * Backs a screen that edits a user's passport and actual address. setRequest must be called first.
 * It stores the request and seeds the input and picker controls from the existing passport, and
 * the form validator checks those same controls. onEditPassportClick reads the controls back into
 * a change request and sends it through ProfileRepository. It reports the outcome as a one-shot
 * UiEffect, and isInProgressState is true while the call runs. hasAnyDataChanged compares the
 * current control values with the stored request to detect unsaved edits.
 */
package ru.melrero.main.profile_edit.passport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.RString
import common.library.core.logging.Logger

import dev.icerock.moko.resources.desc.StringDesc
import dev.icerock.moko.resources.desc.desc
import dev.icerock.moko.resources.desc.strResDesc

import java.time.ZonedDateTime

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.melrero.R
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.profile.ProfileApi
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.core.error.ErrorMessages
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.input.isNotBlank
import ru.melrero.core.input.isNotNull
import ru.melrero.domain.Passport
import ru.melrero.domain.common.Location
import ru.welsavia.kmm_form_validation.control.InputControl
import ru.welsavia.kmm_form_validation.control.PickerControl
import ru.welsavia.kmm_form_validation.options.ImeAction
import ru.welsavia.kmm_form_validation.options.KeyboardCapitalization
import ru.welsavia.kmm_form_validation.options.KeyboardOptions
import ru.welsavia.kmm_form_validation.options.KeyboardType
import ru.welsavia.kmm_form_validation.validation.control.InputValidatorBuilder
import ru.welsavia.kmm_form_validation.validation.control.PickerValidatorBuilder
import ru.welsavia.kmm_form_validation.validation.control.isNotBlank
import ru.welsavia.kmm_form_validation.validation.form.FormValidator
import ru.welsavia.kmm_form_validation.validation.form.formValidator

internal class PassportEditViewModel(
    private val profileRepository: ProfileRepository,
    private val logger: Logger,
    private val displayFormat: DisplayFormat,
) : ViewModel() {

    /**
     * One effect is emitted per save attempt. The failure variant carries whatever
     * ErrorMessages.ofException returns, which may be null.
     */
    sealed interface UiEffect {
        data class EditPassportCompleted(val passport: Passport) : UiEffect
        data class EditPassportFailed(val error: RString?) : UiEffect
    }

    /**
     * The flow has no replay or buffer, so an effect emitted while nothing collects is lost rather
     * than delivered later.
     */
    private val uiEffects = MutableSharedFlow<UiEffect>()
    val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

    /**
     * Null until setRequest runs. onEditPassportClick dereferences it with !!, so a save must come
     * after setRequest.
     */
    private val request = MutableStateFlow<PassportEditRequest?>(null)

    /**
     * Set to true at the start of the save block and reset in onFinally, whether the call succeeds
     * or fails.
     */
    private val _isInProgressState = MutableStateFlow(false)
    val isInProgressState: StateFlow<Boolean> = _isInProgressState.asStateFlow()

    val seriesInputControl = InputControl(
        scope = viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        )
    )
    val numberInputControl = InputControl(
        scope = viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Next
        )
    )
    val organizationNameInputControl = InputControl(
        scope = viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )
    )
    val organizationCodeInputControl = InputControl(
        scope = viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )
    )
    /**
     * Formats the selected date with the zoned formatter from displayFormat. A null selection
     * produces no display text.
     */
    val datePickerControl = PickerControl<ZonedDateTime?>(viewModelScope, null) { date ->
        date?.let {
            displayFormat.dateZonedFormatter().format(it).desc()
        }
    }
    val birthPlaceInputControl = InputControl(
        scope = viewModelScope,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Words,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        )
    )
    /**
     * Displays the location's title. A null location or a null title produces no text.
     */
    val registrationAddressPickerControl = PickerControl<Location?>(viewModelScope, null) { address ->
        address?.title?.let {
            it.desc()
        }
    }
    /**
     * Formats its value the same way as the registration address picker; its value comes from the
     * request's actualAddress, not from the passport.
     */
    val actualAddressPickerControl = PickerControl<Location?>(viewModelScope, null) { address ->
        address?.title?.let {
            it.desc()
        }
    }

    /**
     * Each rule routes through the private helpers at the bottom of the class, so every failing
     * field shows the same field_empty message. The lengths 4, 6 and 7 are passed through to the
     * library's isNotBlank.
     */
    private val validator: FormValidator = formValidator(viewModelScope) {
        input(seriesInputControl) {
            isNotBlank(length = 4)
        }
        input(numberInputControl) {
            isNotBlank(length = 6)
        }
        input(organizationNameInputControl) {
            isNotBlank()
        }
        input(organizationCodeInputControl) {
            isNotBlank(length = 7)
        }
        input(birthPlaceInputControl) {
            isNotBlank()
        }
        picker(datePickerControl) {
            isNotNull()
        }
        picker(registrationAddressPickerControl) {
            isNotNull()
        }
        picker(actualAddressPickerControl) {
            isNotNull()
        }
    }

    /**
     * A passport field that is null is skipped, so the control keeps whatever value it already
     * had. number is passed on without a null check. actualAddress is applied even when the
     * request has no passport.
     */
    fun setRequest(request: PassportEditRequest) {
        this.request.value = request

        request.passport?.also { passport ->
            passport.series?.also {
                seriesInputControl.onValueChange(it)
            }
            numberInputControl.onValueChange(passport.number)
            passport.organization?.also { organizationNameInputControl.onValueChange(it) }
            passport.organizationCode?.also { organizationCodeInputControl.onValueChange(it) }
            passport.date?.also { datePickerControl.onValueChange(it) }
            passport.birthPlace?.also { birthPlaceInputControl.onValueChange(it) }
            passport.address?.also { registrationAddressPickerControl.onValueChange(it) }
        }

        request.actualAddress?.also { actualAddressPickerControl.onValueChange(it) }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the save. The success and failure
     * effects are emitted from separate coroutines launched in viewModelScope.
     */
    fun onEditPassportClick(): Job {
        return viewModelScope.safeLaunch(
            onError = { throwable ->
                logger.warning { "Failed to save passport." }
                viewModelScope.launch {
                    uiEffects.emit(
                        UiEffect.EditPassportFailed(ErrorMessages.ofException(throwable))
                    )
                }
            },
            onFinally = { _isInProgressState.value = false }
        ) {
            _isInProgressState.value = true

            // The user id comes from the request stored by setRequest. The request body is a
            // snapshot of the control values taken at this point.
            val passport = profileRepository.changePassport(
                userId = request.value!!.userId,
                request = buildChangePasswordRequest()
            )

            viewModelScope.launch { uiEffects.emit(UiEffect.EditPassportCompleted(passport)) }
        }
    }

    /**
     * Text controls are compared with the passport value or an empty string, so a missing field
     * and an empty control count as unchanged. For example, if passport.series is null and the
     * control holds "", nothing has changed; typing "1234" makes the result true. Pickers are
     * compared directly, with null meaning nothing is selected.
     */
    fun hasAnyDataChanged(): Boolean {
        val passport = request.value?.passport

        val hasChange =
            seriesInputControl.value.value != (passport?.series ?: "") ||
                    numberInputControl.value.value != (passport?.number ?: "") ||
                    organizationNameInputControl.value.value != (passport?.organization ?: "") ||
                    organizationCodeInputControl.value.value != (passport?.organizationCode ?: "") ||
                    datePickerControl.value.value != passport?.date ||
                    birthPlaceInputControl.value.value != (passport?.birthPlace ?: "") ||
                    registrationAddressPickerControl.value.value != passport?.address ||
                    actualAddressPickerControl.value.value != request.value?.actualAddress

        return hasChange
    }

    /**
     * The default of false allows a silent check, such as one that enables a button, without
     * showing errors. Passing true asks the validator to display its messages on invalid fields.
     */
    fun validate(isDisplayMessage: Boolean = false): Boolean {
        return validator.validate(isDisplayMessage = isDisplayMessage).isValid
    }

    /**
     * Passes the raw control values to restoreRussianPassport, including the nullable date and
     * registration address. The actual address is sent alongside the passport rather than inside
     * it.
     */
    private fun buildChangePasswordRequest() =
        ProfileApi.ChangePassportAndActualAddressRequest(
            passport = Passport.restoreRussianPassport(
                series = seriesInputControl.value.value,
                number = numberInputControl.value.value,
                organization = organizationNameInputControl.value.value,
                organizationCode = organizationCodeInputControl.value.value,
                date = datePickerControl.value.value,
                birthPlace = birthPlaceInputControl.value.value,
                address = registrationAddressPickerControl.value.value
            ),
            actualAddress = actualAddressPickerControl.value.value
        )

    /**
     * This member extension takes precedence over the imported isNotBlank inside the validator
     * block, so every input rule gets the field_empty message. length stays null unless a caller
     * sets it.
     */
    private fun InputValidatorBuilder.isNotBlank(
        length: Int? = null
    ) = isNotBlank(
        length = length,
        message = R.string.field_empty.strResDesc()
    )

    /**
     * Does the same for pickers, attaching field_empty to each not-null rule.
     */
    private fun <T> PickerValidatorBuilder<T>.isNotNull() = isNotNull(
        message = R.string.field_empty.strResDesc()
    )
}
