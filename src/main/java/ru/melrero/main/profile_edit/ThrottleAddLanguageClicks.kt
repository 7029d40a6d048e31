/*
 * Wires the add-language button through onThrottleClick so clicks call onAddLanguageClick.
 */
package ru.melrero.main.profile_edit

import common.library.android.widget.onThrottleClick

internal suspend fun ProfileEditFragment.throttleAddLanguageClicks() {
    binding.profileEditLanguagesAdd.onThrottleClick { viewModel.onAddLanguageClick() }
}
