/*
 * Exposes the source flow through CompletedFilterCollector, so each collector of this flow
 * receives only the Completed states that the source emits.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CompletedFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(CompletedFilterCollector(collector))
    }
}
