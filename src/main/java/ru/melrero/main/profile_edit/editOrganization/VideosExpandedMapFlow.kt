/*
 * A cold flow that re-collects the source on each collect and emits each state's isVideosExpanded
 * flag via VideosExpandedMapCollector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideosExpandedMapFlow(private val source: Flow<Any>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(VideosExpandedMapCollector(collector))
    }
}
