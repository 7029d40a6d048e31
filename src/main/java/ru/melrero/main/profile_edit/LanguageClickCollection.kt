/*
 * Collects the fragment's onSelectLanguageClick flow, throttled by throttleUserInput, into a
 * LanguageSelectCollector; run suspends while collecting.
 */
package ru.melrero.main.profile_edit

import common.library.android.coroutines.throttleUserInput

class LanguageClickCollection constructor(private val fragment: ProfileEditFragment) {
    
    suspend fun run() {
        fragment.onSelectLanguageClick.throttleUserInput().collect(LanguageSelectCollector(fragment))
    }
}
