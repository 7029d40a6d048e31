/*
 * Ignores the Unit value of each refresh signal and asks the fragment's view model to reload.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.FlowCollector

class RefreshCollector(
    private val fragment: PersonalProfileFragment
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.viewModel.onRefresh()
    }
}
