/*
 * Re-emits, in order, only the upstream values that are
 * ProfilePersonalOrganizationState.Displaying, and keeps the element type Any?.
 */
package ru.melrero.main.profile.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisplayingFilterFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // Null and every other state fail this check and are dropped.
                if (value is ProfilePersonalOrganizationState.Displaying) {
                    collector.emit(value)
                }
            }
        })
    }
}
