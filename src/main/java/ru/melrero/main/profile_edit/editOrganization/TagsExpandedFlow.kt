/*
 * Turns a stream of Input states into their tags expanded flags by collecting the source through
 * TagsExpandedCollector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TagsExpandedFlow(private val source: Flow<Any>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TagsExpandedCollector(collector))
    }
}
