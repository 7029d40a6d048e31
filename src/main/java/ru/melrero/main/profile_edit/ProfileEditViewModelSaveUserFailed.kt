/*
 * Turns a save exception into a display message via ErrorMessages and emits it as SaveUserFailed.
 */
package ru.melrero.main.profile_edit

import ru.melrero.core.error.ErrorMessages
import ru.melrero.main.profile_edit.ProfileEditViewModel.UiEffect

internal suspend fun ProfileEditViewModel.emitSaveUserFailed(e: Exception) =
    uiEffects.emit(UiEffect.SaveUserFailed(ErrorMessages.ofException(e)))
