/*
 * Throttles remove-job clicks and passes each one that gets through to JobRemovalCollector.
 */
package ru.melrero.main.profile_edit

import common.library.android.coroutines.throttleUserInput

internal suspend fun ProfileEditFragment.collectRemoveJobClicks() {
    onRemoveJobClick
        .throttleUserInput()
        .collect(JobRemovalCollector(fragment = this))
}
