/*
 * A cold filtering flow: each collect re-collects the source through VideosExpandedWhenCollector,
 * so only Input states reach the collector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideosExpandedWhenFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(VideosExpandedWhenCollector(collector))
    }

}
