/*
 * Collects onSelectLanguageLevelClick, throttled by throttleUserInput, into a
 * LanguageLevelCollector; run suspends until collection ends or is cancelled.
 */
package ru.melrero.main.profile_edit

import common.library.android.coroutines.throttleUserInput

class LanguageLevelCollection constructor(private val fragment: ProfileEditFragment) {
    
    suspend fun run() {
        fragment.onSelectLanguageLevelClick.throttleUserInput().collect(LanguageLevelCollector(fragment))
    }
}
