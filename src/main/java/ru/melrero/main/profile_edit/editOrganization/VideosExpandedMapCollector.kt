/*
 * Maps each emitted state to its isVideosExpanded flag; any value that isn't
 * EditOrganizationState.Input throws ClassCastException.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

class VideosExpandedMapCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as EditOrganizationState.Input).isVideosExpanded)
    }
}
