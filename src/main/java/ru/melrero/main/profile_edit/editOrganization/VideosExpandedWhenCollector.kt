/*
 * Passes on only EditOrganizationState.Input values to the downstream collector and silently drops
 * every other value, null included.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

class VideosExpandedWhenCollector<T>(private val collector: FlowCollector<Any?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (value is EditOrganizationState.Input)
            collector.emit(value)
    }
}
