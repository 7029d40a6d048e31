/*
 * Collects the view model's trophy group state into TrophyGroupsCollector until the flow
 * completes.
 */
package ru.melrero.main.profile.personal

class TrophyGroupsLoader(private val fragment: PersonalProfileFragment) {

    suspend fun load() {
        fragment.viewModel.trophyGroupsState.collect(TrophyGroupsCollector(fragment))
    }
}
