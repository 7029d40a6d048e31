/*
 * Sends every UI effect from the view model to a UiEffectCollector until collection is cancelled.
 */
package ru.melrero.main.profile_edit

import ru.melrero.domain.profile.User

internal suspend fun ProfileEditFragment.collectUiEffects(
	user: User
) {
	viewModel.uiEffectsFlow.collect(UiEffectCollector(this, user))
}
