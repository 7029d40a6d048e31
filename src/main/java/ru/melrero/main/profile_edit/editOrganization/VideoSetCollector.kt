/*
 * Receives values and forwards each Input's video set, when it has one, to a downstream collector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile_edit.editOrganization.adapter.ItemVideo

private class VideoSetCollector<T>(
        private val downstream: FlowCollector<Set<ItemVideo>>
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be an Input, because any other value makes this cast throw.
        val input = (value as EditOrganizationState.Input)
        val videos = input.videos
        // An Input whose videos are null emits nothing.
        if (videos != null) {
            downstream.emit(videos)
        }
    }
}
