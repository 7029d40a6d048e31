/*
 * Forwards only Displaying states to the wrapped collector, silently dropping null and every other
 * state without ending collection.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.FlowCollector

class ProfileOrganizationDisplayingCollector<T>(private val collector: FlowCollector<T>): FlowCollector<ProfilePersonalOrganizationState?> {

    override suspend fun emit(value: ProfilePersonalOrganizationState?) {
        if (value is ProfilePersonalOrganizationState.Displaying) collector.emit(value as T)
    }

}
