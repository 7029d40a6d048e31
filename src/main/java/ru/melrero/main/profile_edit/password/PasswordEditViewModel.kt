/*
 * Backs a password-change screen. Three input controls feed a form validator, and the save action
 * sends their current text to the profile repository. Outcomes reach the UI as one-off effects
 * through a shared flow, while a state flow reports whether a save is running. The validator is
 * built from the controls, so they must be declared before it. onEditPasswordClick does not
 * validate by itself; callers run validate first.
 */
package ru.melrero.main.profile_edit.password

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.RString
import common.library.core.logging.Logger

import dev.icerock.moko.resources.desc.strResDesc

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import ru.melrero.R
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.profile.ProfileApi
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.core.error.ErrorMessages
import ru.melrero.core.input.isNotBlank
import ru.welsavia.kmm_form_validation.control.InputControl
import ru.welsavia.kmm_form_validation.options.ImeAction
import ru.welsavia.kmm_form_validation.options.KeyboardCapitalization
import ru.welsavia.kmm_form_validation.options.KeyboardOptions
import ru.welsavia.kmm_form_validation.options.KeyboardType
import ru.welsavia.kmm_form_validation.validation.control.InputValidatorBuilder
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult
import ru.welsavia.kmm_form_validation.validation.form.FormValidator
import ru.welsavia.kmm_form_validation.validation.form.formValidator

internal class PasswordEditViewModel(
	private val profileRepository: ProfileRepository,
	private val logger: Logger,
) : ViewModel() {

	/**
	 * Has no replay, so an effect emitted while nothing collects is lost.
	 */
	private val uiEffects = MutableSharedFlow<UiEffect>()
	private val _isInProgressState = MutableStateFlow(false)

	val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()
	val isInProgressState: StateFlow<Boolean> = _isInProgressState.asStateFlow()

	val oldPasswordInputControl = InputControl(
		scope = viewModelScope,
		keyboardOptions = KeyboardOptions(
			capitalization = KeyboardCapitalization.Words,
			imeAction = ImeAction.Next,
			keyboardType = KeyboardType.Password,
		),
	)

	val newPasswordInputControl = InputControl(
		scope = viewModelScope,
		keyboardOptions = KeyboardOptions(
			capitalization = KeyboardCapitalization.Words,
			imeAction = ImeAction.Next,
			keyboardType = KeyboardType.Password,
		),
	)

	val repeatPasswordInputControl = InputControl(
		scope = viewModelScope,
		keyboardOptions = KeyboardOptions(
			capitalization = KeyboardCapitalization.Words,
			imeAction = ImeAction.Done,
			keyboardType = KeyboardType.Password,
		),
	)

	/**
	 * The new and repeated fields share one rule, so a mismatch marks both of them invalid.
	 */
	private val validator: FormValidator = formValidator(viewModelScope) {
		input(oldPasswordInputControl) {
			isNotBlank()
		}

		input(newPasswordInputControl) {
			validateNewPassword()
		}

		input(repeatPasswordInputControl) {
			validateNewPassword()
		}
	}

	/**
	 * The progress flag turns on inside the launched block, and onFinally clears it whether or not
	 * the request throws. On failure, a warning is logged and EditPasswordFailed is emitted with a
	 * message derived from the exception. The returned Job lets a caller wait for or cancel the
	 * save.
	 */
	fun onEditPasswordClick(): Job {
		return viewModelScope.safeLaunch(
			onError = { e ->
				logger.warning { "Failed to save password." }
				viewModelScope.launch {
					uiEffects.emit(UiEffect.EditPasswordFailed(ErrorMessages.ofException(e)))
				}
			},
			onFinally = {
				_isInProgressState.value = false
			},
		) {
			_isInProgressState.value = true
			profileRepository.changePassword(buildChangePasswordRequest())
			// This is reached only when changePassword returns without throwing.
			viewModelScope.launch { uiEffects.emit(UiEffect.EditPasswordCompleted) }
		}
	}

	/**
	 * Only the overall validity is returned; the flag is passed through to the validator
	 * unchanged.
	 */
	fun validate(isDisplayMessage: Boolean = false): Boolean {
		return validator.validate(isDisplayMessage).isValid
	}

	/**
	 * Sends the old, new and repeated text in that order, as currently typed, with no trimming.
	 */
	private fun buildChangePasswordRequest(): ProfileApi.ChangePasswordRequest {
		return ProfileApi.ChangePasswordRequest(
			oldPasswordInputControl.value.value,
			newPasswordInputControl.value.value,
			repeatPasswordInputControl.value.value,
		)
	}

	// Requires a non-empty value and that the new and repeated passwords match.
	private fun InputValidatorBuilder.validateNewPassword() {
		// The emptiness check uses the field's own value, but the match check reads both controls
		// directly. For example, new "abc" with repeat "" gives field_empty on the repeat field
		// and the mismatch message on the new one.
		validation {
			when {
				it.isEmpty() -> ValidationResult.Invalid(
					R.string.field_empty.strResDesc(),
				)

				newPasswordInputControl.value.value != repeatPasswordInputControl.value.value -> ValidationResult.Invalid(
					R.string.profile_edit_password_not_the_same.strResDesc(),
				)

				else -> ValidationResult.Valid
			}
		}
	}

	/**
	 * EditPasswordFailed may carry a null error message.
	 */
	sealed interface UiEffect {
		data object EditPasswordCompleted : UiEffect
		data class EditPasswordFailed(val error: RString?) : UiEffect
	}
}
