/*
 * Shows the error message of a failed control validation as a ShowMessage effect.
 */
package ru.melrero.main.profile_edit

import ru.melrero.main.profile_edit.ProfileEditViewModel.UiEffect
import ru.welsavia.kmm_form_validation.control.UIControl
import ru.welsavia.kmm_form_validation.validation.control.ValidationResult

/**
 * The pair's second element must be Invalid; any other result makes the cast throw
 * ClassCastException.
 */
internal suspend fun ProfileEditViewModel.emitValidationFailed(
  result: Pair<UIControl<*>, ValidationResult>
) =
    (result.second as ValidationResult.Invalid)
        .let { uiEffects.emit(UiEffect.ShowMessage(it.errorMessage)) }
