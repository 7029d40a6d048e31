/*
 * Signals a finished user save by emitting SaveUserCompleted on uiEffects.
 */
package ru.melrero.main.profile_edit

import ru.melrero.main.profile_edit.ProfileEditViewModel.UiEffect

internal suspend fun ProfileEditViewModel.emitSaveUserCompleted() =
    uiEffects.emit(UiEffect.SaveUserCompleted)
