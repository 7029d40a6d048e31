package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

class ProfilePersonalOrganizationMapCollector<T>(
    private val collector: FlowCollector<ProfilePersonalOrganizationState.Displaying>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only the second element of the pair is passed on
        @Suppress("UNCHECKED_CAST")
        val lastState = (value as Pair<*, ProfilePersonalOrganizationState.Displaying>).second

        collector.emit(lastState)
    }
}
