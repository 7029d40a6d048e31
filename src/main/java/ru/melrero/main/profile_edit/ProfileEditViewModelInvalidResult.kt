/*
 * Reports a failed validation by emitting its error message as a ShowMessage effect on uiEffects.
 */
package ru.melrero.main.profile_edit

import ru.melrero.main.profile_edit.ProfileEditViewModel.UiEffect
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult

internal suspend fun ProfileEditViewModel.emitInvalidResult(it: ValidationResult.Invalid) =
    uiEffects.emit(UiEffect.ShowMessage(it.errorMessage))
