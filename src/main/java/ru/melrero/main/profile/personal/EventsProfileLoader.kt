/*
 * Combines events and profile state through ProfileEventsCombiner into EventsProfileCollector;
 * load suspends until the combined flow completes.
 */
package ru.melrero.main.profile.personal

import kotlinx.coroutines.flow.combine

class EventsProfileLoader(private val fragment: PersonalProfileFragment) {

    suspend fun load() {
        combine(
            fragment.viewModel.eventsState,
            fragment.viewModel.profileState,
            ProfileEventsCombiner()
        ).collect(EventsProfileCollector(fragment))
    }
}
