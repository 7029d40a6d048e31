/*
 * Turns a flow into Boolean isExtraDataExpanded flags. The source must emit only Input states, for
 * example after ExtraDataExpandedWhenFlow.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExtraDataExpandedMapFlow(private val source: Flow<Any?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(ExtraDataExpandedMapCollector(collector))
}
