/*
 * Narrows an upstream flow to Input states: each collect wraps the caller's collector in the
 * Input-filtering collector and then collects upstream through it.
 */
package ru.melrero.main.profile_edit.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnViewCreated7ObserveWhenFlow(private val upstream: Flow<Any>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(OnViewCreated7ObserveWhenInputCollector(collector))
    }
}
