/*
 * Maps a flow of Input states to their video sets. It keeps the upstream order and collects the
 * upstream once per collection.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.profile_edit.editOrganization.adapter.ItemVideo

private class VideoSetFlow(
    private val upstream: Flow<EditOrganizationState.Input>
) : Flow<Set<ItemVideo>> {
    override suspend fun collect(
        collector: FlowCollector<Set<ItemVideo>>
    ) {
        upstream.collect { input ->
            if (input.videos != null) {
                collector.emit(input.videos)
            }
        }
    }
}
