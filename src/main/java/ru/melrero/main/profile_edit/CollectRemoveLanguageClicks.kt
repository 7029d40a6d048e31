/*
 * Throttles remove-language clicks and passes each one that gets through to
 * LanguageRemovalCollector.
 */
package ru.melrero.main.profile_edit

import common.library.android.coroutines.throttleUserInput

internal suspend fun ProfileEditFragment.collectRemoveLanguageClicks() {
    onRemoveLanguageClick
        .throttleUserInput()
        .collect(LanguageRemovalCollector(fragment = this))
}
