/*
 * Throttles remove-education clicks, then hands each click that gets through to an
 * EducationRemoveCollector.
 */
package ru.melrero.main.profile_edit

import common.library.android.coroutines.throttleUserInput

internal suspend fun ProfileEditFragment.collectRemoveEducationClicks() {
    onRemoveEducationClick
        .throttleUserInput()
        .collect(EducationRemoveCollector(fragment = this))
}
