/*
 * Forwards each language level Int, unchanged, to the view model's onSelectLanguageLevelClick.
 */
package ru.melrero.main.profile_edit

import kotlinx.coroutines.flow.FlowCollector

class LanguageLevelCollector constructor(private val fragment: ProfileEditFragment) :
    FlowCollector<Int> {
    
    override suspend fun emit(level: Int) {
        fragment.viewModel.onSelectLanguageLevelClick(level)
    }
}
